/*
 * Drives AlertRecordActivity with one device extra against two stubbed endpoints: the unfiltered
 * history, whose data is a gzip plus Base64 string from LocalBackEnd.gzipBase64, and the per-event
 * history as plain JSON. The test reads the time window from the first request and waits for the
 * title's record count. It then picks the channel-tripped type, confirms, and checks the filtered
 * request's event name, the new count and the first row. Row lookup comes from
 * ProjectSceneActivityTest.row.
 */
package com.ralbebex.android.main.device.alert;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.row;
import static com.ralbebex.common.network.LocalBackEnd.gzipBase64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Server alert history of one device: the last week's records come gzip+Base64 encoded and are
 * counted in the title; choosing "channel tripped" and confirming asks for that event only, and a
 * record without an event name shows the chosen type's name.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertRecordActivityTest {

    @Test
    public void weekOfRecordsThenFilteredByType() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The data field is a JSON string holding the encoded array; the screen must decode it
            // to count the two records.
            backEnd.reply("phone/alerthistory/loadAllByTime", "{\"code\":0,\"data\":\"" + gzipBase64("["
                    + "{\"time\":1714521600000,\"event\":\"PowerCut\",\"detail\":\"d1\"},"
                    + "{\"time\":1714525200000,\"event\":\"PowerOn\",\"detail\":\"d2\"}]") + "\"}");
            // This record has no event name, so its row has to fall back to the chosen type's
            // name.
            backEnd.reply("phone/alerthistory/loadByTime",
                    "{\"code\":0,\"data\":[{\"time\":1714528800000,\"detail\":\"loop 2\"}]}");
            UnderDevicBean device = new UnderDevicBean();
            device.setDeviceId("dev-9");
            device.setDeviceName("Lamp9");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertRecordActivity.class)
                    .putExtra("device", device);
            AlertRecordActivity activity = Robolectric.buildActivity(AlertRecordActivity.class, intent).setup().get();
            TextView title = activity.getBinding().titleView;

            String first = backEnd.nextRequest("phone/alerthistory/loadAllByTime");
            // The regexes pull the startTime and endTime numbers out of the query.
            long start = Long.parseLong(first.replaceAll(".*startTime=(\\d+).*", "$1"));
            long end = Long.parseLong(first.replaceAll(".*endTime=(\\d+).*", "$1"));
            assertTrue(first.contains("deviceId=dev-9"));
            // The window is exactly one week: 7 × 24 × 3,600,000 = 604,800,000 ms.
            assertEquals(7 * 24 * 3600_000L, end - start);
            String all = activity.getString(R.string.all);
            // The title ends with a full-width comma, the type's name and the count; the all type
            // gives 2.
            waitFor(() -> title.getText().toString().endsWith("，" + all + "记录共2条"));

            // Picking a type alone does not reload; confirm sends the filtered request.
            activity.findViewById(R.id.tv_channel_tripped).performClick();
            activity.findViewById(R.id.tv_confirm).performClick();
            String filtered = backEnd.nextRequest("phone/alerthistory/loadByTime");
            // The channel-tripped choice maps to eventName=CircuitTrippingAlert in the request.
            assertTrue(filtered, filtered.contains("eventName=CircuitTrippingAlert"));
            String tripped = activity.getString(R.string.channel_tripped);
            // The filtered reply holds a single record, so the count becomes 1.
            waitFor(() -> title.getText().toString().endsWith("，" + tripped + "记录共1条"));

            RecyclerView list = activity.getBinding().recyclerView;
            View row = row(list, 0);
            // The name column shows the channel_tripped string because the record carries no
            // event.
            assertEquals(tripped, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("loop 2", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        }
    }
}
