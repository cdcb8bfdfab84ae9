/*
 * Checks the manual-serial lookup twice against one local back end: first with a reply carrying a
 * non-zero code, then, after the reply is replaced, with a reply carrying code 0 and device data.
 * The same activity and next button are reused, so the second click runs while the error tip is
 * still showing.
 */
package com.ralbebex.android.main.qrcode.manualinput;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.qrcode.QRCodeScanActivityTest.nextScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a device by typing its serial: the serial is checked on the server; an unknown one shows
 * the server's message on the screen, a known one goes on to the rebind wizard without a verify
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckDeviceSerialActivityTest {

    @Test
    public void typedSerialIsCheckedAndFoundDeviceGoesToRebind() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/loadDeviceByManualDeviceSerial",
                    "{\"code\":3,\"message\":\"no such device\"}");
            CheckDeviceSerialActivity activity = Robolectric.buildActivity(CheckDeviceSerialActivity.class).setup().get();
            EditText serial = activity.findViewById(R.id.et_device_id);
            TextView result = activity.findViewById(R.id.check_result_tip);

            // The padded serial is sent trimmed: " pavt-0099 " becomes deviceSerial=pavt-0099 in
            // the exact request string asserted below.
            serial.setText(" pavt-0099 ");
            activity.findViewById(R.id.next_step).performClick();
            assertEquals("phone/underdevice/loadDeviceByManualDeviceSerial?deviceSerial=pavt-0099",
                    backEnd.nextRequest("phone/underdevice/loadDeviceByManualDeviceSerial"));
            // The tip appears only after the reply is handled, hence the wait before the
            // visibility and text checks.
            waitFor(() -> result.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, result.getVisibility());
            // endsWith allows the screen to put its own prefix before the server's message.
            assertEquals(true, result.getText().toString().endsWith("no such device"));

            // Registering a new reply on the same path makes the next lookup succeed with deviceId
            // d99.
            backEnd.reply("phone/underdevice/loadDeviceByManualDeviceSerial",
                    "{\"code\":0,\"data\":{\"deviceId\":\"d99\",\"deviceSerial\":\"pavt-0099\"}}");
            activity.findViewById(R.id.next_step).performClick();
            Intent next = nextScreen(activity);
            assertEquals(RebindDeviceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("pavt-0099", next.getStringExtra("DEVICE_SERAIL"));
            // The verify code is passed as an empty string, not left out, so getStringExtra
            // returns "" rather than null.
            assertEquals("", next.getStringExtra("VERIFY_CODE"));
        }
    }
}
