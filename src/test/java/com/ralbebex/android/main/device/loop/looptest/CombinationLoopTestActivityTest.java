/*
 * Exercises the combination loop test screen on a device with three channels, where tapping cards
 * selects channels and "begin" sends every selected channel id in one combinedTest request. It
 * reuses the live-reading stubs and the text helper of SingleLoopTestActivityTest, and then
 * replaces the channel list with three rows. A single test walks through the sequence of
 * selecting, starting, reversing the selection, applying a push redraw and ending the test, so
 * each step depends on the state the step before it left.
 */
package com.ralbebex.android.main.device.loop.looptest;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.loop.looptest.SingleLoopTestActivityTest.reply;
import static com.ralbebex.android.main.device.loop.looptest.SingleLoopTestActivityTest.text;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C1;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.C2;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.DEVICE;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.device;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.layout;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.open;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The combination loop test as the loop panel opens it: the tapped channels are sent
 * together for the test, "reverse" inverts the selection, a ChannelDefineItemChanged line redraws
 * that channel, and ending the test tells the server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CombinationLoopTestActivityTest {
    /**
     * The id of the third channel, used next to the shared C1 and C2 in this file's three-row
     * list.
     */
    static final String C3 = "11111111-2222-4333-8444-555555555503";

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void selectedChannelsAreTestedTogether() throws Exception {
        // Signs in before the screen is opened.
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Registers the shared stubs for the channel list, the online record and the live
            // readings.
            reply(backEnd);
            // This three-row list is set after reply(backEnd), and the wait below for three cards
            // with East in row 2 relies on this list being the one served.
            backEnd.reply("phone/channeldefine/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"channelId\":\"" + C1 + "\",\"channelOrder\":1,\"channelDescription\":\"North\"},"
                    + "{\"channelId\":\"" + C2 + "\",\"channelOrder\":2,\"channelDescription\":\"South\"},"
                    + "{\"channelId\":\"" + C3 + "\",\"channelOrder\":3,\"channelDescription\":\"East\"}]}}");
            backEnd.reply("phone/channeldefine/combinedTest", "{\"code\":0,\"message\":\"started\"}");
            backEnd.reply("phone/channeldefine/loadOne", "{\"code\":0,\"data\":{\"channelId\":\"" + C2
                    + "\",\"channelOrder\":2,\"channelDescription\":\"South gate\"}}");
            backEnd.reply("phone/channeldefine/finishTest", "{\"code\":0}");
            UnderDevicBean device = device();
            // Three channels, matching the three rows above.
            device.setChannelNum(3);
            CombinationLoopTestActivity activity = open(R.id.combinational_loop_layout,
                    CombinationLoopTestActivity.class, device);
            RecyclerView cards = activity.findViewById(R.id.combined_loop_test_list_rv);
            // Waits for the third card's description as well as the count, so the cards are filled
            // in and not just laid out.
            waitFor(() -> layout(cards).getChildCount() == 3
                    && text(cards, 2, R.id.channel_define_description).equals("East"));

            // Tapping a card toggles its selection; cards 0 and 2 are C1 and C3.
            cards.getChildAt(0).performClick();
            cards.getChildAt(2).performClick();
            // Layout runs first so the card's checkbox shows the new state.
            assertTrue(((CompoundButton) layout(cards).getChildAt(2).findViewById(R.id.checkbox_channel_command)).isChecked());
            activity.findViewById(R.id.loop_begin_test).performClick();
            // One channelList parameter is sent per selected channel, in list order, so C1 comes
            // before C3.
            assertEquals("phone/channeldefine/combinedTest?deviceId=" + DEVICE
                            + "&channelList=" + C1 + "&channelList=" + C3,
                    backEnd.nextRequest("phone/channeldefine/combinedTest"));

            // Reversing the selection {0, 2} leaves only card 1, so the next start sends C2 alone.
            activity.findViewById(R.id.radio_select_reverse).performClick();
            activity.findViewById(R.id.loop_begin_test).performClick();
            assertEquals("phone/channeldefine/combinedTest?deviceId=" + DEVICE + "&channelList=" + C2,
                    backEnd.nextRequest("phone/channeldefine/combinedTest"));

            // A push for C2 refetches that one channel, and card 1 then shows the new description.
            MessageDispatcher.getInstance().onMessage("ChannelDefineItemChanged channelId=" + C2);
            assertEquals("phone/channeldefine/loadOne?channelId=" + C2,
                    backEnd.nextRequest("phone/channeldefine/loadOne"));
            waitFor(() -> text(layout(cards), 1, R.id.channel_define_description).equals("South gate"));

            // Ending asks for confirmation, and the yes button sends finishTest for the device.
            activity.findViewById(R.id.loop_end_test).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            assertEquals("phone/channeldefine/finishTest?deviceId=" + DEVICE,
                    backEnd.nextRequest("phone/channeldefine/finishTest"));
            // The screen closes after the finish reply.
            waitFor(activity::isFinishing);
        }
    }
}
