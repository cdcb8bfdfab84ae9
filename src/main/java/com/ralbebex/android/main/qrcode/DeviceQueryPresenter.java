/*
 * Looks up a scanned device by serial and verify code through the API service and reports back to
 * the scan activity. A zero result code hands the returned device bean, with the serial and code,
 * to onDeviceFound; any other code passes the server message to onQueryFailed.
 */
package com.ralbebex.android.main.qrcode;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

public class DeviceQueryPresenter extends BasePresenter<QRCodeScanActivity> {

    @Override
    protected void onDetachView() {

    }

    void queryDevice(final String serial, final String verifyCode) {
        // The request is keyed by this presenter's hash code.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDeviceBySerial(serial, verifyCode),
                new ResultCallback<UnderDevicBean>() {
            @Override
            public void onResult(int code, String message, UnderDevicBean data) {
                if (code == 0) {
                    getView().onDeviceFound(serial, verifyCode, data);
                } else {
                    getView().onQueryFailed(message);
                }
            }
        });
    }
}
