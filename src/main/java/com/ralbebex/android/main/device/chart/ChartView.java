/*
 * Subclass of a_2 that overrides the two padding hooks with fixed values; its constructors and
 * onSizeChanged only delegate to a_2.
 */
package com.ralbebex.android.main.device.chart;

import android.content.Context;
import android.util.AttributeSet;

import chart.view.a_2;

public class ChartView extends a_2 {
    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected int[] getBarLnDefaultSpadding() {
        // Builds a new array on each call from the context and the values 40, 60, 20 and 40, in
        // that order.
        return new int[]{i.a.b.a_2.a(getContext(), 40.0F), i.a.b.a_2.a(getContext(), 60.0F),
                i.a.b.a_2.a(getContext(), 20.0F), i.a.b.a_2.a(getContext(), 40.0F)};
    }

    protected int[] getPieDefaultSpadding() {
        // Same pattern, with the values 20, 65, 20 and 20.
        return new int[]{i.a.b.a_2.a(getContext(), 20.0F), i.a.b.a_2.a(getContext(), 65.0F),
                i.a.b.a_2.a(getContext(), 20.0F), i.a.b.a_2.a(getContext(), 20.0F)};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
