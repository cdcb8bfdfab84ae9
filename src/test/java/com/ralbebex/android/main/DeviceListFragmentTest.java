/*
 * Checks the device tab of MainActivity against a local back end that serves a compressed list of
 * three devices: their sort order, the add button, the online filter, search and the channel
 * explanation dialog. The whitelist and module list are set before MainActivity is built so that
 * the device tab and its fragment tagged "device" exist. Loading and filtering finish
 * asynchronously, so each check polls names(), which reads the fragment's current devices, through
 * waitFor until the expected list appears.
 */
package com.ralbebex.android.main;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.row;
import static com.ralbebex.common.network.LocalBackEnd.gzipBase64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Device tab: the compressed device list is shown by name, the Home "online" statistic (bus
 * code 12) opens the tab filtered to online devices, a search narrows it by name or serial, and a
 * row's info icon explains each channel's work status and command.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListFragmentTest {

    @Test
    public void deviceTabListsFiltersSearchesAndExplainsStatus() throws Exception {
        // The device load permission must already be on the whitelist when the activity is built,
        // because tabs whose permission is missing are left out of the bottom bar.
        PackageWhitelist.setPackages(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList("phone:underdevice:loadAll")));
        Preferences.putString("23", "home,device");
        // The JSON order is Lamp B, Lamp A, Gate C, so the sorted result proves the fragment
        // reorders the list. d2 is the only offline device, and d1 is the only device with a work
        // status and a command.
        String devices = "[{\"deviceId\":\"d1\",\"deviceName\":\"Lamp B\",\"deviceSerial\":\"pavt-0001\","
                + "\"isOnline\":true,\"workStatus\":\"03\",\"currentCommand\":\"01\"},"
                + "{\"deviceId\":\"d2\",\"deviceName\":\"Lamp A\",\"deviceSerial\":\"pavt-0002\",\"isOnline\":false},"
                + "{\"deviceId\":\"d3\",\"deviceName\":\"Gate C\",\"deviceSerial\":\"pavt-0777\",\"isOnline\":true}]";

        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The reply is registered before the activity exists so that the fragment's first load
            // finds it. The data field holds the device JSON gzipped and then base64 encoded
            // rather than a plain array.
            backEnd.reply("phone/underdevice/loadAll70", "{\"code\":0,\"data\":\"" + gzipBase64(devices) + "\"}");
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // Runs the work that setup posted to the main looper before the fragment is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            DeviceListFragment fragment =
                    (DeviceListFragment) activity.getSupportFragmentManager().findFragmentByTag("device");
            waitFor(() -> names(fragment).size() == 3);
            // sorted by name
            assertEquals("[Gate C, Lamp A, Lamp B]", names(fragment).toString());
            // the round button shows an image and says what it does
            FloatingActionButton add = fragment.getView().findViewById(R.id.device_fab);
            assertNotNull(add.getDrawable());
            assertEquals(activity.getString(R.string.guide_add_new_device), String.valueOf(add.getContentDescription()));

            EventBusHelper.post(EventMessage.create(12));
            // The offline d2 (Lamp A) drops out, which leaves 2 of the 3 devices.
            waitFor(() -> names(fragment).size() == 2);
            assertEquals("[Gate C, Lamp B]", names(fragment).toString());
            // Finishes the fragment transaction the event may have queued, so that isVisible
            // reflects the tab that is now shown.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(fragment.isVisible());
            assertEquals(activity.getString(R.string.online_device),
                    ((TextView) fragment.getView().findViewById(R.id.tv_device_status)).getText().toString());

            // "0777" occurs only in d3's serial pavt-0777, so one device remains.
            fragment.onQueryTextChange("0777");
            waitFor(() -> names(fragment).size() == 1);
            assertEquals("Gate C", names(fragment).get(0));
            fragment.onQueryTextChange("lamp  b");
            // The name is checked as well as the size, because the previous result also had one
            // row and a size check alone would pass at once. Lower case and a doubled space must
            // still find "Lamp B".
            waitFor(() -> names(fragment).size() == 1 && names(fragment).get(0).equals("Lamp B"));

            RecyclerView list = fragment.getView().findViewById(R.id.device_list_rv);
            // Row 0 is Lamp B (d1), the only device left and the one with status "03" and command
            // "01".
            View row = row(list, 0);
            row.findViewById(R.id.iv_command_info).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            RecyclerView channels = dialog.findViewById(R.id.rv_channels);
            // Status "03" yields exactly two channel rows.
            assertEquals(2, channels.getAdapter().getItemCount());
            // status "03": channel 1 auto mode closed, channel 2 manual mode open; command "01"
            View first = row(channels, 0);
            View second = row(channels, 1);
            // Each channel label is the loop string followed by its 1-based number.
            assertEquals(activity.getString(R.string.loop) + "1", text(first, R.id.explain_tv_channel));
            assertEquals(activity.getString(R.string.auto_mode) + " " + activity.getString(R.string.close_state),
                    text(first, R.id.explain_tv_status));
            assertEquals("OFF", text(first, R.id.explain_tv_command));
            assertEquals(activity.getString(R.string.manual_mode) + " " + activity.getString(R.string.open_state),
                    text(second, R.id.explain_tv_status));
            assertEquals("ON", text(second, R.id.explain_tv_command));
            // The activity is destroyed while the back end is still open, before
            // try-with-resources closes it.
            controller.destroy();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns an empty list while getDevices() is still null, so the waitFor conditions evaluate
     * to false instead of throwing before the first load finishes.
     */
    private static ArrayList<String> names(DeviceListFragment fragment) {
        ArrayList<String> names = new ArrayList<>();
        if (fragment.getDevices() != null) {
            for (UnderDevicBean device : fragment.getDevices()) {
                names.add(device.getDeviceName());
            }
        }
        return names;
    }
}
