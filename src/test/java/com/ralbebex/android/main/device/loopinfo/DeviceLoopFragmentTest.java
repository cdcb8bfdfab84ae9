/*
 * Robolectric tests drive the device screen's loop panel against a LocalBackEnd that answers each
 * endpoint path with a canned JSON reply and records the requests it gets, which the tests read
 * back with nextRequest. The screen tests build the two-channel bean from device() and open
 * NewDeviceActivity through openDevice, which signs in and points the push socket at a closed port
 * first. They then poll with waitFor, forcing layout on each poll, until the loaded rows appear.
 * One test binds VoltageAdapter on its own, with no screen. tearDown calls signOut so the stored
 * session and push settings do not reach the next test.
 */
package com.ralbebex.android.main.device.loopinfo;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.android.main.control.ControlTestSupport;
import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The loop panel of the device screen: live channel currents are shown against the channel
 * thresholds (out of range in red) and the project's offline-command sync state; and the
 * predefined commands: the list opens on tap, "init" asks the server to rebuild it for the
 * device's channel count, and the row menu deletes one command by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoopFragmentTest {
    /**
     * Set as the bean's device id; it appears unchanged as the deviceId query parameter of the
     * initialize request.
     */
    public static final String DEVICE = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";
    /**
     * Set as the bean's belongProject; the loadOne reply below echoes it back as projectId.
     */
    static final String PROJECT = "1a2b3c4d-0000-4e5f-8a9b-abcdefabcdef";
    /** channel ids and definitions of the two-channel device() */
    public static final String C1 = "11111111-2222-4333-8444-555555555501";
    public static final String C2 = "11111111-2222-4333-8444-555555555502";
    /**
     * A channel definition reply in the same code/data/rows envelope the backend replies below
     * use, with C1 at order 1 and C2 at order 2.
     */
    public static final String CHANNELS = "{\"code\":0,\"data\":{\"rows\":["
            + "{\"channelId\":\"" + C1 + "\",\"channelOrder\":1,\"channelName\":\"L1\",\"channelDescription\":\"North\"},"
            + "{\"channelId\":\"" + C2 + "\",\"channelOrder\":2,\"channelName\":\"L2\",\"channelDescription\":\"South\"}]}}";

    @Test
    public void loopPanelShowsCurrentsAgainstThresholdsAndOfflineSyncState() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The records are listed oldest first, so the asserted request for onlineId=new shows
            // the panel picks by creationTime and not by taking the first row.
            backEnd.reply("phone/onlinedevice/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"onlineId\":\"old\",\"creationTime\":\"2026-01-01 08:00:00.000\"},"
                    + "{\"onlineId\":\"new\",\"creationTime\":\"2026-03-01 08:00:00.000\"}]}}");
            // Channel "01" carries 1.5 A and channel "02" carries 9 A; both are checked against
            // the thresholds replied next.
            backEnd.reply("phone/onlinedevice/realVoltageCurrent", "{\"code\":0,\"data\":{\"cpvcList\":["
                    + "{\"channel\":\"01\",\"phase\":\"A\",\"voltage\":220,\"current\":1.5},"
                    + "{\"channel\":\"02\",\"phase\":\"B\",\"voltage\":221,\"current\":9}]}}");
            // Both channels allow 0.5 to 2 A, so 1.5 A on the first row is in range and 9 A on the
            // second row is above the maximum.
            backEnd.reply("phone/channeldefine/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"channelId\":\"c1\",\"channelOrder\":1,\"electricCurrentMin\":0.5,\"electricCurrentMax\":2},"
                    + "{\"channelId\":\"c2\",\"channelOrder\":2,\"electricCurrentMin\":0.5,\"electricCurrentMax\":2}]}}");
            // The panel combines this rebuild time with the device's server update time (1000 ms)
            // and device update time (2000 ms), set below, and ends the offline text with the
            // synced suffix asserted at the end of the test.
            backEnd.reply("phone/lampproject/loadOne", "{\"code\":0,\"data\":{\"projectId\":\"" + PROJECT
                    + "\",\"offlineSequenceRebuildTime\":1767225600000}}");
            UnderDevicBean device = device();
            device.setServerUpdateTime(new Timestamp(1000L));
            device.setDeviceUpdateTime(new Timestamp(2000L));
            // Returns the loop container of a freshly built device screen, so every lookup below
            // is scoped to the panel.
            View panel = open(device);

            // the newest online record's readings are asked for
            assertEquals("phone/onlinedevice/realVoltageCurrent?onlineId=new",
                    backEnd.nextRequest("phone/onlinedevice/realVoltageCurrent"));
            RecyclerView rows = panel.findViewById(R.id.channel_rv_current);
            // The wait covers both the rows being created and the second row's threshold being
            // filled in; the text is min and max formatted as "0.5A (- 2.0A)".
            waitFor(() -> layout(rows).getChildCount() == 2
                    && text(rows.getChildAt(1), R.id.tv_threshold).equals("0.5A (- 2.0A)"));
            // The reply's channel "01" is shown without its leading zero.
            assertEquals("1", text(rows.getChildAt(0), R.id.tv_channel));
            assertEquals("1.5A", text(rows.getChildAt(0), R.id.tv_current_voltage));
            // The in-range row keeps color 0, while the row at 9 A, above the 2 A maximum, takes
            // the asserted red.
            assertEquals(0, background(rows.getChildAt(0)));
            assertEquals(0xFFF44336, background(rows.getChildAt(1)));
            assertEquals(View.GONE, panel.findViewById(R.id.loop_ll_voltage_current).getVisibility());

            TextView offline = panel.findViewById(R.id.project_detail_tv_time_offline);
            // The project reply arrives on its own schedule, so the offline text is polled rather
            // than read once.
            waitFor(() -> offline.getText().toString().endsWith("（已同步）"));
        }
    }

    /** a row bound again for a channel whose check is off keeps no threshold of its last channel */
    @Test
    public void reboundCurrentRowShowsNoEarlierThreshold() {
        ChannelDefineBean define = new ChannelDefineBean();
        define.setElectricCurrentMin(0.5);
        define.setElectricCurrentMax(2.0);
        SparseArray<ChannelDefineBean> defines = new SparseArray<>();
        // The same define is stored under both keys, so a blank threshold on the second bind
        // cannot come from a missing define.
        defines.put(100, define);
        defines.put(200, define);
        UnderDevicBean device = device();
        // Replaces device()'s "11" with "10", which per the case named above leaves the first
        // channel's check on and the second's off.
        device.setCurrentCommand("10");
        VoltageAdapter adapter = new VoltageAdapter(defines, device);
        adapter.setData(Arrays.asList(new VoltageCurrentListBean.VoltageCurrentBean(),
                new VoltageCurrentListBean.VoltageCurrentBean()));
        // The beans are built empty, and their channel fields are set through the list that
        // getData returns.
        adapter.getData().get(0).channel = "01";
        adapter.getData().get(1).channel = "02";

        // A bare RecyclerView with a layout manager is enough of a parent for createViewHolder, so
        // no activity is built.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // The same holder is bound for position 0 and then for position 1, as recycling would do.
        // The second bind must clear the first row's threshold text to "" rather than leave it in
        // place.
        adapter.bindViewHolder(row, 0);
        assertEquals("0.5A (- 2.0A)", text(row.itemView, R.id.tv_threshold));
        adapter.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_threshold));
    }

    @Test
    public void predefinedCommandsOpenInitialiseAndDelete() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Rows follow the reply's order, so "Half" (d2) is the second row.
            backEnd.reply("phone/predefinecommand/loadByDevice", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"defineId\":\"d1\",\"defineName\":\"All on\",\"openCommand\":\"1111*\"},"
                    + "{\"defineId\":\"d2\",\"defineName\":\"Half\",\"openCommand\":\"1010*\"}]}}");
            backEnd.reply("phone/predefinecommand/initialize", "{\"code\":0,\"message\":\"ok\"}");
            backEnd.reply("phone/predefinecommand/delete", "{\"code\":0,\"message\":\"ok\"}");
            View panel = open(device());

            // The list loads only after this tap; the wait below covers the reply.
            panel.findViewById(R.id.predefined_command_layout).performClick();
            RecyclerView list = panel.findViewById(R.id.predefined_command_rv);
            waitFor(() -> layout(list).getChildCount() == 2);
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals("Half", text(list.getChildAt(1), R.id.predefine_name));

            panel.findViewById(R.id.init_predefine_command_layout).performClick();
            // The initialize request is sent only after the confirm dialog's yes button is
            // pressed.
            ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
            // channelNum=2 comes from setChannelNum(2) in device().
            assertEquals("phone/predefinecommand/initialize?deviceId=" + DEVICE + "&channelNum=2",
                    backEnd.nextRequest("phone/predefinecommand/initialize"));
            assertNotNull(backEnd.nextRequest("phone/predefinecommand/loadByDevice"));

            waitFor(() -> layout(list).getChildCount() == 2);
            // The second row's "more" icon opens a PopupWindow; clicking that menu's second child
            // sends a delete for the row's defineId, d2.
            list.getChildAt(1).findViewById(R.id.predefine_iv_more).performClick();
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
            assertEquals("phone/predefinecommand/delete?defineId=d2",
                    backEnd.nextRequest("phone/predefinecommand/delete"));
        }
    }

    /** a two-channel device whose live currents are all checked against thresholds */
    public static UnderDevicBean device() {
        // Two channels with currentCommand "11", which per the doc above turns on the check for
        // both channels.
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

    /**
     * Opens the device screen and returns only its loop container.
     */
    private static View open(UnderDevicBean device) throws IOException {
        return openDevice(device).findViewById(R.id.container_loop);
    }

    /** taps panelRow on the device screen's loop panel and opens the screen it starts */
    public static <T extends Activity> T open(int panelRow, Class<T> screen, UnderDevicBean device) throws Exception {
        // Clicking the row must start exactly the class asked for. That screen is then built from
        // the same intent, so it gets the same extras.
        NewDeviceActivity host = openDevice(device);
        host.findViewById(panelRow).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The device screen as a device row opens it, signed in (without a session the socket sign-in
     * resets it and drops the push listeners); the push socket points at a closed local port.
     */
    public static NewDeviceActivity openDevice(UnderDevicBean device) throws IOException {
        signIn();
        LocalBackEnd.pushToClosedPort();
        // The bean travels as a parcelable under "parcelable_key_device_bean", the same key the
        // add-ticket test uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceActivity.class)
                .putExtra("parcelable_key_device_bean", device);
        return Robolectric.buildActivity(NewDeviceActivity.class, intent).setup().get();
    }

    /**
     * Runs after each test, including a failed one, because Preferences keep values between tests.
     */
    @After
    public void tearDown() {
        signOut();
    }

    /** drops what openDevice stored (the preferences outlive a test) */
    public static void signOut() {
        // Drops the session that signIn stored. The two puts that follow reset the debug push host
        // to "" and the port to -1.
        ControlTestSupport.signOut();
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "");
        Preferences.putInt("DEBUG_PUSH_PORT", -1);
    }

    /**
     * Measures the list at exactly 1080 by 4000 and lays it out, so its adapter's rows become
     * child views. The 4000 height leaves room for every row these tests load, and getChildCount
     * only counts rows that have been laid out.
     */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Casts to TextView, so an id that names another kind of view fails with ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the row root's background as a ColorDrawable; a row with no background would fail here
     * rather than return 0.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.ll_root).getBackground()).getColor();
    }
}
