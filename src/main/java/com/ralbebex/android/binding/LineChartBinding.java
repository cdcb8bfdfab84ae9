/*
 * Abstract base holding typed public references to the views of a line chart layout, filled in by
 * a generated subclass through the constructor. Fields marked Nullable can hold null, so callers
 * must check them before use. The others are marked NonNull.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class LineChartBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @Nullable
    public final ImageView iconLeft;
    @Nullable
    public final ImageView iconRight;
    @Nullable
    public final TextView titleView;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final LinearLayout chartContainer;
    @NonNull
    public final LinearLayout legendLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @Nullable
    public final LinearLayout optionLayout;
    @Nullable
    public final FrameLayout holderLayout;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;

    /**
     * Subclasses pass views by position, so their order must match these parameters exactly.
     * Several parameters share a type, so a swap would compile and bind the wrong view.
     */
    protected LineChartBinding(Object bindingComponent, View root, int localFieldId,
            View divider, ImageView iconLeft, ImageView iconRight, TextView titleView,
            LineChart lineChart, LinearLayout chartContainer, LinearLayout legendLayout,
            LinearLayout extraLayout, LinearLayout infoLayout, LinearLayout optionLayout,
            FrameLayout holderLayout, TextView timeView, TextView valueView, TextView unitView) {
        // ViewDataBinding receives the root and the local field count; the assignments after it
        // only copy references into the public fields.
        super(bindingComponent, root, localFieldId);
        this.divider = divider;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleView = titleView;
        this.lineChart = lineChart;
        this.chartContainer = chartContainer;
        this.legendLayout = legendLayout;
        this.infoLayout = infoLayout;
        this.optionLayout = optionLayout;
        this.holderLayout = holderLayout;
        this.timeView = timeView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

   }
