/*
 * Turns a scanned code into a device lookup. Camera results arrive through onScanQRCodeSuccess,
 * and gallery images come back through onActivityResult and are decoded in QrDecodeTask; both go
 * through handleScanResult, which parses the text, shows loading and calls the presenter's
 * queryDevice. onDeviceFound and onQueryFailed end that loading state: the first opens the rebind
 * screen, whose OK result finishes this screen, and the second restarts scanning. The flash
 * button's state lives only in flashOn.
 */
package com.ralbebex.android.main.qrcode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralbebex.android.binding.QrScanBaseBinding;
import com.ralbebex.android.main.qrcode.manualinput.CheckDeviceSerialActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.ImageLoaderUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

/**
 * Adds a device by scanning its code with the camera or from a gallery image. The code holds the
 * device serial, optionally followed by its verify code (separated by a comma, semicolon or white
 * space). The device is looked up, and a found device goes on to the rebind screen.
 */
public class QRCodeScanActivity extends BaseActivity<DeviceQueryPresenter, QrScanBaseBinding> implements QRCodeView.Delegate, View.OnClickListener {

    /**
     * Flipped on each flash button click so the next click does the opposite; it starts off.
     */
    private boolean flashOn = false;
    /**
     * Held so that onDestroy can cancel a decode still running; only the latest task is kept.
     */
    private QrDecodeTask decodeTask;

    public static void start(FragmentActivity activity) {
        Intent starter = new Intent(activity, QRCodeScanActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected DeviceQueryPresenter createPresenter() {
        return new DeviceQueryPresenter();
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.scan_device_code));
        getBinding().zxingView.b();
        getBinding().zxingView.setDelegate(this);
        // The same reset used after each rejected or failed result, so the first scan starts like
        // a retry.
        resetScanner();

        getBinding().bottomLayoutInclude.optionalEntry.setVisibility(View.VISIBLE);
        getBinding().bottomLayoutInclude.optionalEntry.setOnClickListener(this);
        getBinding().bottomLayoutInclude.openFlashLight.setOnClickListener(this);
        getBinding().bottomLayoutInclude.chooseFromPhoto.setOnClickListener(this);
    }

    /**
     * When no vibrator service is returned, a success tip is shown instead, so each accepted scan
     * gives some feedback; a vibration lasts 200 ms.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator == null) {
            Tip.success(R.string.scan_success);
        } else {
            vibrator.vibrate(200);
        }
    }

    private void resetScanner() {
        getBinding().zxingView.h();
        getBinding().zxingView.g();
        getBinding().zxingView.i();
    }

    private void showNoLegalInfo() {
        Toast.makeText(this, R.string.there_is_no_legal_info, Toast.LENGTH_SHORT).show();
        resetScanner();
    }

    /**
     * Splits the scanned text into the serial and the verify code and queries the device. Empty
     * text, including a failed image decode, restarts scanning.
     */
    private void handleScanResult(String result) {
        // A null result from a failed image decode and text of only white space are both rejected
        // here.
        if (result == null || TextUtils.isEmpty(result.trim())) {
            showNoLegalInfo();
            return;
        }
        // With a limit of 2, only the first run of separators splits: "ABC123, 99 88" gives serial
        // "ABC123" and verify code "99 88", and "ABC123" alone gives an empty verify code. Text
        // that begins with a comma or semicolon gives an empty serial.
        String[] parts = result.trim().split("[,;\\s]+", 2);
        String serial = parts[0];
        String verifyCode = parts.length > 1 ? parts[1].trim() : "";
        // Feedback comes as soon as the text is accepted, before the lookup answers.
        vibrate();
        showLoading();
        getPresenter().queryDevice(serial, verifyCode);
    }

    /**
     * The serial and verify code parsed in handleScanResult go on with the found device.
     */
    void onDeviceFound(String serial, String verifyCode, UnderDevicBean device) {
        hideLoading();
        RebindDeviceActivity.start(this, serial, verifyCode, device);
    }

    /**
     * After the error tip, scanning restarts so the user can try another code.
     */
    void onQueryFailed(String message) {
        hideLoading();
        Tip.error(message);
        resetScanner();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleScanResult(result);
    }

    /**
     * Only a toast is shown; nothing here retries opening the camera.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, getString(R.string.fail_to_open_camera), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0 is the rebind screen: once the device is added, scanning is done.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                finish();
            }
            return;
        }
        // These run for every result other than the rebind screen's, including a cancelled picker
        // that returns no intent.
        getBinding().zxingView.h();
        getBinding().zxingView.g();
        if (intent == null) {
            return;
        }
        // Only request 200, the image grid launched from onClick, with result code 1004 is
        // decoded, and only the first picked image is used.
        if (requestCode == 200 && resultCode == 1004) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
            if (images != null && !images.isEmpty()) {
                decodeTask = new QrDecodeTask();
                decodeTask.execute(images.get(0).path);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manual_input_id:
                CheckDeviceSerialActivity.start(this);
                break;
            case R.id.choose_from_photo:
                ImagePicker.getInstance().a();
                ImagePicker.getInstance().b(false);
                ImagePicker.getInstance().a(true);
                ImagePicker.getInstance().c(false);
                ImagePicker.getInstance().b(400);
                ImagePicker.getInstance().c(1000);
                Intent intent = new Intent(QRCodeScanActivity.this, ImageGridActivity.class);
                // Request code 200 is the one onActivityResult checks for picked images.
                startActivityForResult(intent, 200);
                break;
            case R.id.open_flash_light:
                // Without a camera flash, the button only shows a long toast, and flashOn stays
                // false.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    if (flashOn) {
                        getBinding().zxingView.c();
                        ImageLoaderUtils.loadResId(R.drawable.pic_flashlight, getBinding().bottomLayoutInclude.ivFlashLight);
                        flashOn = false;
                    } else {
                        getBinding().zxingView.f();
                        ImageLoaderUtils.loadResId(R.drawable.pic_flashlight_true, getBinding().bottomLayoutInclude.ivFlashLight);
                        flashOn = true;
                    }
                } else {
                    Toast.makeText(this, R.string.unsupport_flash_light, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImagePicker.getInstance().a();
        getBinding().zxingView.e();
        super.onDestroy();
        // cancel(true) stops onPostExecute from running, so a late decode cannot start a query for
        // a destroyed screen.
        if (decodeTask != null) {
            decodeTask.cancel(true);
        }
    }

    @Override
    protected void onRestart() {
        // Coming back from manual input, the picker or the rebind screen restarts scanning.
        resetScanner();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        getBinding().zxingView.j();
        super.onStop();
    }

    /**
     * Decodes the image at the given file path; its result goes through the same handling as a
     * camera scan.
     */
    private class QrDecodeTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread; the decoded text, or null when none is found, goes to
            // onPostExecute.
            return QRCodeDecoder.syncDecodeQRCode(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, so handleScanResult may touch views and start the query.
            handleScanResult(s);
        }
    }
}
