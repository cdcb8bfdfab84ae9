/*
 * Loads every lamp project for ProjectInfoFragment and returns the code, message and body to its
 * onProjectsLoaded. The request is tagged with this presenter's hash code, and a result that
 * arrives after the view has detached is dropped.
 */
package com.ralbebex.android.main.qrcode.rebind;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

public class ProjectPresenter extends BasePresenter<ProjectInfoFragment> {
    @Override
    protected void loadData() {

    }

    public void loadProjects() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllLampProjects(), new ResultCallback<ListBody<LampProjectBean>>() {
            @Override
            public void onResult(int code, String msg, ListBody<LampProjectBean> data) {
                // The view may have detached while the request ran, so the result is discarded.
                if (getView() == null) {
                    return;
                }
                getView().onProjectsLoaded(code, msg, data);
            }
        });
    }
}
