/*
 * Drives the light show screen through ApiClient requests that are tagged with hashCode() and
 * answered in callbacks. Each callback first returns if the view is gone, so late replies after
 * the screen closes do nothing. The shared state is controlBean, which loadControl sets by
 * matching the control name. setTimer and refreshControl skip their requests while it is null, and
 * loadScenes hands it to updateControl. The usual order is loadControl, then loadScenes, then
 * showScenes and updateControl; createControl leads back into loadControl.
 */
package com.ralbebex.firm.show;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.firm.StringIds;

public class LightShowPresenter extends BasePresenter<LightShowActivity> {

    /**
     * Null until loadControl finds a control named after the light show string; refreshControl
     * updates this same object in place.
     */
    private UserControlBean controlBean;

    private void loadControl() {
        getView().showRefreshing();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUserControls(),
                (resultCode, message, body) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (resultCode != 0 || body == null || body.rows == null) {
                        getView().showError(message);
                        return;
                    }
                    for (UserControlBean bean : body.rows) {
                        // The first control whose name equals the localized light show string
                        // wins; any further matches are ignored.
                        if (TextUtils.equals(bean.getControlName(), getView().getString(StringIds.light_show))) {
                            setControlBean(bean);
                            loadScenes(bean.getControlId());
                            // Only the base loading indicator is hidden here; the swipe spinner
                            // keeps going until loadScenes reaches updateControl or showError.
                            getView().hideLoading();
                            return;
                        }
                    }
                    // Reached when the list has no matching control, including an empty list, so
                    // the user is offered to create one.
                    getView().showCreateDialog();
                });
    }

    public void setControlBean(UserControlBean controlBean) {
        this.controlBean = controlBean;
    }

    void applyScene(String sceneId) {
        // An empty or null id sends no request and gives no feedback. This covers timing that was
        // started from the switch with no scene chosen.
        if (TextUtils.isEmpty(sceneId)) {
            return;
        }
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().switchUserControlScene(sceneId),
                (resultCode, message, data) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (resultCode == 0) {
                        Tip.success(message);
                        getView().highlightScene(sceneId);
                    } else {
                        getView().showError(message);
                    }
                });
    }

    void setTimer(String sceneId, int onHours, int onMinutes, int onSeconds) {
        if (controlBean == null) {
            return;
        }
        // Manual mode is requested first. Only after it succeeds is the scene applied and the
        // countdown started. startShow runs right away and does not wait for the applyScene reply.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().switchUserControlToManualMode(controlBean.getControlId(), onHours, onMinutes, onSeconds),
                (resultCode, message, data) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (resultCode == 0) {
                        applyScene(sceneId);
                        getView().startShow(onHours, onMinutes, onSeconds);
                    } else {
                        getView().showError(message);
                    }
                });
    }

    public void loadScenes(String controlId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadSceneListByControl(controlId),
                (resultCode, message, body) -> {
                    if (getView() == null) {
                        return;
                    }
                    // The loading indicator is hidden before the result is checked, so it clears
                    // on failure too.
                    getView().hideLoading();
                    if (resultCode != 0 || body == null || body.rows == null) {
                        getView().showError(message);
                        return;
                    }
                    // An empty list clears the scenes on screen.
                    // updateControl needs controlBean to be set.
                    getView().showScenes(body.rows);
                    // Passes the cached bean, so it must already be set, as loadControl does
                    // before calling here.
                    getView().updateControl(controlBean);
                });
    }

    @Override
    protected void loadData() {
        // Reloading always begins from the control lookup, which sets controlBean anew.
        loadControl();
    }

    public UserControlBean getControlBean() {
        return controlBean;
    }

    /**
     * 更新控制状态
     */
    void refreshControl() {
        if (controlBean == null) {
            return;
        }
        // Fetches only this control's state and merges it into the cached bean with update,
        // keeping the same object that other calls refer to.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUserControl(controlBean.getControlId()),
                (resultCode, message, body) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    if (resultCode != 0 || body == null) {
                        getView().showError(message);
                        return;
                    }
                    controlBean.update(body);
                    getView().updateControl(controlBean);

                });
    }

    /**
     * 当前无灯光秀控制组时,创建该控制组并重新加载
     */
    public void createControl() {
        // Creates the control under the localized light show name. On success loadControl runs
        // again, so the new control is found by name and its scenes are loaded.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createUserControl(getView().getString(StringIds.light_show), 100),
                (resultCode, message, data) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (resultCode == 0) {
                        loadControl();
                    } else {
                        getView().showError(message);
                    }
                });
    }

    /**
     * 停止当前控制
     */
    void stopControl() {
        // Returns the control to auto mode. Only the activity's switch handler calls this, and
        // only while the countdown runs. On success the countdown is cleared through resetTimer.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().switchUserControlToAutoMode(controlBean.getControlId()),
                (resultCode, message, data) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (resultCode == 0) {
                        getView().resetTimer();
                        Tip.success(message);
                    } else {
                        getView().showError(message);
                    }
                });
    }
}
