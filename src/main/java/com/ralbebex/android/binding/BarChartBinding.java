/*
 * Abstract data-binding base for a layout holding one BarChart. Its constructor hands the binding
 * component, root view and field count to ViewDataBinding, then keeps the chart in a public field.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {

  @NonNull
  public final BarChart barChart;

  protected BarChartBinding(Object bindingComponent, View root, int localFieldCount
      , BarChart chart) {
    super(bindingComponent, root, localFieldCount);
    this.barChart = chart;
  }
}
