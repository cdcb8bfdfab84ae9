/*
 * Drives the channel definition screen under Robolectric against a LocalBackEnd that answers each
 * path with canned JSON, so a test scripts the replies, acts on the views, then reads the sent
 * requests back one path at a time with nextRequest. The first test edits one row's description
 * through a dialog and then feeds a push line straight into MessageDispatcher. The second confirms
 * a reset and pumps the main looper until the deletes and the reload have gone out. The device,
 * the channel ids and the view helpers are shared with DeviceLoopFragmentTest.
 */
package com.ralbebex.android.main.device.loop.channel;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C1;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C2;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.CHANNELS;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.device;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.layout;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.open;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.signOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Channel definitions as the loop panel opens them: one row per device channel with its
 * description; editing a row sends the new description, a ChannelDefineItemChanged line from the
 * push socket refetches and redraws that channel, and "reset" deletes the channels one by one
 * before reloading the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelDefineActivityTest {

    /**
     * Runs after each test, passed or failed, so the next test does not start from the sign-in
     * state this one left behind.
     */
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void descriptionIsEditedAndRefreshedFromThePushSocket() throws Exception {
        // try-with-resources closes the local back end even when an assertion fails part way
        // through.
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // CHANNELS gives the two rows whose descriptions the test expects as "North|South".
            backEnd.reply("phone/channeldefine/loadAll", CHANNELS);
            backEnd.reply("phone/channeldefine/modify", "{\"code\":0,\"message\":\"saved\"}");
            // The refetch reply already carries the new description, so the redraw check can only
            // pass if the row is redrawn from this loadOne answer.
            backEnd.reply("phone/channeldefine/loadOne", "{\"code\":0,\"data\":{\"channelId\":\"" + C2
                    + "\",\"channelOrder\":2,\"channelName\":\"L2\",\"channelDescription\":\"South gate\"}}");
            // open takes the panel entry id, the activity class and the device, and returns the
            // started activity whose list the checks read.
            RecyclerView rows = open(R.id.channel_define_layout, ChannelDefineActivity.class, device())
                    .findViewById(R.id.channel_list_rv);
            // The list loads asynchronously, so this polls until both rows are drawn rather than
            // reading the views at once.
            waitFor(() -> descriptions(rows).equals("North|South"));

            // Row 1 is the South channel, so the dialog opens for C2.
            rows.getChildAt(1).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(R.id.et_channel_desc);
            // The dialog starts from the row's current description.
            assertEquals("South", input.getText().toString());
            // The surrounding spaces are deliberate: the expected request below has "South gate"
            // without them, so the text is trimmed before it is sent.
            input.setText(" South gate ");
            dialog.findViewById(R.id.ld_btn_ok).performClick();
            // The expected text is the path plus the query with an unencoded space, which is the
            // form nextRequest returns.
            assertEquals("phone/channeldefine/modify?channelId=" + C2 + "&channelDesc=South gate",
                    backEnd.nextRequest("phone/channeldefine/modify"));
            // The dialog closes only after the code 0 reply has been handled.
            waitFor(() -> !dialog.isShowing());

            // The push line names one channel, so only that channel is fetched again, not the
            // whole list.
            MessageDispatcher.getInstance().onMessage("ChannelDefineItemChanged channelId=" + C2);
            assertEquals("phone/channeldefine/loadOne?channelId=" + C2,
                    backEnd.nextRequest("phone/channeldefine/loadOne"));
            // Row 0 keeps "North", which shows that only the named row was redrawn.
            waitFor(() -> descriptions(rows).equals("North|South gate"));
        }
    }

    @Test
    public void resetDeletesEachChannelThenReloads() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/channeldefine/loadAll", CHANNELS);
            // One delete reply with code 0 serves every per-channel delete the reset sends.
            backEnd.reply("phone/channeldefine/delete", "{\"code\":0}");
            ChannelDefineActivity activity = open(R.id.channel_define_layout, ChannelDefineActivity.class, device());
            RecyclerView rows = activity.findViewById(R.id.channel_list_rv);
            waitFor(() -> descriptions(rows).equals("North|South"));
            // Consumes the first load so that the loadAll read at the end is the reload after the
            // reset and not this initial load.
            backEnd.nextRequest("phone/channeldefine/loadAll");

            shadowOf(activity).clickMenuItem(R.id.action_reset_channel);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // each channel follows a short pause after the previous one succeeded
            for (int i = 0; i < 250; i++) {
                // Each pass moves the looper clock 50 ms and runs what is due, and the real sleep
                // gives the back end's replies time to arrive. 250 passes come to 12.5 s of looper
                // time and about 5 s of wall time before the checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // The deletes go out in list order, C1 first and then C2.
            assertEquals("phone/channeldefine/delete?channelId=" + C1,
                    backEnd.nextRequest("phone/channeldefine/delete"));
            assertEquals("phone/channeldefine/delete?channelId=" + C2,
                    backEnd.nextRequest("phone/channeldefine/delete"));
            // The reload asks for the whole list again by device id.
            assertEquals("phone/channeldefine/loadAll?deviceId=" + device().getDeviceId(),
                    backEnd.nextRequest("phone/channeldefine/loadAll"));
        }
    }

    /**
     * Lays the list out, then joins the description text of each drawn row with "|". Two rows give
     * "North|South", and an empty list gives "". It is cheap enough to run on every waitFor poll.
     */
    static String descriptions(RecyclerView rows) {
        // Without a layout pass the RecyclerView may have no child views yet, or stale ones.
        layout(rows);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView description = rows.getChildAt(i).findViewById(R.id.channel_define_description);
            text.append(i == 0 ? "" : "|").append(description.getText());
        }
        return text.toString();
    }
}
