/*
 * Sends a device rebind request through one of four API service calls, chosen by the caller, and
 * reports the result to the rebind activity. Each method enqueues its request keyed by this
 * presenter's hash code and drops the result when no view is attached. A zero code goes to
 * onRebindSuccess and any other code to onRebindError, both with the server message.
 */
package com.ralbebex.android.main.qrcode;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.util.HashMap;

public class RebindPresenter extends BasePresenter<RebindDeviceActivity> {

    @Override
    protected void onDetachView() {

    }

    /**
     * Used by the activity for step 0; the query map then carries projectName and
     * projectDescription.
     */
    void bindWithNewProject(HashMap<String, String> queryMap, boolean autoTransfer,
                                   boolean missOldDevice) {

        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().associateDeviceToNewProject(queryMap, autoTransfer, missOldDevice),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                // A result can arrive after the view has gone, so it is ignored instead of
                // dereferencing a missing view.
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onRebindSuccess(message);
                } else {
                    getView().onRebindError(message);
                }
            }
        });
    }

    /**
     * Used for step 1; it sends the same project name and description fields as step 0 but through
     * the manual new-project service call.
     */
    void bindWithProjectName(HashMap<String, String> queryMap, boolean autoTransfer,
                             boolean missOldDevice) {

        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().associateDeviceToNewProjectManually(queryMap, autoTransfer, missOldDevice),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) {
                    return;
                }

                if (code == 0) {
                    getView().onRebindSuccess(message);
                } else {
                    getView().onRebindError(message);
                }
            }
        });
    }

    /**
     * Used for step 2, where the query map carries projectId.
     */
    void bindWithProjectId(HashMap<String, String> queryMap, boolean autoTransfer,
                                  boolean missOldDevice) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().associateDeviceToProject(queryMap, autoTransfer, missOldDevice),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onRebindSuccess(message);
                } else {
                    getView().onRebindError(message);
                }
            }
        });
    }

    /**
     * Used for step 3, which also sends projectId but through the manual project service call.
     */
    void bindWithExistingProject(HashMap<String, String> queryMap, boolean autoTransfer,
                                 boolean missOldDevice) {

        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().associateDeviceToProjectManually(queryMap, autoTransfer, missOldDevice),
                new ResultCallback<String>() {
            // The returned data string is not used; only the code and message reach the view.
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onRebindSuccess(message);
                } else {
                    getView().onRebindError(message);
                }
            }
        });
    }
}
