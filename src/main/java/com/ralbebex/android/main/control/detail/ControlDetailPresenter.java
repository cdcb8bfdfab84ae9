/*
 * Turns each action on the detail screen into one asynchronous request on the view's
 * ControlDataSource, passing its own hashCode as the first argument, and sends each result back to
 * a method on ControlDetailActivity. Every callback returns early when the view is gone, and
 * treats code 0 as success. Most failures go to onRequestFailed, while the time and auto-mode
 * requests have their own failure methods that restore the switch. Each request method reads
 * getView() before sending, so it must be called while the view is attached.
 */
package com.ralbebex.android.main.control.detail;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ResultCallback;

import java.util.List;

public class ControlDetailPresenter extends BasePresenter<ControlDetailActivity> {

    /**
     * The first load fetches only the scene list; the control state comes from loadControl in
     * initView.
     */
    @Override
    protected void loadData() {
        loadScenes();
    }

    /**
     * A successful result must be either a UserControlBean or a RoleControlBean: anything that is
     * not a user bean is cast to the role type. Code 0 with null data counts as a failure.
     */
    void loadControl() {
        getView().getControlDelegate().refreshControl(hashCode(), new ResultCallback<Object>() {
            @Override
            public void onResult(int code, String msg, Object data) {
                if (getView() == null){
                    return;
                }
                if (code == 0 && data != null) {
                    if (data instanceof UserControlBean) {  //根据类型判断
                        getView().bindUserControl((UserControlBean) data);
                    } else {
                        getView().bindRoleControl((RoleControlBean) data);
                    }
                } else {
                    getView().onRequestFailed(msg);
                }
            }
        });
    }

    /**
     * The pull-to-refresh spinner is cleared after both outcomes.
     */
    void loadScenes() {
        getView().getControlDelegate().loadScenes(hashCode(), new ResultCallback<ListBody<ControlSceneBean>>() {
            @Override
            public void onResult(int code, String msg, ListBody<ControlSceneBean> data) {
                if (getView() == null){
                    return;
                }
                if (code == 0 && data != null) {
                    getView().showScenes(data);
                } else {
                    getView().onRequestFailed(msg);
                }
                getView().setRefreshing(false);
            }
        });
    }

    /**
     * Fetches one scene; on success only the matching row is replaced.
     */
    public void loadScene(String sceneId) {
        getView().getControlDelegate().loadScene(hashCode(), sceneId, new ResultCallback<ControlSceneBean>() {
            @Override
            public void onResult(int code, String msg, ControlSceneBean data) {
                if (getView() == null){
                    return;
                }
                if (code == 0 && data != null) {
                    getView().replaceScene(data);
                } else {
                    getView().onRequestFailed(msg);
                }
            }
        });
    }

    /**
     * The requested sceneId is captured so that success marks that id as selected; the returned
     * data is ignored.
     */
    void selectScene(final String sceneId) {
        getView().getControlDelegate().executeScene(hashCode(), sceneId, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onSaveSuccess(sceneId, msg);
                } else {
                    getView().onRequestFailed(msg);
                }
            }
        });
    }

    /**
     * Success shows the message and reloads the whole scene list.
     */
    void addScene(String controlId) {
        getView().getControlDelegate().toggleScene(hashCode(), controlId, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onAddSuccess(msg);
                } else {
                    getView().onRequestFailed(msg);
                }
            }
        });
    }

    /**
     * Shows the loader itself and hides it after either outcome. The position travels with the
     * request so onSceneDeleted can check that the row is unchanged.
     */
    void removeScene(final String sceneId, final int position) {
        getView().showLoading();
        getView().getControlDelegate().removeScene(hashCode(), sceneId, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onSceneDeleted(sceneId, position, msg);
                } else {
                    getView().onRequestFailed(msg);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Both outcomes end in a list reload: success through onUpdateSuccess, and failure here, which
     * puts the server's order back on screen.
     */
    void saveSceneOrder(final List<ControlSceneBean> scenes) {
        getView().getControlDelegate().sortScenes(hashCode(), scenes, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onUpdateSuccess(msg);
                } else {
                    getView().onRequestFailed(msg);
                    loadScenes();
                }
            }
        });
    }

    /**
     * Success calls onSwitchOnSuccess, which checks the switch and reloads the control. Failure
     * calls onSwitchOffFailed.
     */
    void setTime(int hour, int min, int sec) {
        getView().getControlDelegate().updateSceneTime(hashCode(), getView().getControlDelegate().getControlId(), hour, min, sec, new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onSwitchOnSuccess(msg);
                } else {
                    getView().onSwitchOffFailed(msg);
                }
            }
        });
    }

    /**
     * Success calls onStopSuccess, which hides the countdown and reloads the control. Failure
     * calls onSwitchOnFailed, which re-checks the switch.
     */
    void switchAutoMode() {
        getView().getControlDelegate().copyScene(hashCode(), getView().getControlDelegate().getControlId(), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null){
                    return;
                }
                if (code == 0) {
                    getView().onStopSuccess(msg);
                }else {
                    getView().onSwitchOnFailed(msg);
                }
            }
        });
    }
}
