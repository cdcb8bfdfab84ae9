package com.ralbebex.android.main.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Adding a device by its code: the scanned "serial,verify code" is looked up on the server with
 * both parts, and the device found goes on to the rebind wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    @Test
    public void scannedCodeIsLookedUpAndFoundDeviceGoesToRebind() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/loadDeviceByDeviceSerial",
                    "{\"code\":0,\"data\":{\"deviceId\":\"d42\",\"deviceName\":\"Lamp 42\",\"deviceSerial\":\"pavt-0042\"}}");
            QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();

            ZXingView scanner = activity.findViewById(R.id.zxingview);
            scanner.onPreviewFrame(qrBitmap("pavt-0042, 8F3K"));

            assertEquals("phone/underdevice/loadDeviceByDeviceSerial?deviceSerial=pavt-0042&verifyCode=8F3K",
                    backEnd.nextRequest("phone/underdevice/loadDeviceByDeviceSerial"));
            Intent next = nextScreen(activity);
            assertEquals(RebindDeviceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("pavt-0042", next.getStringExtra("DEVICE_SERAIL"));
            assertEquals("8F3K", next.getStringExtra("VERIFY_CODE"));
            UnderDevicBean device = next.getParcelableExtra("parcelable_key_device_bean");
            assertEquals("Lamp 42", device.getDeviceName());
        }
    }

    /**
     * Waits, running the main looper, for the next screen the activity starts; the push socket,
     * having no session here, may ask for the login screen first (an intent without a component).
     */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null;
            Thread.sleep(10);
        }
        assertNotNull(next);
        return next;
    }

    /** A picture of the QR code holding text, as the camera would hand it to the scanner view. */
    public static Bitmap qrBitmap(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 240, i / 240) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 240, 0, 0, 240, 240);
        return bitmap;
    }
}
