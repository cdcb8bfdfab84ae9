/*
 * Runs the humidity chart against a LocalBackEnd that answers each path with canned JSON and
 * records the requests it receives. The test opens the chart screen through openChart and checks
 * the starting day request. It then switches the range through the sheet and inspects the two line
 * data sets built from the week reply. Both replies are registered before the screen opens,
 * because the day request is checked straight after opening.
 */
package com.ralbebex.android.main.device.chart.humidity;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.chart.ChartExporterTest.openChart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralbebex.android.binding.LineChartBinding;
import com.ralbebex.android.main.device.chart.ChartActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Device humidity chart: it opens on the day range; picking "one week, 7 days" asks for the week
 * in daily steps and draws the max/min lines from the points up to now (a future point is left
 * out).
 */
@RunWith(RobolectricTestRunner.class)
public class HumidityChartFragmentTest {

    @Test
    public void weekRangeLoadsDailyPointsUpToNow() throws Exception {
        // now is read once, so the reply's points sit exactly one day after, one day before and
        // two days before the test's start.
        long now = System.currentTimeMillis();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The starting range still needs a reply even though only its request is checked; the
            // empty data array gives the chart no points.
            backEnd.reply("phone/humidityhistory/loadOneDay", "{\"code\":0,\"data\":[]}");
            // Points are given out of time order: now+1 day (99/98), now-1 day (70/40), now-2 days
            // (60/30). Dropping the future one leaves 2 entries per line, oldest first, so the max
            // line reads 60 then 70.
            backEnd.reply("phone/humidityhistory/loadOneWeek", "{\"code\":0,\"data\":["
                    + "{\"time\":" + (now + 86_400_000L) + ",\"maxHum\":99,\"minHum\":98},"
                    + "{\"time\":" + (now - 86_400_000L) + ",\"maxHum\":70,\"minHum\":40},"
                    + "{\"time\":" + (now - 2 * 86_400_000L) + ",\"maxHum\":60,\"minHum\":30}]}");
            ChartActivity activity = openChart(R.id.chart_ll_humidity, "dev-4", "Lamp4");
            // The cast only holds while the chart host keeps this fragment under the
            // "CURRENT_FRAGMENT" tag.
            LineChartBinding binding = ((HumidityChartFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("CURRENT_FRAGMENT")).getBinding();
            assertTrue(backEnd.nextRequest("phone/humidityhistory/loadOneDay").contains("deviceId=dev-4"));

            binding.legendLayout.performClick();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The sheet is the last child added to the content view. Its child 1 is the range
            // picker and child 0 a header row whose second child confirms; value 1 gives the week
            // request asserted below.
            ViewGroup sheet = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
            ((NumberPicker) sheet.getChildAt(1)).setValue(1);
            ((ViewGroup) sheet.getChildAt(0)).getChildAt(1).performClick();

            String sent = backEnd.nextRequest("phone/humidityhistory/loadOneWeek");
            assertTrue(sent, sent.contains("deviceId=dev-4") && sent.endsWith("timeUnit=eachDay"));
            LineChart chart = binding.lineChart;
            // waitFor polls until the chart is visible, so the checks below run only after the
            // week reply has been drawn.
            waitFor(() -> chart.getVisibility() == View.VISIBLE);
            assertEquals("一周7天", binding.unitView.getText().toString());
            assertEquals("一周7天湿度折线图", binding.timeView.getText().toString());
            ILineDataSet max = chart.getLineData().getDataSetByIndex(0);
            // Index 0 is the max line and index 1 the min line; min entry 1 is 40, from the same
            // point as max 70.
            ILineDataSet min = chart.getLineData().getDataSetByIndex(1);
            assertEquals(2, max.getEntryCount());
            assertEquals(60f, max.getEntryForIndex(0).getY(), 0f);
            assertEquals(70f, max.getEntryForIndex(1).getY(), 0f);
            assertEquals(40f, min.getEntryForIndex(1).getY(), 0f);
        }
    }
}
