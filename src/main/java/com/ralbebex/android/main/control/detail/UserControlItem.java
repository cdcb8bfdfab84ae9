/*
 * Adapts a UserControlBean to ControlDataSource for controls owned by the user. It matches
 * RoleControlItem but calls the user-side ApiClient requests. The getters default to an empty
 * string, false or 0. getBelongRoleId always returns an empty string because this kind of control
 * has no owning role. Parceling keeps only the wrapped bean.
 */
package com.ralbebex.android.main.control.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.util.List;

public class UserControlItem implements ControlDataSource<UserControlBean>, Parcelable {

    /**
     * Reads the wrapped bean back in the same order writeToParcel writes it.
     */
    protected UserControlItem(Parcel in) {
        this.userControl = in.readParcelable(UserControlBean.class.getClassLoader());
    }

    public static final Creator<UserControlItem> CREATOR = new Creator<UserControlItem>() {
        @Override
        public UserControlItem createFromParcel(Parcel in) {
            return new UserControlItem(in);
        }

        @Override
        public UserControlItem[] newArray(int size) {
            return new UserControlItem[size];
        }
    };

    /**
     * Final, so refreshed data is merged in place through update rather than swapped in.
     */
    private final UserControlBean userControl;

    public UserControlItem(UserControlBean userControl) {
        this.userControl = userControl;
    }

    @Override
    public String getControlId() {
        return userControl.getControlId_2String("");
    }

    @Override
    public String getLastSceneId() {
        return userControl.getLastScene_2String("");
    }

    @Override
    public void refreshControl(int what, ResultCallback callback) {
        // The raw ResultCallback receives the loaded control; callers usually pass it to
        // updateControl.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadUserControl(getControlId()), callback);
    }

    @Override
    public void updateSceneTime(int what, String sceneId, int min1, int min2, int min3, ResultCallback<String> callBack) {
        // The scene id and three minute values go to the user manual-mode request as given.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchUserControlToManualMode(sceneId, min1, min2, min3), callBack);
    }

    @Override
    public void executeScene(int what, String sceneId, ResultCallback<String> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchUserControlScene(sceneId), callBack);
    }

    @Override
    public void sortScenes(int what, List<ControlSceneBean> scenes, ResultCallback<String> callback) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().modifyUserScenes(scenes), callback);
    }

    @Override
    public void updateControl(UserControlBean control) {
        userControl.update(control);
    }

    @Override
    public long getManualRemainTime() {
        // A null remaining time becomes 0 before it is returned as a long.
        return userControl.getManualRemainTime() == null ? 0 : userControl.getManualRemainTime();
    }

    @Override
    public void loadScenes(int what, ResultCallback<ListBody<ControlSceneBean>> callBack) {
        // Scenes are listed for this control's id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadSceneListByControl(getControlId()), callBack);
    }

    @Override
    public void loadScene(int what, String sceneId, ResultCallback<ControlSceneBean> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().loadUserScene(sceneId), callBack);
    }

    @Override
    public String getBelongRoleId() {
        // A user control has no owning role, so this is always empty.
        return "";
    }

    @Override
    public void removeScene(int what, String sceneId, ResultCallback<String> callBack) {
        ApiClient.enqueueHttpResult(what, ApiClient.getService().deleteUserScene(sceneId), callBack);
    }

    @Override
    public String getControlName() {
        return userControl.getControlName_2String("");
    }

    @Override
    public void toggleScene(int what, String sceneId, ResultCallback<String> callBack) {
        // Sends the service's initializeUserScenes request with the scene id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().initializeUserScenes(sceneId), callBack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void copyScene(int what, String sceneId, ResultCallback<String> callBack) {
        // Sends the service's switchUserControlToAutoMode request with the scene id.
        ApiClient.enqueueHttpResult(what, ApiClient.getService().switchUserControlToAutoMode(sceneId), callBack);
    }

    @Override
    public boolean isAutoRunning() {
        // Defaults to false when the bean holds no auto-running status.
        return userControl.getRunningAutoStatus_2boolean(false);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userControl, flags);
    }
}
