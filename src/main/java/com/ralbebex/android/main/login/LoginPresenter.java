/*
 * Performs the HTTP phone login for LoginActivity. On success it stores the session and
 * credentials, then asks the view to start the socket connection.
 */
package com.ralbebex.android.main.login;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UserBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.DeviceUtils;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    @Override
    protected void onDetachView() {

    }

    public void login(String username, String password) {
        getView().showLoading();
        String extra = null;
        if (Preferences.getBoolean("19")) {
            extra = DeviceUtils.getExtraInfo(getView());
        }
        // Builds the user agent as "V82,Android <os>,<model>", appending ",<extra>" only when
        // preference "19" is set and the extra info is non-empty. For example, OS "9" and model
        // "M1" without extra give "V82,Android 9,M1".
        String userAgent = "V82,Android " + DeviceUtils.getOsVersion() + "," + DeviceUtils.getDeviceModel() + (TextUtils.isEmpty(extra) ? "" : ("," + extra));
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loginPhone(username, password, DeviceUtils.getDeviceId(getView()), userAgent), new ResultCallback<UserBean>() {

            @Override
            public void onResult(int code, String message, UserBean userBean) {
                // The response can arrive after the view has detached, in which case nothing is
                // done.
                if (getView() == null) {
                    return;
                }
                if (code == 0 && userBean != null) {
                    // The session id is committed and its boolean result checked. The credentials
                    // saved next are what LoginActivity prefills and reuses on its next start.
                    if (!Preferences.commitString("01", userBean.sessionId)) {
                        getView().showError(String.format("登陆失败：%s", "session保存失败"));
                    }
                    Preferences.putString("10", username);
                    PrefUtils.putString("07", username);
                    PrefUtils.putString("08", password);
                    PackageWhitelist.setPackages(getView(), userBean.permissions);
                    getView().registerNetworkListener();
                } else {
                    getView().showError(String.format("登陆失败：%s", message));
                }
            }
        });
    }
}
