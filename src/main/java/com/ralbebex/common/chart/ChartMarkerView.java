/*
 * Marker popup for the line charts: on each highlight it writes the entry's y value into the
 * layout's text view, unformatted, so 3 shows as "3.0". The text is set before calling super so
 * the base class lays the view out with the new content.
 */
package com.ralbebex.common.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.ralbebex.common.ViewIds;

class ChartMarkerView extends MarkerView {

    private final TextView valueText;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        valueText = findViewById(ViewIds.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        valueText.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the touched point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
