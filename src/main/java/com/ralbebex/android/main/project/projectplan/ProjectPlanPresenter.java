/*
 * Holds the project shown by ProjectPlanFragment and sends its requests through ApiClient, tagged
 * with this presenter's hashCode, passing each result back to the fragment. loadData shows loading
 * and starts the plan and device requests. pendingRequests counts those list requests so that
 * loading is hidden only after both have answered. The project, single-plan, delete and offline
 * requests act on the fragment directly from their own callbacks.
 */
package com.ralbebex.android.main.project.projectplan;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

/**
 * Every response callback returns early when the view is gone, since the
 * fragment can be destroyed before a response arrives.
 */
public class ProjectPlanPresenter extends BasePresenter<ProjectPlanFragment> {
    /**
     * setProject replaces this reference, loadProject merges results into it, and the fragment
     * reads it through getProject.
     */
    private LampProjectBean project;
    // list requests still running; loading is hidden when this drops to zero
    private int pendingRequests = 0;

    public ProjectPlanPresenter(LampProjectBean project) {
        this.project = project;
    }

    @Override
    protected void loadData() {
        // Each list request raises pendingRequests, so the loading shown here is hidden only after
        // the second response arrives.
        getView().showLoading();
        loadPlans();
        loadDevices();
    }

    public void setProject(LampProjectBean project) {
        this.project = project;
        // Only the sync time is redrawn for the new project; the lock tip is left as it was.
        getView().refreshSyncTime();
    }

    public LampProjectBean getProject() {
        return project;
    }

    void loadProject() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProject(project.getProjectId()), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0) {
                // The result is merged into the held object rather than replacing it, and a failed
                // request changes nothing and shows nothing.
                project.update(result);
                getView().refreshSyncTime();
            }
        });
    }

    void loadPlans() {
        pendingRequests++;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadRunPlansByProject(project.getProjectId_2String("")), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            getView().setRefreshing(false);
            pendingRequests--;
            // Example: loadData raises the count to 2; the first response drops it to 1 and
            // loading stays, and the second drops it to 0 and hides loading.
            if (pendingRequests == 0) {
                getView().hideLoading();
            }
            if (code == 0) {
                if (result == null) {
                    getView().showError(getView().getString(R.string.empty_data));
                } else {
                    getView().onPlansLoaded(result.rows);
                }
            } else {
                getView().showError(message);
            }
        });
    }

    void loadDevices() {
        pendingRequests++;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevicesByProject(project.getProjectId_2String("")), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            pendingRequests--;
            if (pendingRequests == 0) {
                getView().hideLoading();
            }
            // A success code with a null result goes to the error branch and shows the response
            // message.
            if (code == 0 && result != null) {
                getView().onDevicesLoaded(result);
            } else {
                // When the message equals the no-competence text, the screen is also left through
                // a back press.
                if (TextUtils.equals(message, getView().getString(R.string.no_competence))) {
                    getView().getActivity().onBackPressed();
                }

                Tip.error(message);
            }
        });
    }

    void setOffline(String password) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().rebuildLampProjectOfflineCommand(project.getProjectId_2String(""), password), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            // Loading is hidden for any code, and onOfflineResult decides whether the dialog
            // closes.
            getView().hideLoading();
            getView().onOfflineResult(code, message);
        });
    }

    void deletePlan(RunPlanBean plan, int position) {
        // A null plan fails at once, without a request and without showing loading.
        if (plan == null) {
            getView().showError(getView().getString(R.string.delete_failed));
            return;
        }
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().deleteRunPlan(plan.getPlanId_2String("")), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            getView().hideLoading();
            if (code == 0) {
                getView().onPlanDeleted(plan, position);
            } else {
                getView().showError(getView().getString(R.string.delete_failed));
            }
        });
    }

    void loadPlan(String packet) {
        // packet is sent as the plan id; on success updatePlan replaces the data of the matching
        // row.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadRunPlan(packet), (code, message, result) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0 && result != null) {
                getView().updatePlan(result);
            } else {
                getView().showError(message);
            }
        });
    }
}
