/*
 * Reads an ICCID from a QR code, either from the camera view or from a photo picked in
 * ImageGridActivity. Any non-empty result triggers a vibration, is posted on EventBus as
 * EventMessage code 4 for DeviceInfoFragment, and closes the activity. An empty result shows a
 * toast and restarts scanning. Photo decoding runs in a QrDecodeTask off the main thread; the task
 * is cancelled in onDestroy.
 */
package com.ralbebex.android.main.qrcode.rebind;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralbebex.android.binding.QrScanBaseBinding;
import com.ralbebex.android.main.qrcode.DeviceQueryPresenter;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.ImageLoaderUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class QrIccidActivity extends BaseActivity<BasePresenter, QrScanBaseBinding> implements QRCodeView.Delegate, View.OnClickListener {

    /**
     * Tracks the flashlight toggle so each tap alternates the two calls and icons.
     */
    private boolean flashOn = false;
    /**
     * Kept so onDestroy can cancel a decode that is still running.
     */
    private QrDecodeTask decodeTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Without a vibrator service a success tip is shown in its place; otherwise the device
        // vibrates for 200 ms.
        if (vibrator == null) {
            Tip.success(R.string.scan_success);
        } else {
            vibrator.vibrate(200);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, QrIccidActivity.class);
        context.startActivity(starter);
    }

    private void handleScanResult(String result) {
        // Null and empty results both count as failure.
        if (TextUtils.isEmpty(result)) {
            showNoLegalInfo();
        } else {
            vibrate();
            // DeviceInfoFragment handles code 4 by writing the text into its ICCID field.
            EventBusHelper.post(new EventMessage(4, result));
            finish();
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

    @Override
    protected DeviceQueryPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.scan_iccid));
        getBinding().zxingView.b();
        getBinding().zxingView.setDelegate(this);
        // The same reset sequence runs from onRestart and after an empty result.
        resetScanner();

        // The optional entry is hidden; only the flashlight and photo buttons are used here.
        getBinding().bottomLayoutInclude.optionalEntry.setVisibility(View.GONE);
        getBinding().bottomLayoutInclude.openFlashLight.setOnClickListener(this);
        getBinding().bottomLayoutInclude.chooseFromPhoto.setOnClickListener(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        handleScanResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, getString(R.string.fail_to_open_camera), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        getBinding().zxingView.h();
        getBinding().zxingView.g();
        // A cancelled picker can return no intent, in which case nothing is decoded.
        if (intent == null) {
            return;
        }
        // Only the request started from the photo button (200) with result code 1004 is accepted;
        // only the first picked image is decoded.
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
            case R.id.choose_from_photo:
                ImagePicker.getInstance().a();
                ImagePicker.getInstance().b(false);
                ImagePicker.getInstance().a(true);
                ImagePicker.getInstance().c(false);
                ImagePicker.getInstance().b(400);
                ImagePicker.getInstance().c(1000);
                Intent intent = new Intent(QrIccidActivity.this, ImageGridActivity.class);
                // The result comes back through onActivityResult with request code 200.
                startActivityForResult(intent, 200);
                break;
            case R.id.open_flash_light:
                // Devices without a camera flash get a toast and the toggle state is not changed.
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
        if (decodeTask != null) {
            decodeTask.cancel(true);
        }
    }

    @Override
    protected void onRestart() {
        // Rebuilds the scanner when the activity comes back after onStop.
        resetScanner();
        super.onRestart();
    }

    @Override
    protected void onStop() {
        getBinding().zxingView.j();
        super.onStop();
    }

    /**
     * Decodes the image at the given path on a background thread; onPostExecute runs on the main
     * thread, so handleScanResult can update the UI and finish the activity.
     */
    private class QrDecodeTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // A photo with no readable code yields null or empty text, which handleScanResult
            // treats as failure.
            return QRCodeDecoder.syncDecodeQRCode(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            handleScanResult(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
