/*
 * Builds OfflineOnlineActivity against the same body for the daily and weekly rankings. The test
 * waits for the daily subtitle, checks that rows are sorted by offlineTimes from most to fewest,
 * switches to the weekly ranking through the menu, and taps the first row to check the
 * device-history screen that starts.
 */
package com.ralbebex.android.main.home.offlineonlinehistory;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.row;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralbebex.android.main.home.offlineonlinehistory.singledevice.SingleDeviceOfflineOnlineActivity;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Offline ranking: today's ranking is listed most offline first under a dated subtitle; the
 * weekly item asks for the week; a row opens that device's own history.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineOnlineActivityTest {

    @Test
    public void rankingSortedByOfflineTimesAndRowOpensDevice() throws Exception {
        // Replied as A 3, B 7, C 5, so sorting from most to fewest gives B, C, A.
        String ranking = "{\"code\":0,\"data\":["
                + "{\"belongDevice\":\"d-a\",\"deviceName\":\"Lamp A\",\"offlineTimes\":3},"
                + "{\"belongDevice\":\"d-b\",\"deviceName\":\"Lamp B\",\"offlineTimes\":7},"
                + "{\"belongDevice\":\"d-c\",\"deviceName\":\"Lamp C\",\"offlineTimes\":5}]}";
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/offlineonlinehistory/loadDailyRankings", ranking);
            backEnd.reply("phone/offlineonlinehistory/loadWeeklyRankings", ranking);
            OfflineOnlineActivity activity = Robolectric.buildActivity(OfflineOnlineActivity.class).setup().get();
            OfflineOnlineHistoryFragment fragment = (OfflineOnlineHistoryFragment) activity
                    .getSupportFragmentManager().findFragmentByTag("OfflineOnlineHistoryFragment");
            RecyclerView list = fragment.getBinding().recyclerView;

            // Builds the expected subtitle date from the current clock in yyyy-MM-dd form.
            String today = DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis());
            waitFor(() -> ("当日排行(" + today + ")").equals(String.valueOf(fragment.getBinding().toolbar.getSubtitle())));
            assertEquals("Lamp B", rowText(list, 0, R.id.device_name));
            assertEquals("7", rowText(list, 0, R.id.offline_times));
            assertEquals("Lamp C", rowText(list, 1, R.id.device_name));
            // The position label is one-based and followed by a dot, so the third row shows "3.".
            assertEquals("3.", rowText(list, 2, R.id.num));

            shadowOf(activity).clickMenuItem(R.id.action_online_offline_weekly_ranking);
            // The weekly request is recorded as the path and query, a space, then its body, which
            // here is an empty JSON array.
            assertTrue(backEnd.nextRequest("phone/offlineonlinehistory/loadWeeklyRankings").endsWith(" []"));
            waitFor(() -> ("本周排行(" + today + ")").equals(String.valueOf(fragment.getBinding().toolbar.getSubtitle())));

            // After sorting, row 0 is Lamp B, so the started intent's "bean" extra must name d-b.
            row(list, 0).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SingleDeviceOfflineOnlineActivity.class.getName(), next.getComponent().getClassName());
            OfflineOnlineHistoryBean bean = next.getParcelableExtra("bean");
            assertEquals("d-b", bean.getBelongDevice());
        }
    }
}
