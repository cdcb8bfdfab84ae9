/*
 * Loads projects for a control and submits the chosen project ids for
 * ControlSelectProjectActivity, picking the request by the control type (0 or 1). Each request
 * shows the view's loading state first and hides it in the callback, then hands the outcome back
 * to the view. Loads use the controlId given to the constructor, while submits use the controlId
 * passed in.
 */
package com.ralbebex.android.main.control.selectproject;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.util.List;

public class ControlSelectPresenter extends BasePresenter<ControlSelectProjectActivity>{

    /**
     * Used only by the two load requests; submitProjects takes its own controlId.
     */
    private String controlId;

    public ControlSelectPresenter(String controlId) {
        this.controlId = controlId;
    }

    @Override
    protected void onDetachView() {

    }

    /**
     * Type 0 sends attachControlToUserCollect through removeProjects and type 1 sends
     * attachControlToRoleCollect through addProjects; any other type sends nothing and shows no
     * loading.
     */
    void submitProjects(int type,String controlId, List<String> projectIds){
        switch (type) {
            case 0:
                removeProjects(controlId, projectIds);
                break;
            case 1:
                addProjects(controlId, projectIds);
                break;
        }
    }

    private void addProjects(String controlId, List<String> projectIds){
        // The view may already be gone when a submit starts, so loading is shown only if it is
        // attached.
        if(getView()!=null){
            getView().showLoading();
        }
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().attachControlToRoleCollect(controlId, projectIds),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int status, String msg, String s) {

                        if (getView() == null) {
                            return;
                        }
                        // Loading is hidden before the outcome so the indicator never outlives the
                        // request; success closes the screen, failure leaves it open for another
                        // try.
                        getView().hideLoading();
                        if (status == 0) {
                            getView().showSuccessAndFinish(msg);
                        } else {
                            getView().showError(msg);
                        }
                    }
                });
    }

    private void removeProjects(String controlId, List<String> projectIds){
        if(getView()!=null){
            getView().showLoading();
        }
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().attachControlToUserCollect(controlId, projectIds),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int status, String msg, String s) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        if (status == 0) {
                            getView().showSuccessAndFinish(msg);
                        } else {
                            getView().showError(msg);
                        }
                    }
                });
    }

    /**
     * Type 0 loads through loadCollectProjectsByControl and type 1 through
     * loadRoleProjectsByControl; any other type loads nothing.
     */
    void loadProjects(int type){
        switch (type) {
            case 0:
                loadRoleProjects();
                break;
            case 1:
                loadAllProjects();
                break;
        }
    }

    private void loadAllProjects(){
        // Unlike the submit methods, this does not check for a view, so it must be called while
        // the activity is attached, as it is from the fragment's loaded callback.
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadRoleProjectsByControl(controlId), new ResultCallback<ListBody<LampProjectBean>>() {

            @Override
            public void onResult(int status, String msg, ListBody<LampProjectBean> data) {
                // Status and data are passed on unchecked; onProjectsLoaded decides between adding
                // rows and showing an error.
                if(getView()!=null){
                    getView().hideLoading();
                    getView().onProjectsLoaded(status,msg,data);
                }
            }
        });
    }

    private void loadRoleProjects() {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadCollectProjectsByControl(controlId), new ResultCallback<ListBody<LampProjectBean>>() {

            @Override
            public void onResult(int status, String msg, ListBody<LampProjectBean> data) {
                if(getView()!=null){
                    getView().hideLoading();
                    getView().onProjectsLoaded(status,msg,data);
                }
            }
        });
    }
}
