/*
 * Checks the per-channel command editor, which is started for a result from the device screen and
 * rebuilt here from that intent. A command is a string with one digit per channel: '1' checks the
 * row's open button and '0' checks its close button, so "1010*" on four channels shows open,
 * close, open. Saving sends the digits without the trailing '*', twice, once as the command and
 * once as its confirmation. One test edits a predefined command and the other edits the device's
 * close command. Both use a device set to four channels to match the four channel rows.
 */
package com.ralbebex.android.main.device.loop.command.edit;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.DEVICE;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.device;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.layout;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.openDevice;
import static com.ralbebex.android.main.device.loopinfo.DeviceLoopFragmentTest.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The per-channel command editor as the loop panel opens it: a predefined command's channels
 * show with their names and open/closed states, and saving sends the edited command string; the
 * device's close command is saved for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCommandEditActivityTest {

    /**
     * Four channel rows, so the editor draws one row per channel for a device whose channel count
     * is set to 4.
     */
    private static final String CHANNELS = "{\"code\":0,\"data\":{\"rows\":["
            + "{\"channelId\":\"c1\",\"channelOrder\":1,\"channelName\":\"L1\",\"channelDescription\":\"North\"},"
            + "{\"channelId\":\"c2\",\"channelOrder\":2,\"channelName\":\"L2\",\"channelDescription\":\"South\"},"
            + "{\"channelId\":\"c3\",\"channelOrder\":3,\"channelName\":\"L3\",\"channelDescription\":\"East\"},"
            + "{\"channelId\":\"c4\",\"channelOrder\":4,\"channelName\":\"L4\",\"channelDescription\":\"West\"}]}}";

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void predefinedCommandShowsItsChannelsAndSavesTheEdit() throws Exception {
        // Signs in before the device screen is opened.
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/channeldefine/loadAll", CHANNELS);
            // One predefined command with order 3 and open command 1010*, which puts row 1 (L2) in
            // the closed state.
            backEnd.reply("phone/predefinecommand/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"defineId\":\"d1\",\"defineName\":\"Evening\",\"defineOrder\":3,\"openCommand\":\"1010*\"}]}}");
            // A code 0 reply lets the editor finish after saving.
            backEnd.reply("phone/predefinecommand/modify", "{\"code\":0,\"message\":\"ok\"}");
            // The host device screen is where the command row is tapped, and it starts the editor
            // for a result.
            NewDeviceActivity host = openDevice(fourChannels());
            host.findViewById(R.id.predefined_command_layout).performClick();
            RecyclerView commands = host.findViewById(R.id.predefined_command_rv);
            // Waits until the one predefined command row has loaded and been laid out before
            // tapping it.
            waitFor(() -> layout(commands).getChildCount() == 1);
            commands.getChildAt(0).performClick();
            // Robolectric records the start but does not run the editor, so openEditor builds it
            // from the recorded intent.
            DeviceCommandEditActivity editor = openEditor(host);

            RecyclerView rows = editor.findViewById(R.id.rv_channel_check);
            // Four rows, one per channel, matching the device's channel count of 4.
            waitFor(() -> layout(rows).getChildCount() == 4);
            assertEquals("Evening", ((EditText) editor.findViewById(R.id.tv_predefine_command_name)).getText().toString());
            // Row 1 shows the channel name L2 as its number and the description South as its name.
            assertEquals("L2", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_channel_number)).getText());
            assertEquals("South", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_channel_name)).getText());
            // Digit 0 of "1010*" is '1', so row 0 is open; digit 1 is '0', so row 1 is closed;
            // digit 2 is '1', so row 2 is open again.
            assertTrue(checked(rows.getChildAt(0), R.id.rb_open));
            assertTrue(checked(rows.getChildAt(1), R.id.rb_close));
            assertTrue(checked(rows.getChildAt(2), R.id.rb_open));

            // Opening row 1 changes the digits from 1010 to 1110.
            rows.getChildAt(1).findViewById(R.id.rb_open).performClick();
            shadowOf(editor).clickMenuItem(R.id.action_save);
            // The id, name and order are sent back unchanged, and both the command and its
            // confirmation carry 1110 without the '*' of the stored value.
            assertEquals("phone/predefinecommand/modify?defineId=d1&defineName=Evening&defineOrder=3"
                            + "&openCommand=1110&openConfirm=1110",
                    backEnd.nextRequest("phone/predefinecommand/modify"));
            // The editor finishes once the save reply arrives.
            waitFor(editor::isFinishing);
        }
    }

    @Test
    public void closeCommandIsSavedForTheDevice() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/channeldefine/loadAll", CHANNELS);
            backEnd.reply("phone/underdevice/modifyCloseCommand", "{\"code\":0,\"message\":\"ok\"}");
            UnderDevicBean device = fourChannels();
            // All four digits are '0', so every row starts closed; the check below looks at the
            // last row.
            device.setCloseCommand("0000*");
            NewDeviceActivity host = openDevice(device);
            host.findViewById(R.id.device_close_command_layout).performClick();
            DeviceCommandEditActivity editor = openEditor(host);

            RecyclerView rows = editor.findViewById(R.id.rv_channel_check);
            waitFor(() -> layout(rows).getChildCount() == 4);
            assertTrue(checked(rows.getChildAt(3), R.id.rb_close));
            // Select all sets every channel to open, which turns 0000 into 1111.
            editor.findViewById(R.id.btn_select_all).performClick();
            shadowOf(editor).clickMenuItem(R.id.action_save);
            // The close command is saved against the device id, not against a predefined command.
            assertEquals("phone/underdevice/modifyCloseCommand?deviceId=" + DEVICE
                            + "&closeCommand=1111&closeConfirm=1111",
                    backEnd.nextRequest("phone/underdevice/modifyCloseCommand"));
            waitFor(editor::isFinishing);
        }
    }

    /**
     * Takes the shared device from device() and sets its channel count to 4 to match the four
     * CHANNELS rows.
     */
    private static UnderDevicBean fourChannels() {
        UnderDevicBean device = device();
        device.setChannelNum(4);
        return device;
    }

    private static DeviceCommandEditActivity openEditor(NewDeviceActivity host) {
        // Reads the intent that the tap on the host started for a result; the assertion below
        // fails if the tap started some other screen.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DeviceCommandEditActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views and first
        // loads exist when it is returned.
        return Robolectric.buildActivity(DeviceCommandEditActivity.class, intent).setup().get();
    }

    /**
     * Reports whether the open or close radio button in a row is checked.
     */
    private static boolean checked(View row, int id) {
        return ((CompoundButton) row.findViewById(id)).isChecked();
    }
}
