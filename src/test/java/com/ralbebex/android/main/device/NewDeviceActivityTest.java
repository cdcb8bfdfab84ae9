/*
 * Opens NewDeviceActivity with one fixed device passed as a parcelable extra. It checks the texts
 * in the detail container, the project-name lookup against the stub and copying the serial to the
 * clipboard. It also checks two navigation taps: more detail carries the same device, and the
 * alert panel opens an activity whose toolbar title is the device name. open keeps the controller
 * in a field so tearDown can destroy the activity after each test.
 */
package com.ralbebex.android.main.device;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ralbebex.android.main.device.detail.more.MoreDeviceDetailActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * The device detail screen: the device's name, state, channels, location and readings, its
 * project's name as loaded from the server, copying the serial, and the links to more info and
 * to the device's alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceActivityTest {

    /**
     * Each value maps to an asserted text: online gives the onLine string, 8 channels gives "8",
     * the coordinates are printed to six decimals, and 6.0 A of current gives the power reading.
     */
    private static UnderDevicBean device() {
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId("d42");
        device.setDeviceName("Lamp 42");
        device.setDeviceSerial("pavt-0042");
        device.setBelongProject("p1");
        device.setOnline(true);
        device.setChannelNum(8);
        device.setGaodeLatitude(30.25);
        device.setGaodeLongitude(120.5);
        device.setTotalCurrent(6.0);
        device.setEditable(true);
        return device;
    }

    /**
     * Assigned only by open; every test must call open, because tearDown dereferences this field.
     */
    private ActivityController<NewDeviceActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    private NewDeviceActivity open() {
        // The screen reads the device from the extra key parcelable_key_device_bean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceActivity.class)
                .putExtra("parcelable_key_device_bean", device());
        controller = Robolectric.buildActivity(NewDeviceActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void detailShowsDeviceAndItsProjectAndCopiesSerial() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The reply is registered before open because the project lookup starts during setup.
            backEnd.reply("phone/lampproject/loadOne", "{\"code\":0,\"data\":{\"projectId\":\"p1\",\"projectName\":\"East Gate\"}}");
            NewDeviceActivity activity = open();

            // The project lookup uses the device's belongProject value, p1.
            assertEquals("phone/lampproject/loadOne?projectId=p1", backEnd.nextRequest("phone/lampproject/loadOne"));
            TextView project = activity.findViewById(R.id.device_belong_project_name);
            // The project name arrives after the request, so the test waits for it before checking
            // the other fields.
            waitFor(() -> "East Gate".equals(project.getText().toString()));
            assertEquals("East Gate", project.getText().toString());
            assertEquals("Lamp 42", text(activity, R.id.device_name));
            assertEquals(activity.getString(R.string.onLine), text(activity, R.id.device_status));
            assertEquals("8", text(activity, R.id.device_channel_num));
            // The expected text uses String.format with the default locale and six decimals, for
            // example 120.5 becomes 120.500000 under a dot-decimal locale.
            assertEquals(String.format(Locale.getDefault(), "%.6f", 120.5), text(activity, R.id.device_location_lon));
            assertEquals(String.format(Locale.getDefault(), "%.6f", 30.25), text(activity, R.id.device_location_lat));
            // 6 A at 220 V
            assertTrue(text(activity, R.id.device_total_power), text(activity, R.id.device_total_power).endsWith("1.32kW"));

            // A click on the serial puts the serial as the first item of the primary clip.
            activity.findViewById(R.id.device_serial_num).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("pavt-0042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            activity.findViewById(R.id.more_device_detail).performClick();
            Intent more = shadowOf(activity).getNextStartedActivity();
            assertEquals(MoreDeviceDetailActivity.class.getName(), more.getComponent().getClassName());
            // The more-detail intent carries the device at the top level under the same key as the
            // screen's own extra.
            assertEquals("d42", ((UnderDevicBean) more.getParcelableExtra("parcelable_key_device_bean")).getDeviceId());
        }
    }

    @Test
    public void alertPanelOpensAlertCenterForThisDevice() throws Exception {
        // No backend stub is opened; this test looks only at the started intent and the screen it
        // opens.
        NewDeviceActivity activity = open();
        activity.findViewById(R.id.detail_ll_alert_records).performClick();
        Intent alerts = shadowOf(activity).getNextStartedActivity();
        // Here the device travels inside a bundle stored under key_bundle, not as a top-level
        // extra.
        Bundle args = alerts.getBundleExtra("key_bundle");
        assertEquals("d42", ((UnderDevicBean) args.getParcelable("parcelable_key_device_bean")).getDeviceId());

        // The target class is taken from the intent by name, so the test follows whatever activity
        // the panel starts; the cast is unchecked.
        android.app.Activity center = Robolectric.buildActivity(
                (Class<? extends android.app.Activity>) Class.forName(alerts.getComponent().getClassName()), alerts)
                .setup().get();
        // Idling the main looper runs posted work before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = center.findViewById(R.id.alert_toolbar);
        assertEquals("Lamp 42", String.valueOf(toolbar.getTitle()));
    }

    /**
     * Searches inside container_detail only, so an id that is reused outside the detail container
     * is not matched.
     */
    private static String text(NewDeviceActivity activity, int id) {
        return ((TextView) activity.findViewById(R.id.container_detail).findViewById(id)).getText().toString();
    }
}
