/*
 * Links two activities in one test. The rebind wizard starts the ICCID scanner, and the scanner is
 * then built from that exact started intent, so whatever the wizard put in it reaches the scanner.
 * A QR bitmap is fed straight into the scanner view's preview callback. After idling, the scanner
 * must be finishing while the wizard's device page, still alive, shows the formatted number.
 */
package com.ralbebex.android.main.qrcode.rebind;

import static com.ralbebex.android.main.qrcode.QRCodeScanActivityTest.qrBitmap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Scanning the SIM card's ICCID from the rebind wizard's device page: the scanner screen closes
 * and the page's ICCID field shows the scanned number in groups of six.
 */
@RunWith(RobolectricTestRunner.class)
public class QrIccidActivityTest {

    @Test
    public void scannedIccidFillsTheDevicePage() throws Exception {
        // There is no verify code and the device bean is empty; the device page still has to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RebindDeviceActivity.class)
                .putExtra("DEVICE_SERAIL", "pavt-0042")
                .putExtra("parcelable_key_device_bean", new UnderDevicBean());
        ActivityController<RebindDeviceActivity> controller = Robolectric.buildActivity(RebindDeviceActivity.class, intent).setup();
        RebindDeviceActivity wizard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment devicePage = null;
        // Keeps the last matching fragment. If none is attached, the click below throws a
        // NullPointerException.
        for (Fragment f : wizard.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceInfoFragment) devicePage = f;
        }
        devicePage.getView().findViewById(R.id.qr_iccid).performClick();
        // This returns the intent queued by the click, or null if nothing was started.
        Intent scan = shadowOf(wizard).getNextStartedActivity();
        assertEquals(QrIccidActivity.class.getName(), scan.getComponent().getClassName());

        ActivityController<QrIccidActivity> scan2 = Robolectric.buildActivity(QrIccidActivity.class, scan).setup();
        QrIccidActivity scanner = scan2.get();
        ((ZXingView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(qrBitmap("89860012345678901234"));
        // Idling delivers the scan result and processes the scanner's finish.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        // The 20 digits are grouped from the left in sixes: 898600, 123456, 789012, and the
        // remaining 34 form a short last group.
        assertEquals("898600 123456 789012 34",
                ((TextView) devicePage.getView().findViewById(R.id.et_iccid)).getText().toString());
        scan2.destroy();
        controller.destroy();
    }
}
