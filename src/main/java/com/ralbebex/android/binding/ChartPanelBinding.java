/*
 * Abstract binding for a line-chart panel. The subclass passes a divider, the chart, a date
 * container, the nested time-range header binding and a hint text. These are kept as public fields
 * under their own names: divider becomes emptyView, container becomes dateSelector and hintText
 * becomes dateText.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartPanelBinding extends ViewDataBinding {


  protected ChartPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
          , View divider, LineChart chart, LinearLayout container, TimeRangeBaseBinding headerBinding, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = divider;
    this.lineChart = chart;
    this.dateSelector = container;
    this.periodBar = headerBinding;
    // Registers the header as a contained binding, so its rebind requests are routed through this
    // binding.
    this.setContainedBinding(this.periodBar);
    this.dateText = hintText;
  }
  @NonNull
  public final View emptyView;
  @NonNull
  public final LineChart lineChart;
  @NonNull
  public final LinearLayout dateSelector;
  @NonNull
  public final TimeRangeBaseBinding periodBar;
  @NonNull
  public final TextView dateText;

}
