/*
 * Defines the operations a control detail screen needs, independent of which kind of control backs
 * it. The two implementations in this package, RoleControlItem and UserControlItem, each wrap one
 * bean. Their getters read from that bean, and updateControl merges fresh data into it. Each call
 * that takes an int what and a ResultCallback queues an ApiClient request and reports back through
 * the callback, with what passed along to tag the request.
 */
package com.ralbebex.android.main.control.detail;

import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.network.ResultCallback;

import java.util.List;

public interface ControlDataSource<T> {
    String getControlId();

    String getLastSceneId();

    void refreshControl(int what, ResultCallback callback);

    void updateSceneTime(int what, String sceneId, int min1, int min2, int min3, ResultCallback<String> callback);

    void executeScene(int what, String sceneId, ResultCallback<String> callback);

    void sortScenes(int what, List<ControlSceneBean> scenes, ResultCallback<String> callback);

    /**
     * Both implementations merge the given bean into the one they already hold through its update
     * method, so the data source object itself is kept.
     */
    void updateControl(T control);

    /**
     * Both implementations return 0 when the bean has no manual remaining time.
     */
    long getManualRemainTime();

    void loadScenes(int what, ResultCallback<ListBody<ControlSceneBean>> callback);

    void loadScene(int what, String sceneId, ResultCallback<ControlSceneBean> callback);

    /**
     * UserControlItem always returns an empty string here.
     */
    String getBelongRoleId();

    void removeScene(int what, String sceneId, ResultCallback<String> callback);

    String getControlName();

    void toggleScene(int what, String sceneId, ResultCallback<String> callback);

    void copyScene(int what, String sceneId, ResultCallback<String> callback);

    boolean isAutoRunning();
}
