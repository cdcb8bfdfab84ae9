/*
 * Abstract base for a chart screen binding that exposes its views as public final fields: a
 * placeholder view, a line chart, an empty-state container, a title text and an included
 * time-range toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class DataChartBinding extends ViewDataBinding {

    protected DataChartBinding(Object bindingComponent, View root, int localFieldCount, View placeholderView, LineChart lineChart, LinearLayout emptyContainer, TimeRangeBaseBinding toolbarInclude, Toolbar toolbar, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
        this.lineChart = lineChart;
        this.emptyContainer = emptyContainer;
        this.toolbarInclude = toolbarInclude;
        // Registering the included binding as contained ties it to this binding, so its rebinds
        // are driven through this one.
        this.setContainedBinding(this.toolbarInclude);
        this.titleText = titleText;
    }

    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final View placeholderView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TimeRangeBaseBinding toolbarInclude;
}
