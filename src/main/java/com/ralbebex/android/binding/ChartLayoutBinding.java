/*
 * Abstract holder for the views of a line chart panel: a title, time and type choosers with their
 * texts, an empty-state view, the chart itself and a root layout, plus optional extras. Subclasses
 * look the views up and hand them to the constructor, which stores each one in a public field.
 * Layouts that lack the optional views pass null for them.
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

public abstract class ChartLayoutBinding extends ViewDataBinding {

    /**
     * The five optional fields may be null, so callers must check them before use.
     */
    @Nullable
    public final LinearLayout optionalLayout;
    @Nullable
    public final FrameLayout optionalFrame;
    @Nullable
    public final ImageView optionalImageView;
    @Nullable
    public final ImageView optionalImageView2;
    @Nullable
    public final TextView optionalTextView;

    /**
     * These views are expected to be non-null for every layout that uses this class.
     */
    @NonNull
    public final TextView chartTitleTextView;
    @NonNull
    public final TextView chooseTimeTextView;
    @NonNull
    public final TextView chooseTypeTextView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout chooseTimeLayout;
    @NonNull
    public final LinearLayout chooseTypeLayout;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Parameters are positional and several share a type. A subclass that swaps two LinearLayout
     * or TextView arguments still compiles but wires the wrong view; for example, timeLayout must
     * be the time chooser and typeLayout the type chooser.
     */
    protected ChartLayoutBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , View view
            , LineChart chart
            , LinearLayout timeLayout
            , LinearLayout typeLayout
            , LinearLayout rootLayout
            , LinearLayout optionalLayout
            , LinearLayout layout2
            , FrameLayout optionalFrame
            , ImageView optionalImageView
            , ImageView optionalImageView2
            , TextView optionalTextView
            , TextView chartTitleTextView
            , TextView chooseTimeTextView
            , TextView chooseTypeTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from field names: view becomes emptyView, chart becomes
        // lineChart, and timeLayout and typeLayout become chooseTimeLayout and chooseTypeLayout.
        this.emptyView = view;
        this.lineChart = chart;
        this.chooseTimeLayout = timeLayout;
        this.chooseTypeLayout = typeLayout;
        this.rootLayout = rootLayout;
        this.optionalLayout = optionalLayout;
        this.optionalFrame = optionalFrame;
        this.optionalImageView = optionalImageView;
        this.optionalImageView2 = optionalImageView2;
        this.optionalTextView = optionalTextView;
        this.chartTitleTextView = chartTitleTextView;
        this.chooseTimeTextView = chooseTimeTextView;
        this.chooseTypeTextView = chooseTypeTextView;
    }

}
