package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartPanelBinding extends ViewDataBinding {


  /**
   * Base binding for a chart panel with a time-range header binding, a line chart and a hint text.
   */
  protected ChartPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
          , View divider, LineChart chart, LinearLayout container, TimeRangeBaseBinding headerBinding, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.chart = chart;
    this.container = container;
    this.headerBinding = headerBinding;
    // The header is a nested binding. Registering it as contained makes the framework treat it as
    // a child of this one.
    this.setContainedBinding(this.headerBinding);
    this.hintText = hintText;
  }
  @NonNull
  public final View divider;
  @NonNull
  public final LineChart chart;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final TimeRangeBaseBinding headerBinding;
  @NonNull
  public final TextView hintText;

}
