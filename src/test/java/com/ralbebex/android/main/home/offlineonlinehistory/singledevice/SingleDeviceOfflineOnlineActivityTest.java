/*
 * Drives the single-device history screen against a LocalBackEnd that answers both history calls
 * with canned JSON, then reads the outgoing requests and the fragment's binding to check what was
 * sent and shown. The day list and subtitle are checked before the menu item is clicked. Each
 * nextRequest call takes the next matching request, and the month call exists only after that
 * click.
 */
package com.ralbebex.android.main.home.offlineonlinehistory.singledevice;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One device's on/off history: today's events are asked for by the ranked row's device id and
 * shown as went offline / came online; the monthly item asks for the month.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleDeviceOfflineOnlineActivityTest {

    @Test
    public void dayEventsShownThenMonthAsked() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The two events come back offline first, then online. The rows are expected in the
            // same order, so row 0 carries the offline label.
            backEnd.reply("phone/offlineonlinehistory/loadOneDay", "{\"code\":0,\"data\":["
                    + "{\"deviceName\":\"Lamp B\",\"isOffline\":true,\"updateTime\":1714521600000},"
                    + "{\"deviceName\":\"Lamp B\",\"isOffline\":false,\"updateTime\":1714525200000}]}");
            backEnd.reply("phone/offlineonlinehistory/loadOneMonth", "{\"code\":0,\"data\":[]}");
            // The bean is parsed from JSON with belongDevice d-b, and the loadOneDay request is
            // expected to carry deviceId=d-b, so the id the screen sends comes from that field.
            OfflineOnlineHistoryBean ranked = new Gson().fromJson(
                    "{\"belongDevice\":\"d-b\",\"deviceName\":\"Lamp B\",\"offlineTimes\":7}",
                    OfflineOnlineHistoryBean.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleDeviceOfflineOnlineActivity.class)
                    .putExtra("bean", ranked);
            SingleDeviceOfflineOnlineActivity activity =
                    Robolectric.buildActivity(SingleDeviceOfflineOnlineActivity.class, intent).setup().get();
            // The fragment is looked up by its tag string. If no fragment has that tag, this gives
            // null and the binding calls below fail.
            SingleDeviceOfflineOnlineFragment fragment = (SingleDeviceOfflineOnlineFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("SingleDeviceOfflineOnlineFragment");

            assertTrue(backEnd.nextRequest("phone/offlineonlinehistory/loadOneDay").contains("deviceId=d-b"));
            RecyclerView list = fragment.getBinding().rv;
            // Rows are filled after the reply arrives, so the test polls until the adapter holds
            // both events instead of reading the list at once.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            // The expected subtitle is the device name followed by the current date in yyyy-MM-dd
            // inside brackets.
            String today = DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis());
            assertEquals("Lamp B(" + today + ")", String.valueOf(fragment.getBinding().toolbar.getSubtitle()));
            assertEquals(activity.getString(R.string.go_offline), rowText(list, 0, R.id.status));
            assertEquals(activity.getString(R.string.go_online), rowText(list, 1, R.id.status));

            // The month reply has an empty data array, so only the request and the subtitle's
            // switch to yyyy-MM are checked, not any rows.
            shadowOf(activity).clickMenuItem(R.id.action_online_offline_monthly_ranking);
            assertTrue(backEnd.nextRequest("phone/offlineonlinehistory/loadOneMonth").contains("deviceId=d-b"));
            String month = DateUtils.formatDate("yyyy-MM", System.currentTimeMillis());
            waitFor(() -> ("Lamp B(" + month + ")").equals(String.valueOf(fragment.getBinding().toolbar.getSubtitle())));
        }
    }
}
