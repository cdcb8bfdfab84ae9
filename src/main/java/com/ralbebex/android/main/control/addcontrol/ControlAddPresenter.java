/*
 * Sends the create-control request for ControlAddActivity, either for the user alone or for a
 * role, with the name, order and project ids it is given. Each call shows loading and enqueues the
 * request through ApiClient. In the callback a zero code is reported as success and any other code
 * as an error with its message, then loading is hidden. If the view has detached by then, the
 * callback returns without touching it.
 */
package com.ralbebex.android.main.control.addcontrol;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;

import java.util.ArrayList;

public class ControlAddPresenter extends BasePresenter<ControlAddActivity> {

    void addPersonalControl(String name, int order, ArrayList<String> projects) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createUserCollectControl(name, order, projects), (code, err, result) -> {
            if (getView() == null) return;
            if (code == 0) {
                getView().onPersonalControlAdded(result);
            } else {
                getView().onAddError(err);

            }
            getView().hideLoading();
        });
    }

    void addGroupControl(String roleId, String name, int order, ArrayList<String> projects) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createRoleCollectControl(roleId, name, order, projects), (code, err, result) -> {
            if (getView() == null) return;
            if (code == 0) {
                getView().onGroupControlAdded(result);
            } else {
                getView().onAddError(err);
            }
            getView().hideLoading();
        });
    }
}
