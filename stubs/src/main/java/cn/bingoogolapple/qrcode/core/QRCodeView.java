// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core), which is not served here. A
// camera is a device: this view opens none. It keeps the scanner state the app sets (its members
// are known to the app only under minified names) and decodes the frames it is handed
// (onPreviewFrame), reporting what it reads to the delegate while it is spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean scanQRCodeStyle;
    private boolean cameraOn;
    private boolean scanRectShown;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Decodes one frame; null if it holds no code. */
    protected abstract String processData(Bitmap frame);

    /** A camera frame: while spotting, a code read from it ends the spotting and goes to the delegate. */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOn || !spotting) {
            return;
        }
        String result = processData(frame);
        if (!TextUtils.isEmpty(result)) {
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
        }
    }

    /** Scans for QR codes. */
    public void b() {
        scanQRCodeStyle = true;
    }

    /** Turns the flashlight off. */
    public void c() {
        flashlightOn = false;
    }

    /** Releases the view: camera off, no delegate. */
    public void e() {
        j();
        delegate = null;
    }

    /** Turns the flashlight on. */
    public void f() {
        if (cameraOn) {
            flashlightOn = true;
        }
    }

    /** Shows the scan box. */
    public void g() {
        scanRectShown = true;
    }

    /** Starts the camera. */
    public void h() {
        cameraOn = true;
    }

    /** Starts spotting codes in the frames. */
    public void i() {
        spotting = true;
    }

    /** Stops the camera, the spotting and the flashlight. */
    public void j() {
        spotting = false;
        flashlightOn = false;
        cameraOn = false;
    }
}
