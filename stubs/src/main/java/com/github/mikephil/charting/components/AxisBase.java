// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.components.AxisBase: an axis's drawing switches, label count, granularity, value formatter
// and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private float axisLineWidth = 1f;
    private float[] gridDash;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setAxisLineWidth(float width) {
        // Kept as given, whereas MPAndroidChart converts the width from dp to pixels.
        this.axisLineWidth = width;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The three numbers are only stored, whereas MPAndroidChart builds a DashPathEffect from
        // them to draw grid lines.
        this.gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** Label count, kept within 2..25 as the library does. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
