/*
 * Sends the modify request for a personal or a group control and passes the returned status and
 * message to ControlEditActivity.onSaveResult. Each request passes this presenter's hashCode as
 * its first argument, and both callbacks drop the answer when no view is attached.
 */
package com.ralbebex.android.main.control.edit;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

public class ControlEditPresenter extends BasePresenter<ControlEditActivity> {

    @Override
    protected void onDetachView() {

    }

    void updatePersonalControl(String roleId, String name, int order) {

        // Despite the parameter name, the activity passes the control id here.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyUserControl(roleId, name, order), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String msg, String o) {
                // The request can answer after the screen is gone, so the result is dropped
                // instead of reaching a closed activity.
                if (getView() == null) return;
                getView().onSaveResult(status,msg);
            }
        });
    }

    void updateGroupControl(String roleId, String name, int order) {

        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyRoleControl(roleId, name, order), new ResultCallback<String>() {
            @Override
            public void onResult(int status, String msg, String s) {
                if (getView() == null) return;
                getView().onSaveResult(status,msg);
            }
        });
    }
}
