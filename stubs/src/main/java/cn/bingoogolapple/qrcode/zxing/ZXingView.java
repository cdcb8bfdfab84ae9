// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), which is not served here: the
// scanner view whose frames are decoded with ZXing (served com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processData(Bitmap frame) {
        return QRCodeDecoder.syncDecodeQRCode(frame);
    }
}
