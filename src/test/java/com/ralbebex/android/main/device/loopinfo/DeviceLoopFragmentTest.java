package com.ralbebex.android.main.device.loopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Timestamp;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loop panel of the device screen (J43): live channel currents are shown against the channel
 * thresholds (out of range in red) and the project's offline-command sync state; and the
 * predefined commands (J44): the list opens on tap, "init" asks the server to rebuild it for the
 * device's channel count, and the row menu deletes one command by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoopFragmentTest {
    public static final String DEVICE = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";
    static final String PROJECT = "1a2b3c4d-0000-4e5f-8a9b-abcdefabcdef";

    @Test
    public void loopPanelShowsCurrentsAgainstThresholdsAndOfflineSyncState() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/onlinedevice/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"onlineId\":\"old\",\"creationTime\":\"2026-01-01 08:00:00.000\"},"
                    + "{\"onlineId\":\"new\",\"creationTime\":\"2026-03-01 08:00:00.000\"}]}}");
            backEnd.reply("phone/onlinedevice/realVoltageCurrent", "{\"code\":0,\"data\":{\"cpvcList\":["
                    + "{\"channel\":\"01\",\"phase\":\"A\",\"voltage\":220,\"current\":1.5},"
                    + "{\"channel\":\"02\",\"phase\":\"B\",\"voltage\":221,\"current\":9}]}}");
            backEnd.reply("phone/channeldefine/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"channelId\":\"c1\",\"channelOrder\":1,\"electricCurrentMin\":0.5,\"electricCurrentMax\":2},"
                    + "{\"channelId\":\"c2\",\"channelOrder\":2,\"electricCurrentMin\":0.5,\"electricCurrentMax\":2}]}}");
            backEnd.reply("phone/lampproject/loadOne", "{\"code\":0,\"data\":{\"projectId\":\"" + PROJECT
                    + "\",\"offlineSequenceRebuildTime\":1767225600000}}");
            UnderDevicBean device = device();
            device.setServerUpdateTime(new Timestamp(1000L));
            device.setDeviceUpdateTime(new Timestamp(2000L));
            View panel = open(device);

            // the newest online record's readings are asked for
            assertEquals("phone/onlinedevice/realVoltageCurrent?onlineId=new",
                    backEnd.nextRequest("phone/onlinedevice/realVoltageCurrent"));
            RecyclerView rows = panel.findViewById(R.id.channel_rv_current);
            waitFor(() -> layout(rows).getChildCount() == 2
                    && text(rows.getChildAt(1), R.id.tv_threshold).equals("0.5A (- 2.0A)"));
            assertEquals("1", text(rows.getChildAt(0), R.id.tv_channel));
            assertEquals("1.5A", text(rows.getChildAt(0), R.id.tv_current_voltage));
            assertEquals(0, background(rows.getChildAt(0)));
            assertEquals(0xFFF44336, background(rows.getChildAt(1)));
            assertEquals(View.GONE, panel.findViewById(R.id.loop_ll_voltage_current).getVisibility());

            TextView offline = panel.findViewById(R.id.project_detail_tv_time_offline);
            waitFor(() -> offline.getText().toString().endsWith("（已同步）"));
        }
    }

    @Test
    public void predefinedCommandsOpenInitialiseAndDelete() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/predefinecommand/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"defineId\":\"d1\",\"defineName\":\"All on\",\"openCommand\":\"1111*\"},"
                    + "{\"defineId\":\"d2\",\"defineName\":\"Half\",\"openCommand\":\"1010*\"}]}}");
            backEnd.reply("phone/predefinecommand/initialize", "{\"code\":0,\"message\":\"ok\"}");
            backEnd.reply("phone/predefinecommand/delete", "{\"code\":0,\"message\":\"ok\"}");
            View panel = open(device());

            panel.findViewById(R.id.predefined_command_layout).performClick();
            RecyclerView list = panel.findViewById(R.id.predefined_command_rv);
            waitFor(() -> layout(list).getChildCount() == 2);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals("Half", text(list.getChildAt(1), R.id.predefine_name));

            panel.findViewById(R.id.init_predefine_command_layout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            assertEquals("phone/predefinecommand/initialize?deviceId=" + DEVICE + "&channelNum=2",
                    backEnd.nextRequest("phone/predefinecommand/initialize"));
            assertNotNull(backEnd.nextRequest("phone/predefinecommand/loadByDevice"));

            waitFor(() -> layout(list).getChildCount() == 2);
            list.getChildAt(1).findViewById(R.id.predefine_iv_more).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
            assertEquals("phone/predefinecommand/delete?defineId=d2",
                    backEnd.nextRequest("phone/predefinecommand/delete"));
        }
    }

    /** a two-channel device whose live currents are all checked against thresholds */
    public static UnderDevicBean device() {
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId(DEVICE);
        device.setDeviceName("Gate lamp");
        device.setBelongProject(PROJECT);
        device.setChannelNum(2);
        device.setEditable(true);
        device.setVoltageCurrentEnable(true);
        device.setCurrentCommand("11");
        return device;
    }

    private static View open(UnderDevicBean device) throws IOException {
        return openDevice(device).findViewById(R.id.container_loop);
    }

    /**
     * The device screen as a device row opens it, signed in (without a session the socket sign-in
     * resets it and drops the push listeners); the push socket points at a closed local port.
     */
    public static NewDeviceActivity openDevice(UnderDevicBean device) throws IOException {
        Preferences.putString("01", "test-session");
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "127.0.0.1");
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Preferences.putInt("DEBUG_PUSH_PORT", closed.getLocalPort());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceActivity.class)
                .putExtra("parcelable_key_device_bean", device);
        return Robolectric.buildActivity(NewDeviceActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        signOut();
    }

    /** drops what openDevice stored (the preferences outlive a test) */
    public static void signOut() {
        Preferences.putString("01", "");
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "");
        Preferences.putInt("DEBUG_PUSH_PORT", -1);
    }

    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.ll_root).getBackground()).getColor();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
