/*
 * Sends the profile screen's unbind and logout requests; unbindPhone reports back to the attached
 * fragment, while logout sends no result back.
 */
package com.ralbebex.android.main.v1;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class UserInfoPresenter extends BasePresenter<UserInfoFragment> {
    @Override
    protected void loadData() {

    }

    void unbindPhone(String password) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().unbindCurrentPhone(password), (code, message, data) -> {
            // The fragment may be gone by the time the response arrives, in which case nothing is
            // shown.
            if (getView() == null) return;
            if (code == 0) {
                getView().onUnbindSuccess();
                Tip.success(R.string.unbind_success);
            } else {
                Tip.error(message);
            }
        });
    }

    void logout() {
        ApiClient.enqueue(hashCode(), ApiClient.getService().logout(), null);
    }
}
