// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarChart: a plain view keeping bar data (see Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Only stored here; MPAndroidChart widens the x range so that whole bars fit.
     */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    public boolean isFitBarsEnabled() {
        return fitBars;
    }
}
