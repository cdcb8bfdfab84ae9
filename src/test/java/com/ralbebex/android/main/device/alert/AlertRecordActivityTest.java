package com.ralbebex.android.main.device.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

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
            backEnd.reply("phone/alerthistory/loadAllByTime", "{\"code\":0,\"data\":\"" + gzipBase64("["
                    + "{\"time\":1714521600000,\"event\":\"PowerCut\",\"detail\":\"d1\"},"
                    + "{\"time\":1714525200000,\"event\":\"PowerOn\",\"detail\":\"d2\"}]") + "\"}");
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
            long start = Long.parseLong(first.replaceAll(".*startTime=(\\d+).*", "$1"));
            long end = Long.parseLong(first.replaceAll(".*endTime=(\\d+).*", "$1"));
            assertTrue(first.contains("deviceId=dev-9"));
            assertEquals(7 * 24 * 3600_000L, end - start);
            String all = activity.getString(R.string.all);
            waitFor(() -> title.getText().toString().endsWith("，" + all + "记录共2条"));

            activity.findViewById(R.id.tv_channel_tripped).performClick();
            activity.findViewById(R.id.tv_confirm).performClick();
            String filtered = backEnd.nextRequest("phone/alerthistory/loadByTime");
            assertTrue(filtered, filtered.contains("eventName=CircuitTrippingAlert"));
            String tripped = activity.getString(R.string.channel_tripped);
            waitFor(() -> title.getText().toString().endsWith("，" + tripped + "记录共1条"));

            RecyclerView list = activity.getBinding().recyclerView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(tripped, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("loop 2", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        }
    }

    private static String gzipBase64(String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
