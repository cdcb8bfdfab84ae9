/*
 * Holds a lighting-rate chart layout as non-null public fields: a container LinearLayout, an arc
 * line chart and a pie chart. A subclass finds the three views and passes them to the protected
 * constructor after the component, root and observed-field count.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class LightingRateChartBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.ralbebex.android.main.device.chart.lightingrate.ArcLineChart01View arcLineChart;
  @NonNull
  public final android.widget.LinearLayout chartContainer;
  @NonNull
  public final com.ralbebex.android.main.device.chart.lightingrate.PieChart01View pieChart;
  protected LightingRateChartBinding(Object _bindingComponent, View _root,
        int _localFieldCount
      , com.ralbebex.android.main.device.chart.lightingrate.ArcLineChart01View arcLineChart
      , android.widget.LinearLayout chartContainer
      , com.ralbebex.android.main.device.chart.lightingrate.PieChart01View pieChart
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcLineChart = arcLineChart;
    this.chartContainer = chartContainer;
    this.pieChart = pieChart;
  }
}
