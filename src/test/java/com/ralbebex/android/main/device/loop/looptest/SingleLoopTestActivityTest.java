/*
 * Exercises the single loop test screen: two channel cards show their descriptions and live
 * voltage and current, taken from the newest online record's readings. The static reply and text
 * helpers are shared with CombinationLoopTestActivityTest. The single test runs the steps in
 * order: test and rename one channel, reload on a list-change push, then end the test. Each
 * request is checked with nextRequest for its path.
 */
package com.ralbebex.android.main.device.loop.looptest;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C1;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C2;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.CHANNELS;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.DEVICE;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.device;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.layout;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.open;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The single loop test as the loop panel opens it: each channel card shows its description
 * and live voltage/current; "more" on a card switches that one channel for the test and opens the
 * rename dialog; a ChannelDefineListChanged line for the device reloads the channels; ending the
 * test tells the server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleLoopTestActivityTest {

    @After
    public void tearDown() {
        // Signs out after each test so the next test does not inherit this session.
        signOut();
    }

    @Test
    public void oneChannelIsTestedRenamedAndTheTestEnded() throws Exception {
        Preferences.putString("00", "en"); // the texts below are the English ones
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The channel list, the online record and the readings all come from the shared stubs.
            reply(backEnd);
            backEnd.reply("phone/channeldefine/singleTest", "{\"code\":0}");
            backEnd.reply("phone/channeldefine/modify", "{\"code\":0,\"message\":\"saved\"}");
            backEnd.reply("phone/channeldefine/finishTest", "{\"code\":0}");
            // The activity is opened from the panel entry for the single channel test, for the
            // shared device.
            SingleLoopTestActivity activity = open(R.id.ll_single_channel_test, SingleLoopTestActivity.class, device());
            RecyclerView cards = activity.findViewById(R.id.single_loop_test_list_rv);
            // The readings arrive after the cards, so this waits for the last reading (9 shown as
            // 9.0A) instead of only for the card count.
            waitFor(() -> layout(cards).getChildCount() == 2
                    && text(cards, 1, R.id.channel_tv_current).endsWith("9.0A"));
            assertEquals("South", text(cards, 1, R.id.channel_define_description));
            // Channel "01" has voltage 220 and current 1.5, which row 0 shows as 220.0V and 1.5A
            // on two lines.
            assertEquals("Voltage: 220.0V\nCurrent: 1.5A", text(cards, 0, R.id.channel_tv_current));

            // "more" on card 1 first sends the single test for C2 and then opens the rename
            // dialog.
            cards.getChildAt(1).findViewById(R.id.channel_more).performClick();
            assertEquals("phone/channeldefine/singleTest?deviceId=" + DEVICE + "&channelId=" + C2,
                    backEnd.nextRequest("phone/channeldefine/singleTest"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.et_channel_desc);
            // The dialog starts from the card's current description.
            assertEquals("South", input.getText().toString());
            input.setText("South gate");
            dialog.findViewById(R.id.ld_btn_ok).performClick();
            // The new description is sent for C2 only.
            assertEquals("phone/channeldefine/modify?channelId=" + C2 + "&channelDesc=South gate",
                    backEnd.nextRequest("phone/channeldefine/modify"));
            // A successful rename reloads the list; only the fact that the reload is sent is
            // checked here.
            assertNotNull(backEnd.nextRequest("phone/channeldefine/loadAll"));
            waitFor(() -> !dialog.isShowing());

            // A list-change push for this device reloads all of its channels.
            MessageDispatcher.getInstance().onMessage("ChannelDefineListChanged deviceId=" + DEVICE);
            assertEquals("phone/channeldefine/loadAll?deviceId=" + DEVICE,
                    backEnd.nextRequest("phone/channeldefine/loadAll"));

            // The end button opens a confirmation, and yes sends finishTest for the device.
            activity.findViewById(R.id.single_loop_test_end_test).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            assertEquals("phone/channeldefine/finishTest?deviceId=" + DEVICE,
                    backEnd.nextRequest("phone/channeldefine/finishTest"));
            // The screen closes after the finish reply.
            waitFor(activity::isFinishing);
        }
    }

    /** channel definitions and the newest online record's live readings */
    static void reply(LocalBackEnd backEnd) {
        // CHANNELS supplies the two rows, South being row 1.
        backEnd.reply("phone/channeldefine/loadAll", CHANNELS);
        // One online record; the readings stub below is what the cards show for it.
        backEnd.reply("phone/onlinedevice/loadByDevice",
                "{\"code\":0,\"data\":{\"rows\":[{\"onlineId\":\"on1\",\"creationTime\":\"2026-03-01 08:00:00.000\"}]}}");
        // The readings for channels "01" and "02" appear on cards 0 and 1, as the test's checks
        // show; voltages and currents are plain numbers, such as 9 with no decimal point.
        backEnd.reply("phone/onlinedevice/realVoltageCurrent", "{\"code\":0,\"data\":{\"cpvcList\":["
                + "{\"channel\":\"01\",\"phase\":\"A\",\"voltage\":220,\"current\":1.5},"
                + "{\"channel\":\"02\",\"phase\":\"B\",\"voltage\":221,\"current\":9}]}}");
    }

    /**
     * Returns the text of one view in one row; it does not lay the list out, so callers run layout
     * first or retry inside waitFor.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
