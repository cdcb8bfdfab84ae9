/*
 * Holds typed references to the views of a bar-chart screen and its included time-range layout,
 * filled once by a subclass from views it has already resolved.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding3 extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final View emptyView;

    @NonNull
    public final LinearLayout llChooseTime;

    @NonNull
    public final TimeRangeBaseBinding chartInclude;

    @NonNull
    public final TextView tvChooseTime;

    /**
     * Takes the resolved views from a subclass constructor, and this is the only place the final
     * fields are assigned.
     */
    protected BarChartBinding3(Object bindingComponent, View root, int localFieldCount
            , BarChart barChart
            , View emptyView
            , LinearLayout llChooseTime
            , TimeRangeBaseBinding chartInclude
            , TextView tvChooseTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.barChart = barChart;
        this.emptyView = emptyView;
        this.llChooseTime = llChooseTime;
        this.chartInclude = chartInclude;
        // Registers the included time-range binding as contained, which ties it to this binding as
        // its parent.
        setContainedBinding(this.chartInclude);
        this.tvChooseTime = tvChooseTime;
    }

}
