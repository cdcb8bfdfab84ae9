/*
 * Presenter for the scene initialisation fragment that makes the network calls for the project
 * list, the scenes of each project and scene initialisation, and passes the results to the view.
 * It keeps the last loaded project list and a count of scene and init requests in flight. The
 * count goes up before each call is queued and down at the start of its callback, before the view
 * check, so it stays correct even after the view is gone.
 */
package com.ralbebex.android.main.debug.initscene;

import com.google.gson.Gson;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.Base64Gzip;
import com.ralbebex.common.widget.Tip;

import java.util.ArrayList;

public class InitProjectScenePresenter extends BasePresenter<InitProjectSceneFragment> {

    /**
     * Last loaded project list; getProjects returns this same instance, and each load refills it
     * in place.
     */
    private ArrayList<LampProjectBean> projects = new ArrayList<>();

    /**
     * 挂起的请求数
     */
    private int pendingRequests = 0;

    private RequestCountListener listener;

    public void setListener(RequestCountListener listener) {
        this.listener = listener;
    }

    public void requestProjectScenes(LampProjectBean project) {
        pendingRequests++;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLightScenesByProject(project.getProjectId_2String(""), "", "", "", Integer.MAX_VALUE), (code, msg, body) -> {
            pendingRequests--;
            if (getView() == null) {
                return;
            }
            getView().hideLoading();
            // Only a code 0 answer with a body reaches the view; any other answer only turns the
            // spinner off.
            if (code == 0) {
                if (body != null) {
                    getView().onProjectScenesLoaded(body, project);
                }
            }
            getView().setRefreshing(false);
        });
    }

    public void searchProjectScenes(LampProjectBean project, String targetSceneName){
        pendingRequests++;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLightScenesByProject(project.getProjectId_2String(""), "", "", "", Integer.MAX_VALUE), (code, msg, body) -> {
            pendingRequests--;
            if (getView() == null) {
                return;
            }
            getView().hideLoading();
            if (code == 0){
                if (body != null){
                    getView().onProjectSceneSearched(body, project, targetSceneName);
                }
            }
            getView().setRefreshing(false);
        });
    }

    public void initProject(String projectId) {
        pendingRequests++;
        // Unlike the scene calls, the view is updated only on success and only to redraw the
        // pending count; a failure changes nothing on screen.
        ApiClient.enqueue(hashCode(), ApiClient.getService().initializeLightScenes( projectId), (code, msg, result) -> {
            pendingRequests--;
            if (getView() == null) {
                return;
            }
            if (code == 0 && result != null) {
                getView().updateRequestCount();
            }
        });
    }

    public ArrayList<LampProjectBean> getProjects() {
        return projects;
    }

    public int getPendingRequests() {
        // Each read also notifies the listener with the current count, so setListener has to be
        // called before this is first used.
        listener.onRequestCountChanged(pendingRequests);
        return pendingRequests;
    }

    public void loadProjects() {
        if (getView() == null) {
            return;
        }
        getView().setRefreshing(true);
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllLampProjects73(), ((code, msg, result) -> {
            if (getView() == null) {
                return;
            }
            getView().hideLoading();
            if (code == 0 && result != null) {
                // The answer string is decoded by Base64Gzip and then parsed by Gson as a JSON
                // list of projects.
                String decodeString = Base64Gzip.decodeBase64String(result);
                ArrayList<LampProjectBean> arrayList = new Gson().fromJson(decodeString, new ProjectListTypeToken(this).getType());
                // Gson returns null for empty input; in that case the spinner stops and neither
                // list changes.
                if (arrayList == null) {
                    getView().setRefreshing(false);
                    return;
                }
                getView().addProjects(arrayList);
                // The list is refilled in place, so callers holding the getProjects reference see
                // the new entries.
                projects.clear();
                projects.addAll(arrayList);
            } else {
                // On failure the server message is shown as an error tip.
                Tip.error(msg);
            }
            getView().setRefreshing(false);
        }));
    }

    interface RequestCountListener {
        void onRequestCountChanged(int count);
    }
}
