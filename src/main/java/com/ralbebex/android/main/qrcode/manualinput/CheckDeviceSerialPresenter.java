/*
 * Sends the typed serial to the server and reports the reply to the activity. It shows loading
 * before the request and hides it when the reply arrives. It then calls onDeviceFound or
 * onCheckFailed.
 */
package com.ralbebex.android.main.qrcode.manualinput;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

/**
 * Looks up the device whose serial was typed in.
 */
class CheckDeviceSerialPresenter extends BasePresenter<CheckDeviceSerialActivity> {

    /**
     * Code 0 with a device means it was found; anything else shows the server message.
     */
    void checkSerial(final String serial) {
        // Loading is hidden only in the callback, and only while a view is still attached.
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadDeviceByManualSerial(serial),
                new ResultCallback<UnderDevicBean>() {
                    @Override
                    public void onResult(int code, String message, UnderDevicBean data) {
                        // With no view attached, the reply is dropped, and hideLoading is skipped
                        // as well.
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        // Code 0 with null data still counts as a failure and shows the message.
                        if (code == 0 && data != null) {
                            getView().onDeviceFound(serial, data);
                        } else {
                            getView().onCheckFailed(message);
                        }
                    }
                });
    }
}
