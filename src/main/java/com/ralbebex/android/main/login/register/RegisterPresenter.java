/*
 * Sends the registration request and turns the server reply into a tip shown to the user.
 */
package com.ralbebex.android.main.login.register;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    @Override
    protected void onDetachView() {

    }

    void register(String userName, String password, String deviceCode, String phone, String realName){
        getView().showLoading();
        // The request is tagged with this presenter's hash code. The callback returns early once
        // no view is attached. Code 0 shows the to_be_audit tip and closes the screen; any other
        // code shows the server message.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().registerPhone(userName, password,deviceCode, phone,realName), (code, message, result) -> {
            if (getView() == null) return;
            getView().hideLoading();
            if (code == 0){
                Tip.success(R.string.to_be_audit);
                getView().finish();
            } else {
                Tip.error(message);
            }
        });
    }
}
