/*
 * Feeds DeviceRecordsActivity one canned page holding two monthly sequences, with June listed
 * first. Each workSequence field is a JSON array carried inside a string. The test waits for the
 * adapter to hold three records in ascending trigger-time order. It drives the month filter by
 * calling onDateTimeSet directly, first with a June date and then with null, and checks the
 * adapter size and the toolbar subtitle after each call. Only the initial load request is read
 * from the back end.
 */
package com.ralbebex.android.main.device.detail.records;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A device's offline work records: the monthly sequences loaded for the device become one list in
 * trigger-time order, and the month filter keeps only that month's records until it is reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRecordsActivityTest {

    @Test
    public void recordsAreListedInTimeOrderAndFilteredByMonth() throws Exception {
        // May 3 is listed before May 2 inside May's sequence, so the sorted result differs from
        // the reply order.
        long may3 = millis(2024, Calendar.MAY, 3);
        long may2 = millis(2024, Calendar.MAY, 2);
        long june1 = millis(2024, Calendar.JUNE, 1);
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId("d42");
        device.setDeviceName("Lamp 42");
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // In the source, \\\" yields \" inside the JSON string, so workSequence parses to a
            // string that itself holds an array of command/triggerTime objects.
            backEnd.reply("phone/offlineworksequence/loadByDevice", "{\"code\":0,\"data\":{\"total\":2,\"rows\":["
                    + "{\"sequenceId\":\"s6\",\"belongDevice\":\"d42\",\"sequenceMonth\":\"2024-06\",\"workSequence\":"
                    + "\"[{\\\"command\\\":\\\"10\\\",\\\"triggerTime\\\":" + june1 + "}]\"},"
                    + "{\"sequenceId\":\"s5\",\"belongDevice\":\"d42\",\"sequenceMonth\":\"2024-05\",\"workSequence\":"
                    + "\"[{\\\"command\\\":\\\"11\\\",\\\"triggerTime\\\":" + may3 + "},"
                    + "{\\\"command\\\":\\\"01\\\",\\\"triggerTime\\\":" + may2 + "}]\"}]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceRecordsActivity.class)
                    .putExtra("deviceBean", device);
            DeviceRecordsActivity activity = Robolectric.buildActivity(DeviceRecordsActivity.class, intent).setup().get();

            String request = backEnd.nextRequest("phone/offlineworksequence/loadByDevice");
            assertTrue(request, request.contains("deviceId=d42"));
            DeviceRecordAdapter adapter = (DeviceRecordAdapter)
                    ((RecyclerView) activity.findViewById(R.id.device_record_rv)).getAdapter();
            waitFor(() -> adapter.getData().size() == 3);
            // Across both sequences the records come out as May 2, May 3, June 1, oldest first.
            assertEquals(List.of(may2, may3, june1), times(adapter));

            Calendar june = Calendar.getInstance();
            june.setTimeInMillis(june1);
            // A date in June keeps only the June 1 record, and the subtitle becomes the name, a
            // separator and the year-month.
            activity.onDateTimeSet(june.getTime());
            waitFor(() -> adapter.getData().size() == 1);
            assertEquals(List.of(june1), times(adapter));
            assertEquals("Lamp 42 —— 2024年06月", String.valueOf(activity.getToolbar().getSubtitle()));

            // Passing null clears the filter: all three records return and the subtitle is the
            // name alone.
            activity.onDateTimeSet(null);
            waitFor(() -> adapter.getData().size() == 3);
            assertEquals("Lamp 42", String.valueOf(activity.getToolbar().getSubtitle()));
        }
    }

    /**
     * Reads triggerTime from each adapter item; the cast fails for any item that is not a
     * DeviceCommandRecordBean.
     */
    private static List<Long> times(DeviceRecordAdapter adapter) {
        List<Long> times = new ArrayList<>();
        for (Object record : adapter.getData()) {
            times.add(((com.ralbebex.common.bean.DeviceCommandRecordBean) record).triggerTime);
        }
        return times;
    }

    /**
     * month is the zero-based Calendar constant. clear() drops the seconds and milliseconds
     * getInstance() takes from now, so the result depends only on the arguments and the default
     * time zone, at 18:30 local time.
     */
    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, 18, 30);
        return calendar.getTimeInMillis();
    }
}
