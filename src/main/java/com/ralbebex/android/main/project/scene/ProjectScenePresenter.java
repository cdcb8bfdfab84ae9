/*
 * Runs the scene API calls for one lamp project on behalf of SceneListFragment, which it reaches
 * through getView(). Every request is enqueued through ApiClient and tagged with this presenter's
 * hashCode(). The callbacks report to the fragment through methods such as setScenes, showError
 * and hideLoading. They leave the fragment alone once getView() is null. refresh() fetches both
 * the scene list and the project itself. A fresh project replaces the held one, so later requests
 * use its id.
 */
package com.ralbebex.android.main.project.scene;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

class ProjectScenePresenter extends BasePresenter<SceneListFragment> {

    // 传入时的工程
    private LampProjectBean project;

    ProjectScenePresenter(LampProjectBean project) {
        this.project = project;
    }

    /**
     * Nothing loads here; data arrives only when refresh() or one of the load methods below is
     * called.
     */
    @Override
    protected void loadData() {

    }

    public LampProjectBean getProject() {
        return project;
    }

    /**
     * Replacing the project also calls getView().restoreState(), so this must only run while getView() is
     * non-null; loadCurrentScene checks that before calling it.
     */
    public void setProject(LampProjectBean project) {
        this.project = project;
        getView().restoreState();
    }

    /**
     * The two requests are enqueued independently, so their callbacks can arrive in either order;
     * both end by hiding the loader.
     */
    void refresh() {
        loadScenes();
        loadCurrentScene();
    }

    /**
     * On success the scene list is fetched again; on failure the loader is only hidden and the
     * message shown.
     */
    void updateProject() {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().initializeLightScenes(project.getProjectId_2String("")),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (code == 0) {
                            Tip.success(message);
                            loadScenes();
                        } else {
                            if (getView() != null) getView().hideLoading();
                            Tip.error(message);
                        }
                    }
                });
    }

    /**
     * Fetches the project again by its current id. On success the response body replaces the held
     * project and the view restores its state.
     */
    void loadCurrentScene() {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadLampProject(project.getProjectId_2String("")),
                (code, message, body) -> {
                    // The response can arrive when getView() is null; without this guard every call
                    // below would throw.
                    if (getView() == null) return;
                    if (code == 0 && body != null) {
                        setProject(body);
                    } else {
                        getView().showError(message);
                    }
                    // Runs on success and on failure, so the loader never stays up after this
                    // response.
                    getView().hideLoading();
                });
    }

    /**
     * A zero code with a null body is treated the same as an error code, and showError gets the
     * server message.
     */
    void loadScene(String sceneId) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadLightScene(sceneId),
                new ResultCallback<LightSceneBean>() {
                    @Override
                    public void onResult(int code, String message, LightSceneBean body) {
                        if (getView() == null) return;
                        if (code == 0 && body != null) {
                            getView().updateScene(body);
                        } else {
                            getView().showError(message);
                        }
                    }
                });
    }

    void loadScenes() {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadLightScenesByProject(project.getProjectId_2String(""),
                        "", "", "", Integer.MAX_VALUE),
                (code, message, body) -> {
                    if (getView() == null) return;
                    getView().hideLoading();
                    if (code == 0 && body != null) {
                        getView().setScenes(body);
                    } else {
                        getView().showError(message);
                    }
                    getView().hideLoading();
                    // The refresh indicator is cleared whether the list loaded or not.
                    getView().setRefreshing(false);
                });
    }

    void toggleScene(String sceneId) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().switchLampProjectScene(sceneId),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (getView() == null) return;
                        // The sceneId captured from the call is handed back with the success flag,
                        // so the view knows which scene the result belongs to.
                        getView().showSwitchResult(code == 0,
                                message, sceneId);
                    }
                });
    }

    /**
     * Only sceneId is sent, through the service's deleteLightScene call. newLevel is not sent; it
     * is only passed back to showDeleteResult together with the success flag.
     */
    void setRunningLevel(String sceneId, final int newLevel) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().deleteLightScene(sceneId),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (getView() == null) return;
                        getView().showDeleteResult(code == 0,
                                message, newLevel);
                    }
                });
    }

    /**
     * 批量更新场景
     *
     * @param scenes 场景列表
     */
    void saveScenes(List<LightSceneBean> scenes) {
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().modifyLightScenes(((ArrayList<LightSceneBean>) scenes)),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (getView() == null) return;
                        if (code == 0) {
                            Tip.success(getView().getString(R.string.update_success));
                        } else {
                            Tip.error(getView().getString(R.string.update_fail));
                            // After a failed save the list is fetched again, so the view shows the
                            // server's scenes instead of the locally edited ones.
                            loadScenes();
                        }
                    }
                });
    }

    /**
     * Sends idScene to switchProjectToAutoMode. Only a zero code makes the view call
     * switchToAuto(); otherwise the server message is shown.
     */
    void removeScene(String idScene) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().switchProjectToAutoMode(idScene),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (getView() == null) return;
                        if (code == 0) {
                            getView().switchToAuto();
                        } else {
                            getView().showError(message);
                        }
                    }
                });
    }

    /**
     * The colour values are captured by the callback, so startManualCountDown gets the same r, g
     * and b once the manual-mode switch succeeds.
     */
    void updateColor(String sceneId, final int r, final int g, final int b) {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().switchLampProjectToManualMode(sceneId, r, g, b),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String body) {
                        if (getView() == null) return;
                        if (code == 0) {
                            getView().startManualCountDown(r, g, b);
                        } else {
                            getView().showError(message);
                        }
                    }
                });
    }
}
