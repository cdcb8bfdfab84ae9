/*
 * Drives the rebind wizard end to end against a local back end. The test builds a device bean and
 * intent extras, signs in and queues the bind reply, then walks the three pages by finding each
 * fragment in the activity's support fragment manager. Each page is looked up only after the
 * previous page's next button has been clicked and the main looper idled. At the end the recorded
 * request is checked parameter by parameter, and the activity must finish with RESULT_OK.
 */
package com.ralbebex.android.main.qrcode;

import static com.ralbebex.android.main.control.ControlTestSupport.pressKeys;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.ralbebex.android.main.qrcode.rebind.DeviceInfoFragment;
import com.ralbebex.android.main.qrcode.rebind.ProjectInfoFragment;
import com.ralbebex.android.main.qrcode.rebind.RebindInfoCheckFragment;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rebind wizard for a scanned device: device page (name, channels, location, init switch),
 * new-project page (area and name, project takes the device location), check page; saving sends
 * everything gathered to the new-project bind request and closes the wizard with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class RebindDeviceActivityTest {

    @Test
    public void wizardBindsDeviceToNewProjectWithWhatWasEntered() throws Exception {
        UnderDevicBean device = new UnderDevicBean();
        device.setDeviceId("d42");
        device.setDeviceName("Lamp 42");
        device.setChannelNum(8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebindDeviceActivity.class)
                .putExtra("DEVICE_SERAIL", "pavt-0042")
                .putExtra("VERIFY_CODE", "8F3K")
                .putExtra("parcelable_key_device_bean", device);

        signIn();
        // The reply is registered before the wizard is built, so it is already in place when save
        // is clicked.
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/associatedDeviceToNewProjectByManual",
                    "{\"code\":0,\"message\":\"bound\"}");
            ActivityController<RebindDeviceActivity> controller =
                    Robolectric.buildActivity(RebindDeviceActivity.class, intent).setup();
            RebindDeviceActivity activity = controller.get();
            // Idling runs the posted work, so the first page's fragment has a view before it is
            // looked up.
            shadowOf(Looper.getMainLooper()).idle();

            View devicePage = fragment(activity, DeviceInfoFragment.class).getView();
            assertEquals("Lamp 42", text(devicePage, R.id.et_device_name));
            assertEquals("8", text(devicePage, R.id.et_device_channel_number));
            // the channel count takes digits only
            TextView channels = devicePage.findViewById(R.id.et_device_channel_number);
            // The field is cleared and then 6 and A are typed. Only the digit is kept, which is
            // why the check page shows 6 and the request carries channelNum=6.
            channels.setText("");
            pressKeys(channels, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_A);
            // my location fills the place, and its button can be tapped again afterwards
            AMapLocation fix = new AMapLocation("gps");
            fix.setLongitude(121.4737);
            fix.setLatitude(31.2304);
            AMapLocationClient.setSimulatedLocation(fix);
            TextView locate = devicePage.findViewById(R.id.onekey_get_location);
            locate.performClick();
            // Both conditions must hold: the location text is filled and the locate button is
            // enabled again.
            waitFor(() -> !text(devicePage, R.id.tv_device_location).isEmpty() && locate.isEnabled());
            // The simulated location is cleared so it cannot leak into later tests.
            AMapLocationClient.setSimulatedLocation(null);
            // a location picked on the map comes back as longitude, latitude
            EventBusHelper.post(new EventMessage<>(11, new double[]{120.5, 30.25}));
            shadowOf(Looper.getMainLooper()).idle();
            ((CheckBox) devicePage.findViewById(R.id.cb_init_device)).setChecked(true);
            devicePage.findViewById(R.id.device_new_project_next).performClick();
            // Idling lets the page change commit before ProjectInfoFragment is searched for.
            shadowOf(Looper.getMainLooper()).idle();

            View projectPage = fragment(activity, ProjectInfoFragment.class).getView();
            ((TextView) projectPage.findViewById(R.id.et_project_prefix)).setText("East项目");
            ((TextView) projectPage.findViewById(R.id.et_new_project_name)).setText("Gate");
            ((CheckBox) projectPage.findViewById(R.id.cb_project_use_device_location)).setChecked(true);
            // Prefix and name are joined with one space into projectDescription ("East项目" and
            // "Gate" give "East项目 Gate"), while projectName keeps just "Gate".
            projectPage.findViewById(R.id.project_info_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            View checkPage = fragment(activity, RebindInfoCheckFragment.class).getView();
            assertEquals("Gate", text(checkPage, R.id.check_info_project_name));
            assertEquals("6", text(checkPage, R.id.check_info_device_channel));
            checkPage.findViewById(R.id.check_info_save).performClick();

            // Only the shared path prefix is given here, so the startsWith check is what pins down
            // the new-project endpoint.
            String request = backEnd.nextRequest("phone/underdevice/associatedDevice");
            assertTrue(request, request.startsWith("phone/underdevice/associatedDeviceToNewProjectByManual?"));
            for (String param : new String[]{"deviceSerial=pavt-0042", "verifyCode=8F3K", "deviceName=Lamp 42",
                    "channelNum=6", "projectName=Gate", "projectDescription=East项目 Gate", "longitude=120.5",
                    "latitude=30.25", "isProjectUseDeviceLocation=true", "initDevice=true"}) {
                // Wrapping the query in & on both sides makes each check match a whole key=value
                // pair. For example, "channelNum=6" cannot match inside "channelNum=60", and the
                // first and last pairs need no special case.
                assertTrue(request, ("&" + request.substring(request.indexOf('?') + 1) + "&").contains("&" + param + "&"));
            }
            // The activity finishes only after the reply is handled, so the test waits before
            // reading the result code.
            waitFor(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            controller.destroy();
        }
    }

    /**
     * If the id is missing, this throws a NullPointerException; if the view is not a TextView, it
     * throws a ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the given type. It throws a named AssertionError
     * rather than returning null, so a page that never appeared is reported by its class name.
     */
    private static Fragment fragment(RebindDeviceActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
