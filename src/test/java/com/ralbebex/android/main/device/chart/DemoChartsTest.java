/*
 * Opens ChartActivity with only a VIEW_ID extra and no device, once for the lighting-rate row and
 * once for the power row. The tests check the data handed to the chart views, not what is drawn.
 * For lighting rate, they read the objects held in the pieChart and arcChart fields of
 * PieChart01View and ArcLineChart01View by reflection. For power, they read the BarChart's first
 * data set, its x-axis labels and the left axis's limit lines. The tests pin no exact values, only
 * ranges and the relations between values.
 */
package com.ralbebex.android.main.device.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.ralbebex.android.main.device.chart.lightingrate.ArcLineChart01View;
import com.ralbebex.android.main.device.chart.lightingrate.PieChart01View;
import com.ralbebex.lampremote.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import i.a.a.a_2;
import i.a.a.b_2;
import i.a.a.c_2;
import i.a.a.d_2;

/**
 * The chart panel's demo rows opened in ChartActivity: the lighting-rate pie and five-day arcs,
 * and the 24-hour power bars with their colour bands and limit lines, as handed to the charts.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoChartsTest {

    /**
     * No device extra is passed; these rows are opened with only a view id.
     */
    private static ChartActivity open(int viewId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra("VIEW_ID", viewId);
        return Robolectric.buildActivity(ChartActivity.class, intent).setup().get();
    }

    /**
     * Reads a private field by name and casts it to whatever type the caller assigns, so a wrong
     * type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T chartOf(Object view, String field) throws Exception {
        Field f = view.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(view);
    }

    @Test
    public void lightingRateChartsGetTheRateSlicesAndFiveDays() throws Exception {
        ChartActivity activity = open(R.id.chart_ll_lighting_rate);

        c_2 pie = chartOf((PieChart01View) activity.findViewById(R.id.pie_chart), "pieChart");
        List<d_2> slices = pie.getData();
        // Exactly two slices; the first lies between 90 and 99, and the two must sum to exactly
        // 100 with zero tolerance.
        assertEquals(2, slices.size());
        double lit = slices.get(0).getPercentage();
        assertTrue(lit >= 90 && lit <= 99);
        assertEquals(100.0, lit + slices.get(1).getPercentage(), 0.0);
        // The label is the integer part plus %, so 93.7 gives "93%".
        assertEquals((int) lit + "%", slices.get(0).getLabel());
        assertEquals("今日亮灯率", pie.getTitle());

        a_2 arcs = chartOf((ArcLineChart01View) activity.findViewById(R.id.bar_chart), "arcChart");
        List<b_2> days = arcs.getData();
        // Five entries, the first keyed 今天.
        assertEquals(5, days.size());
        assertEquals("今天", days.get(0).getKey());
        for (b_2 day : days) {
            // Each value is the label's percent times 0.97, so 95 gives 92.15.
            int percent = Integer.parseInt(day.getLabel().replace("%", ""));
            assertTrue(percent >= 90 && percent <= 99);
            assertEquals(percent * 0.97, day.getValue(), 1e-9);
        }
    }

    @Test
    public void powerChartGetsTwentyFourBandedHoursAndTwoLimits() {
        ChartActivity activity = open(R.id.ll_power);
        BarChart chart = activity.findViewById(R.id.bar_chart);

        BarDataSet bars = (BarDataSet) chart.getData().getDataSetByIndex(0);
        // One bar per hour, 24 in all.
        assertEquals(24, bars.getEntryCount());
        XAxis xAxis = chart.getXAxis();
        for (int i = 0; i < 24; i++) {
            BarEntry bar = bars.getEntryForIndex(i);
            float value = bar.getY();
            // Every bar lies in the half-open range from 8 to below 16.
            assertTrue(value >= 8 && value < 16);
            // Colour bands: above 15 takes the first colour, above 14 the second, otherwise the
            // third; 15.0 gets the middle colour and 14.0 the last.
            String expected = value > 15 ? "#FF5722" : value > 14 ? "#FFC107" : "#8BC34A";
            assertEquals(Color.parseColor(expected), bars.getColor(i));
            if (i > 0) {
                // consecutive hours, wrapping after 23
                int before = Integer.parseInt(xAxis.getValueFormatter().getFormattedValue(i - 1, xAxis));
                int hour = Integer.parseInt(xAxis.getValueFormatter().getFormattedValue(i, xAxis));
                // Each label is the previous one plus one, modulo 24, so 23 is followed by 0.
                assertEquals((before + 1) % 24, hour);
            }
        }
        List<LimitLine> limits = chart.getAxisLeft().getLimitLines();
        // Two limit lines in this order, 12 then 15; the upper one equals the top colour band's
        // threshold.
        assertEquals(2, limits.size());
        assertEquals(12f, limits.get(0).getLimit(), 0f);
        assertEquals(15f, limits.get(1).getLimit(), 0f);
    }
}
