/*
 * Maps an x axis value to a label by truncating it to an int index into the label list, so 2.7
 * selects labels[2]. A null list or an index past the end gives an empty label.
 */
package com.ralbebex.common.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

class ListAxisFormatter implements IAxisValueFormatter {

    private List<String> labels;

    public ListAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int i = (int)value;

        if (labels == null || i >= labels.size()) return "";

        return labels.get(i);
    }
}
