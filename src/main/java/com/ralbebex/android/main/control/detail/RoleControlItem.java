/*
 * Adapts a RoleControlBean to ControlDataSource so the detail screen can work with a role's
 * control. Getters read the wrapped bean and fall back to an empty string, false or 0. Each
 * request method queues a role-specific ApiClient service call, carrying the caller's what code
 * and callback. The object is Parcelable, and it writes and reads only the wrapped bean.
 */
package com.ralbebex.android.main.control.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.util.List;

public class RoleControlItem implements ControlDataSource<RoleControlBean>, Parcelable {

    /**
     * Reads back the one parcelable that writeToParcel writes; the two must stay in the same
     * order.
     */
    protected RoleControlItem(Parcel in) {
        this.roleControl = in.readParcelable(UserControlBean.class.getClassLoader());
    }

    public static final Creator<RoleControlItem> CREATOR = new Creator<RoleControlItem>() {
        @Override
        public RoleControlItem createFromParcel(Parcel in) {
            return new RoleControlItem(in);
        }

        @Override
        public RoleControlItem[] newArray(int size) {
            return new RoleControlItem[size];
        }
    };

    /**
     * Final, so updateControl changes this bean in place instead of replacing it.
     */
    private final RoleControlBean roleControl;

    public RoleControlItem(RoleControlBean roleControl) {
        this.roleControl = roleControl;
    }

    @Override
    public String getControlId() {
        return roleControl.getControlId_2String("");
    }

    @Override
    public String getLastSceneId() {
        return roleControl.getLastScene_2String("");
    }

    @Override
    public void refreshControl(int what, ResultCallback callback) {
        // Callers usually pass the result to updateControl so the getters return fresh values.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadRoleControl(getControlId()), callback);
    }

    @Override
    public void updateSceneTime(int what, String sceneId, int min1, int min2, int min3, ResultCallback<String> callBack) {
        // The three minute values go unchanged to the role manual-mode request for the given
        // scene.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchRoleControlToManualMode(sceneId, min1, min2, min3), callBack);
    }

    @Override
    public void executeScene(int what, String sceneId, ResultCallback<String> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchRoleControlScene(sceneId), callBack);
    }

    @Override
    public void sortScenes(int what, List<ControlSceneBean> scenes, ResultCallback<String> callback) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().modifyRoleScenes(scenes), callback);
    }

    @Override
    public void updateControl(RoleControlBean control) {
        roleControl.update(control);
    }

    @Override
    public long getManualRemainTime() {
        // A null manual remaining time is reported as 0, so callers never unbox null.
        return roleControl.getManualRemainTime() == null ? 0 : roleControl.getManualRemainTime();
    }

    @Override
    public void loadScenes(int what, ResultCallback<ListBody<ControlSceneBean>> callBack) {
        // The scene list is loaded for this control's id, not for a role id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadRoleSceneListByControl(getControlId()), callBack);
    }

    @Override
    public void loadScene(int what, String sceneId, ResultCallback<ControlSceneBean> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadRoleScene(sceneId), callBack);
    }

    @Override
    public String getBelongRoleId() {
        // The id of the owning role; an empty string when the bean has none.
        return roleControl.getBelongRole_2String("");
    }

    @Override
    public void removeScene(int what, String sceneId, ResultCallback<String> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().deleteRoleScene(sceneId), callBack);
    }

    @Override
    public String getControlName() {
        return roleControl.getControlName_2String("");
    }

    @Override
    public void toggleScene(int what, String sceneId, ResultCallback<String> callBack) {
        // Sends the service's initializeRoleScenes request with the scene id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().initializeRoleScenes(sceneId), callBack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void copyScene(int what, String sceneId, ResultCallback<String> callBack) {
        // Sends the service's switchRoleControlToAutoMode request with the scene id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchRoleControlToAutoMode(sceneId), callBack);
    }

    @Override
    public boolean isAutoRunning() {
        // False when the bean holds no auto-running status.
        return roleControl.getRunningAutoStatus_2boolean(false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.roleControl, flags);
    }
}
