/*
 * Each test starts with open(), which creates a fresh LocalBackEnd with replies for the device,
 * its project and its preset commands. open() then builds DeviceSetupActivity from a bean holding
 * only the id and project, and waits until the name and project texts show the loaded values. The
 * tests register a reply before each click that sends a save, then compare the recorded request
 * text. tearDown relies on open() having set both fields, as each test does first.
 */
package com.ralbebex.android.main.device.detail.setup;

import static com.ralbebex.android.main.control.ControlTestSupport.enterPassword;
import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.pressKeys;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.widget.dialog.timersetup.TimerSetupFragment;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Device setup: the screen shows the device's current values and its project; a switch, a
 * renamed device or project and a typed channel count are saved for this device; the
 * password-guarded "other operations" (recover controlled mode, reconnect) and the daily timer
 * (set and clear) send this device and what was entered.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupActivityTest {

    /**
     * The screen's starting values (8 channels, the ICCID, WiFi data off) come from this reply,
     * not from the intent bean.
     */
    private static final String DEVICE = "{\"deviceId\":\"d42\",\"deviceName\":\"Lamp 42\",\"belongProject\":\"p1\","
            + "\"channelNum\":8,\"iccid\":\"89860012345678901234\",\"wifiDataEnable\":false,\"editable\":true}";

    /**
     * Set anew by open() in every test and released in tearDown.
     */
    private LocalBackEnd backEnd;
    private ActivityController<DeviceSetupActivity> controller;

    @After
    public void tearDown() {
        // The activity is destroyed before the back end it talks to is closed.
        controller.destroy();
        backEnd.close();
    }

    private DeviceSetupActivity open() throws Exception {
        backEnd = new LocalBackEnd();
        backEnd.reply("phone/underdevice/loadOne", "{\"code\":0,\"data\":" + DEVICE + "}");
        backEnd.reply("phone/lampproject/loadOne", "{\"code\":0,\"data\":{\"projectId\":\"p1\",\"projectName\":\"East Gate\"}}");
        // The single preset, c1, supplies the command 11111111 that the daily timer request
        // carries.
        backEnd.reply("phone/predefinecommand/loadByDevice", "{\"code\":0,\"data\":{\"total\":1,\"rows\":["
                + "{\"defineId\":\"c1\",\"defineName\":\"All on\",\"openCommand\":\"11111111\"}]}}");
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId("d42");
        device.setBelongProject("p1");
        // The intent bean holds only the device id and project id; every shown value comes from
        // the loadOne replies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSetupActivity.class).putExtra("device", device);
        controller = Robolectric.buildActivity(DeviceSetupActivity.class, intent).setup();
        DeviceSetupActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.device_setup_tv_device_name);
        TextView project = activity.findViewById(R.id.device_setup_tv_project_name);
        // The test waits for both loads, so no test starts before the device and the project are
        // shown.
        waitFor(() -> "Lamp 42".equals(name.getText().toString()) && "East Gate".equals(project.getText().toString()));
        return activity;
    }

    @Test
    public void setupShowsDeviceAndSavesSwitchAndName() throws Exception {
        DeviceSetupActivity activity = open();
        assertEquals("8", ((TextView) activity.findViewById(R.id.device_setup_tv_channel_number)).getText().toString());
        assertEquals("89860012345678901234", ((TextView) activity.findViewById(R.id.device_setup_tv_iccid)).getText().toString());
        CompoundButton wifi = activity.findViewById(R.id.device_setup_sw_wifi);
        assertTrue(!wifi.isChecked() && wifi.isEnabled());

        // Each save reply is registered before its click, because nextRequest reads the request
        // right after that click.
        backEnd.reply("phone/underdevice/modify64", "{\"code\":0,\"message\":\"saved\"}");
        wifi.performClick();
        String modify = backEnd.nextRequest("phone/underdevice/modify64");
        // Unlike the other saves, this request carries JSON fields. The click flips the switch
        // from false to true.
        assertTrue(modify, modify.contains("\"deviceId\":\"d42\"") && modify.contains("\"wifiDataEnable\":true"));
        // The switch ends checked, and the reply's message appears as a toast.
        waitFor(() -> wifi.isChecked() && ShadowToast.showedToast("saved"));

        backEnd.reply("phone/underdevice/modifyDeviceName", "{\"code\":0,\"message\":\"renamed\"}");
        // the name's section starts closed; its row opens it with the current name in the field
        View nameSection = activity.findViewById(R.id.device_setup_modify_device_name);
        assertEquals(View.GONE, nameSection.getVisibility());
        activity.findViewById(R.id.device_setup_ll_device_name).performClick();
        assertEquals(View.VISIBLE, nameSection.getVisibility());
        assertEquals("Lamp 42", ((TextView) activity.findViewById(R.id.device_setup_et_device_name)).getText().toString());
        ((TextView) activity.findViewById(R.id.device_setup_et_device_name)).setText("Lamp 43");
        activity.findViewById(R.id.iv_device_name_confirm).performClick();
        // The new name is sent as typed, space included, alongside the device id.
        assertEquals("phone/underdevice/modifyDeviceName?deviceId=d42&deviceName=Lamp 43",
                backEnd.nextRequest("phone/underdevice/modifyDeviceName"));
        waitFor(() -> ShadowToast.showedToast("renamed"));

        // the project row renames the device's project; an empty name gets the app's message
        activity.findViewById(R.id.device_setup_ll_project_name).performClick();
        ((TextView) activity.findViewById(R.id.device_setup_et_project_name)).setText(" ");
        activity.findViewById(R.id.iv_project_name_confirm).performClick();
        // A single space counts as empty. No request is sent, because the next modify request read
        // below is the West Gate one.
        assertEquals(activity.getString(R.string.project_cannot_be_empty), latestToast());
        backEnd.reply("phone/lampproject/modify", "{\"code\":0,\"message\":\"project renamed\"}");
        ((TextView) activity.findViewById(R.id.device_setup_et_project_name)).setText("West Gate");
        activity.findViewById(R.id.iv_project_name_confirm).performClick();
        // projectId p1 comes from the device's belongProject.
        assertEquals("phone/lampproject/modify?projectId=p1&projectName=West Gate",
                backEnd.nextRequest("phone/lampproject/modify"));
        waitFor(() -> ShadowToast.showedToast("project renamed"));

        // the channel count takes digits only: of the keys 6 and a, 6 is sent
        activity.findViewById(R.id.device_setup_ll_channel_number).performClick();
        TextView channels = activity.findViewById(R.id.device_setup_et_channel_number);
        // a count too long for a number gets the app's message
        channels.setText("99999999999");
        activity.findViewById(R.id.iv_channel_number_confirm).performClick();
        assertEquals(activity.getString(R.string.please_input_correct_channel_number), latestToast());
        channels.setText("");
        // Keys are pressed after the field is cleared, so the 6 is the only character left to
        // send.
        pressKeys(channels, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_A);
        activity.findViewById(R.id.iv_channel_number_confirm).performClick();
        assertEquals("phone/underdevice/modifyChannelNum?deviceId=d42&channelNum=6",
                backEnd.nextRequest("phone/underdevice/modifyChannelNum"));
    }

    @Test
    public void recoverAndReconnectSendThisDevice() throws Exception {
        DeviceSetupActivity activity = open();
        activity.findViewById(R.id.device_recovery_to_controlled).performClick();
        // The request carries the device id and the entered password unchanged.
        enterPassword("secret");
        assertEquals("phone/underdevice/recoveryToControlledMode?deviceId=d42&password=secret",
                backEnd.nextRequest("phone/underdevice/recoveryToControlledMode"));

        activity.findViewById(R.id.ll_setup_disconnect).performClick();
        // Reconnecting asks only for confirmation; its request carries just the device id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("phone/onlinedevice/kickOffline?deviceId=d42", backEnd.nextRequest("phone/onlinedevice/kickOffline"));
    }

    @Test
    public void dailyTimerIsSetAndCleared() throws Exception {
        DeviceSetupActivity activity = open();
        activity.findViewById(R.id.ll_setup_day_timer).performClick();
        // The looper is idled so the timer fragment is attached before the fragment list is
        // searched. The loop keeps the last match, and timer stays null if none is found, which
        // throws on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        TimerSetupFragment timer = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimerSetupFragment) timer = (TimerSetupFragment) f;
        }
        View page = timer.getView();
        RecyclerView commands = page.findViewById(R.id.dialog_rv_preset_command);
        // Waits for the preset list to load its one command and bind row 0, so the row click lands
        // on a real view.
        waitFor(() -> commands.getAdapter().getItemCount() == 1
                && commands.findViewHolderForAdapterPosition(0) != null
                && commands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_timer_command) != null);
        commands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_timer_command).performClick();
        // the time picker reports the chosen open and close times
        page.findViewById(R.id.dialog_tv_start_time).performClick();
        // onTimerSet stands in for the picker's callback: (18, 30, 0) is sent as 18:30:00 and (6,
        // 0, 0) as 06:00:00, zero-padded.
        timer.onTimerSet(18, 30, 0);
        // The back button returns from the time picker to the timer page before the end time is
        // chosen.
        page.findViewById(R.id.iv_timer_back).performClick();
        page.findViewById(R.id.dialog_tv_end_time).performClick();
        timer.onTimerSet(6, 0, 0);
        page.findViewById(R.id.iv_timer_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(R.id.dialog_et_password)).setText("secret");
        page.findViewById(R.id.tv_confirm).performClick();
        // The query order is deviceId, password, startTime, stopTime, then the chosen preset's
        // command.
        assertEquals("phone/underdevice/setDeviceDailyTimer70?deviceId=d42&password=secret"
                        + "&startTime=18:30:00&stopTime=06:00:00&command=11111111",
                backEnd.nextRequest("phone/underdevice/setDeviceDailyTimer70"));

        // Clearing the timer is also password guarded and sends only the device id and the
        // password.
        activity.findViewById(R.id.ll_setup_clear_timer).performClick();
        enterPassword("secret");
        assertEquals("phone/underdevice/cleanDeviceDailyTimer70?deviceId=d42&password=secret",
                backEnd.nextRequest("phone/underdevice/cleanDeviceDailyTimer70"));
    }
}
