/*
 * Value formatter for bar labels: getFormattedValue rounds each value to at most two decimals and
 * removes trailing zeros through formatNumber. formatNumber is a copy of ChartHelper.formatNumber
 * and depends on the locale in the same way.
 */
package com.ralbebex.common.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.NumberFormat;

class DecimalValueFormatter implements IValueFormatter {


    public String formatNumber(double f, int decimals){
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(false);
        String input = format.format(f);
        if (input.contains(".")) {
            String decimal = input.split("\\.")[0];
            String frac = input.split("\\.")[1];
            for (int i = frac.length(); i > 0; i--) {
                if (!frac.substring(i-1, i).equals("0")) {
                    return decimal + "." + frac.substring(0, i);
                }
            }
            return decimal;
        }
        return input;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Example: 7.25 shows as "7.25", 7.5 as "7.5" and 7.0 as "7".
        return formatNumber(value, 2);
    }
}
