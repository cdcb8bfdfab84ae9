/*
 * Starts DeviceVoltageChartActivity with a device bean and a chart type in its intent, with canned
 * day and month replies already registered. The test checks the day request's device id and hourly
 * unit, then the single drawn data set. Checking the month radio button sends the month request,
 * and its empty reply hides the chart behind the placeholder.
 */
package com.ralbebex.android.main.device.chart.voltagecurrent;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The current chart (type 11) of a device: the day's hourly history is drawn as the current line
 * in time order, without points after now; the month button asks for the month in daily steps.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceVoltageChartActivityTest {

    @Test
    public void currentChartShowsHistoryAndMonthAsksDaily() throws Exception {
        long now = System.currentTimeMillis();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Points are out of order: now-1h (current 1.5), now+1h (9.0), now-2h (1.25). After
            // the future point is dropped and the rest are sorted by time, the line holds 1.25
            // then 1.5.
            backEnd.reply("phone/voltagecurrenthistory/loadOneDay", "{\"code\":0,\"data\":["
                    + "{\"time\":" + (now - 3_600_000L) + ",\"voltage\":221,\"current\":1.5},"
                    + "{\"time\":" + (now + 3_600_000L) + ",\"voltage\":229,\"current\":9.0},"
                    + "{\"time\":" + (now - 7_200_000L) + ",\"voltage\":220,\"current\":1.25}]}");
            // The month reply has an empty data array, which drives the placeholder branch checked
            // at the end.
            backEnd.reply("phone/voltagecurrenthistory/loadOneMonth", "{\"code\":0,\"data\":[]}");
            UnderDevicBean device = new UnderDevicBean();
            device.setDeviceId("dev-5");
            device.setDeviceName("Lamp5");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceVoltageChartActivity.class)
                    .putExtra("parcelable_key_device_bean", device)
                    .putExtra("CHART_TYPE", 11);
            DeviceVoltageChartActivity activity =
                    Robolectric.buildActivity(DeviceVoltageChartActivity.class, intent).setup().get();
            // The title is checked before any reply is handled, so it comes from the intent alone.
            assertEquals("历史电流记录", activity.getTitle().toString());

            String sent = backEnd.nextRequest("phone/voltagecurrenthistory/loadOneDay");
            assertTrue(sent, sent.contains("deviceId=dev-5") && sent.endsWith("timeUnit=eachHour"));
            LineChart chart = activity.getBinding().lineChart;
            // Waiting for the chart to become visible ensures the day reply was parsed before its
            // entries are read.
            waitFor(() -> chart.getVisibility() == View.VISIBLE);
            ILineDataSet current = chart.getLineData().getDataSetByIndex(0);
            assertEquals("电流显示(单位：A)", current.getLabel());
            assertEquals(2, current.getEntryCount());
            assertEquals(1.25f, current.getEntryForIndex(0).getY(), 0f);
            assertEquals(1.5f, current.getEntryForIndex(1).getY(), 0f);

            // Checking the radio button through its group is enough to send the month request read
            // on the next line.
            activity.getBinding().toolbarInclude.radioGroup.check(R.id.rb_month);
            sent = backEnd.nextRequest("phone/voltagecurrenthistory/loadOneMonth");
            assertTrue(sent, sent.contains("deviceId=dev-5") && sent.endsWith("timeUnit=eachDay"));
            waitFor(() -> chart.getVisibility() == View.GONE
                    && activity.getBinding().placeholderView.getVisibility() == View.VISIBLE);
        }
    }
}
