/*
 * Opens DeviceLocationModifyActivity for a device that already has map coordinates. The test
 * simulates a tap on the MapView, presses save, and compares the exact modifyLocation query and
 * the updated location text. The main looper is idled after setup and after the tap, so posted
 * work can fill the text and take the tapped point before the next step.
 */
package com.ralbebex.android.main.device.detail;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Editing a device's location: the current map coordinates are shown, a tapped point is saved for
 * the device with six decimals, and the screen then shows the saved point.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationModifyActivityTest {

    @Test
    public void tappedPointIsSavedAsDeviceLocation() throws Exception {
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId("d42");
        device.setDeviceName("Lamp 42");
        device.setGaodeLatitude(30.25);
        device.setGaodeLongitude(120.5);
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/modifyLocation", "{\"code\":0,\"message\":\"ok\"}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceLocationModifyActivity.class)
                    .putExtra("parcelable_key_device_bean", device);
            ActivityController<DeviceLocationModifyActivity> controller =
                    Robolectric.buildActivity(DeviceLocationModifyActivity.class, intent).setup();
            DeviceLocationModifyActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView location = activity.findViewById(R.id.project_detail_tv_location);
            String lng = activity.getString(R.string.longitude);
            String lat = activity.getString(R.string.latitude);
            // The stored 120.5 and 30.25 appear unpadded, longitude line first, each after a
            // full-width colon.
            assertEquals(lng + "：120.5\n" + lat + "：30.25", location.getText().toString());

            ((MapView) activity.findViewById(R.id.detail_map_mv)).getMap().performMapClick(new LatLng(31.2345678, 121.4));
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.map_location_save).performClick();

            assertEquals("phone/underdevice/modifyLocation?deviceId=d42&gaodeLatitude=31.234568&gaodeLongitude=121.400000",
                    backEnd.nextRequest("phone/underdevice/modifyLocation"));
            // The text changes only once the save reply is handled; it then shows longitude 121.4
            // unpadded but latitude with six decimals.
            waitFor(() -> location.getText().toString().contains("121.4"));
            assertEquals(lng + "：121.4\n" + lat + "：31.234568", location.getText().toString());
            // The activity is destroyed inside the try block, so it ends before the back end is
            // closed.
            controller.destroy();
        }
    }
}
