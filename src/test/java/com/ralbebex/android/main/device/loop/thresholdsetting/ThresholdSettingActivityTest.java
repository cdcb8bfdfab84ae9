/*
 * Exercises the current threshold screen, where the rows show each channel's max and min current
 * and, where a reading exists, its live current. Tapping a row selects it for the shared min and
 * max fields below the list. Confirm copies the typed values into that row only when min does not
 * exceed max, and save sends just the edited channels in one modifyMany request and then reloads
 * the list. The second test checks that a row refreshed by a push while another row is being
 * edited is left out of the save.
 */
package com.ralbebex.android.main.device.loop.thresholdsetting;

import static com.ralbebex.android.main.control.ControlTestSupport.pressKeys;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C1;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C2;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.device;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.layout;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.open;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Current thresholds as the loop panel opens them: each channel shows its limits and live
 * current; limits typed for the selected channel apply only when min does not exceed max, and
 * saving sends them for that channel, then reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class ThresholdSettingActivityTest {
    /**
     * Signs out after each test so the next test does not inherit this session.
     */
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void limitsForTheSelectedChannelAreCheckedAndSaved() throws Exception {
        Preferences.putString("00", "en"); // the texts below are the English ones
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Two rows whose orders are 100 and 200 put L1 first and L2 second; L1 has limits 0.5
            // to 2 and L2 has 1 to 3.
            backEnd.reply("phone/channeldefine/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"channelId\":\"" + C1 + "\",\"channelOrder\":100,\"channelName\":\"L1\",\"channelDescription\":\"North\","
                    + "\"electricCurrentMax\":2,\"electricCurrentMin\":0.5},"
                    + "{\"channelId\":\"" + C2 + "\",\"channelOrder\":200,\"channelName\":\"L2\",\"channelDescription\":\"South\","
                    + "\"electricCurrentMax\":3,\"electricCurrentMin\":1}]}}");
            // One online record whose readings feed the live current shown on the rows.
            backEnd.reply("phone/onlinedevice/loadByDevice",
                    "{\"code\":0,\"data\":{\"rows\":[{\"onlineId\":\"on1\",\"creationTime\":\"2026-03-01 08:00:00.000\"}]}}");
            // There is a reading only for channel "01", so only row 0 adds "Current of this
            // channel".
            backEnd.reply("phone/onlinedevice/realVoltageCurrent",
                    "{\"code\":0,\"data\":{\"cpvcList\":[{\"channel\":\"01\",\"voltage\":220,\"current\":1.5}]}}");
            // A code 0 reply lets the save go on to reload.
            backEnd.reply("phone/channeldefine/modifyMany", "{\"code\":0,\"data\":{\"rows\":[]}}");
            ThresholdSettingActivity activity = open(R.id.voltage_current_threshold,
                    ThresholdSettingActivity.class, device());
            RecyclerView rows = activity.findViewById(R.id.threshold_rv_loop);
            // Row 0 joins its max, 2A, and its live current, 1.5A, with two tabs; the wait needs
            // both the list and the reading to be in.
            waitFor(() -> layout(rows).getChildCount() == 2
                    && max(rows, 0).equals("Maximum loop current 2A\t\tCurrent of this channel: 1.5A"));
            // The row label is the channel name, a dash, and the description.
            assertEquals("L2 - South", ((TextView) rows.getChildAt(1).findViewById(R.id.item_threshold_tv_loop)).getText());
            // Row 1 has no reading, so its text is the max alone.
            assertEquals("Maximum loop current 3A", max(rows, 1));

            // Selecting a row reveals the save action.
            rows.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.threshold_tv_save).getVisibility());
            EditText min = activity.findViewById(R.id.threshold_et_current);
            EditText max = activity.findViewById(R.id.threshold_et_current_max);
            // the limits take decimal numbers only
            pressKeys(min, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_A);
            // The letter key is dropped, so only "1.5" is kept.
            assertEquals("1.5", min.getText().toString());
            // A min of 6 above a max of 5 is refused, so row 0 still shows 2A after confirm.
            min.setText("6");
            max.setText("5");
            activity.findViewById(R.id.threshold_tv_current_confirm).performClick();
            assertTrue(max(layout(rows), 0).startsWith("Maximum loop current 2A"));
            // Only the min changes here, and the max field still holds 5; now that 1 <= 5, confirm
            // applies both values to row 0.
            min.setText("1");
            activity.findViewById(R.id.threshold_tv_current_confirm).performClick();
            assertTrue(max(layout(rows), 0).startsWith("Maximum loop current 5A"));
            // The min line uses the same "A" suffix, showing the new 1.
            assertEquals("Minimum loop current 1A", ((TextView) rows.getChildAt(0)
                    .findViewById(R.id.item_threshold_tv_current_errormargin)).getText());
            // Row 1 is untouched by the edit of row 0.
            assertEquals("Maximum loop current 3A", max(rows, 1));

            // The body is a JSON array holding only the edited channel; each value has an _isNull
            // flag set to false, and the limits are sent as doubles 5.0 and 1.0.
            activity.findViewById(R.id.threshold_tv_save).performClick();
            assertEquals("phone/channeldefine/modifyMany [{\"channelId_isNull\":false,\"channelId\":\"" + C1
                            + "\",\"electricCurrentMax_isNull\":false,\"electricCurrentMax\":5.0,"
                            + "\"electricCurrentMin_isNull\":false,\"electricCurrentMin\":1.0}]",
                    backEnd.nextRequest("phone/channeldefine/modifyMany"));
            // After saving, the list is loaded again; only the fact that the reload is sent is
            // checked.
            assertNotNull(backEnd.nextRequest("phone/channeldefine/loadAll"));
        }
    }

    @Test
    public void channelGivenLimitsMeanwhileIsNotSentWithoutThem() throws Exception {
        Preferences.putString("00", "en"); // the texts below are the English ones
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // C1 starts with no limits, and C2 has 1 to 3.
            backEnd.reply("phone/channeldefine/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"channelId\":\"" + C1 + "\",\"channelOrder\":100,\"channelName\":\"L1\",\"channelDescription\":\"North\"},"
                    + "{\"channelId\":\"" + C2 + "\",\"channelOrder\":200,\"channelName\":\"L2\",\"channelDescription\":\"South\","
                    + "\"electricCurrentMax\":3,\"electricCurrentMin\":1}]}}");
            // The refetch gives C1 its limits of 0.5 to 2, as if they had been set elsewhere.
            backEnd.reply("phone/channeldefine/loadOne", "{\"code\":0,\"data\":{\"channelId\":\"" + C1
                    + "\",\"channelOrder\":100,\"channelName\":\"L1\",\"channelDescription\":\"North\","
                    + "\"electricCurrentMax\":2,\"electricCurrentMin\":0.5}}");
            // A code 0 reply for the save.
            backEnd.reply("phone/channeldefine/modifyMany", "{\"code\":0,\"data\":{\"rows\":[]}}");
            ThresholdSettingActivity activity = open(R.id.voltage_current_threshold,
                    ThresholdSettingActivity.class, device());
            RecyclerView rows = activity.findViewById(R.id.threshold_rv_loop);
            // Waits on row 1's max because row 0 has no limits to show yet.
            waitFor(() -> layout(rows).getChildCount() == 2 && max(rows, 1).startsWith("Maximum loop current 3A"));

            // another user gives channel 1 its limits
            MessageDispatcher.getInstance().onMessage("ChannelDefineItemChanged channelId=" + C1);
            // Row 0 now shows the 2A that came from loadOne.
            waitFor(() -> max(layout(rows), 0).startsWith("Maximum loop current 2A"));

            // Only row 1 is edited, from 1 to 3 into 1 to 5.
            rows.getChildAt(1).performClick();
            ((EditText) activity.findViewById(R.id.threshold_et_current)).setText("1");
            ((EditText) activity.findViewById(R.id.threshold_et_current_max)).setText("5");
            // Confirm applies the limits, since 1 <= 5, and save then sends them.
            activity.findViewById(R.id.threshold_tv_current_confirm).performClick();
            activity.findViewById(R.id.threshold_tv_save).performClick();
            // The body holds a single entry for C2; C1, refreshed by the push but never edited
            // here, is not in it.
            assertEquals("phone/channeldefine/modifyMany [{\"channelId_isNull\":false,\"channelId\":\"" + C2
                            + "\",\"electricCurrentMax_isNull\":false,\"electricCurrentMax\":5.0,"
                            + "\"electricCurrentMin_isNull\":false,\"electricCurrentMin\":1.0}]",
                    backEnd.nextRequest("phone/channeldefine/modifyMany"));
        }
    }

    /**
     * Reads a row's max text, which may be followed by the live current; it does not lay the list
     * out, so callers do that first or poll.
     */
    private static String max(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.item_threshold_tv_current)).getText().toString();
    }
}
