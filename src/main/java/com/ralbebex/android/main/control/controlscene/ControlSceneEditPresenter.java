/*
 * Sends the scene create and update requests for ControlSceneEditActivity and reports each outcome
 * back to it. Each method shows the view's loading state, enqueues one service call tagged with
 * this presenter's hash code, and in the callback treats code 0 as success; any other code passes
 * the server message to showError. Loading is hidden after either branch. Creates finish through
 * refreshTitle, and updates finish through onUpdateSuccess.
 */
package com.ralbebex.android.main.control.controlscene;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

class ControlSceneEditPresenter extends BasePresenter<ControlSceneEditActivity> {

    public void addScene(String controlId,
                         String sceneName,
                         String showName,
                         String order) {
        getView().showLoading();
        // createRoleScene is the request behind control type 1 in the activity.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createRoleScene(controlId, sceneName, showName, order),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String result) {
                if (code == 0) {
                    getView().refreshTitle();
                } else {
                    getView().showError(message);
                }
                // Hidden in both branches, so after a failure the form stays usable for another
                // try.
                getView().hideLoading();
            }
        });
    }

    /**
     * Nothing to preload, because the activity fills its fields from the intent.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Create request for control type 0, using createUserScene with the same argument order as
     * addScene.
     */
    void saveScene(String controlId, String sceneName, String showName, String order) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createUserScene(controlId, sceneName, showName, order),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String result) {
                if (code == 0) {
                    getView().refreshTitle();
                } else {
                    getView().showError(message);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Update for control type 0 through modifyUserScene, keyed by the scene id rather than the
     * control id.
     */
    void updateSceneByTemplate(String sceneId, String sceneName,String showName, String order) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyUserScene(sceneId, sceneName,showName, order),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String result) {
                if (code == 0) {
                    getView().onUpdateSuccess();
                } else {
                    getView().showError(message);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Update for control type 1 through modifyRoleScene; success and failure are handled the same
     * way as in updateSceneByTemplate.
     */
    public void updateScene(String sceneId, String sceneName, String showName,String order) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyRoleScene(sceneId, sceneName, showName,order),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String result) {
                if (code == 0) {
                    getView().onUpdateSuccess();
                } else {
                    getView().showError(message);
                }
                getView().hideLoading();
            }
        });
    }
}
