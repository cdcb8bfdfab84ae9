/*
 * Tracks which activity is in the foreground and how many activities are started. Alert tips are
 * shown on the current activity, and the socket connection follows whether the app is visible.
 * Lifecycle callbacks update currentActivity and activityCount. When the count drops to zero on a
 * normal page, a stored mode decides whether the socket stays open, is disconnected at once, or is
 * disconnected by a timer task ten minutes later. Starting a page again cancels a pending timer
 * task under the monitor's lock, which the task also takes. Alert events from the event bus are
 * shown only while a current activity is set.
 */
package com.ralbebex.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertSource;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.AlertTip;
import com.ralbebex.common.widget.Messenger;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity生命周期回调监视器，主要用于记录在前台Activity的引用，以便于其他组件（如：AlertTip）能有效获取到当前的Activity
 */
public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Passed to SocketController when resuming or disconnecting the socket.
     */
    private final BaseApplication application;
    /**
     * One Timer thread serves every delayed disconnect; purge removes cancelled tasks from its
     * queue.
     */
    private final Timer timer = new Timer();
    private Activity currentActivity;
    /**
     * Starts minus stops, so it is zero when nothing is visible: start A (1), start B (2), stop A
     * (1), stop B (0).
     */
    private int activityCount = 0;
    /**
     * The pending delayed disconnect, guarded by this monitor's lock because the timer thread
     * clears it as well.
     */
    private DisconnectTask disconnectTask;

    public ActivityMonitor(BaseApplication application) {
        this.application = application;
        // Registering here lets onBaseEvent receive alert messages for as long as the monitor
        // lives.
        EventBusHelper.register(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on start as well as on resume, so a started but not yet resumed activity can already
        // host tips.
        currentActivity = activity;

        activityCount++;
        Logger.logDebug("ActivityMonitor >> Activity started: " + activity.getClass().getSimpleName() + "mCount=" + activityCount);

        if (activityCount > 0) {
            //有界面被重新打开
            AppContext.getInstance().setLoginRequired(true);
        }

        //启动页和登录页不处理
        if (activity.getClass().getSimpleName().equals("SplashActivity") ||
                activity.getClass().getSimpleName().equals("LoginActivity")) {
            // Splash and login pages neither cancel a pending disconnect nor trigger a resume.
            return;
        }
        //当再次打开Activity时，如果任务存在，则取消任务
        synchronized (this) {
            // The lock keeps this check-and-clear from racing with DisconnectTask.run on the timer
            // thread.
            if (disconnectTask != null) {
                Logger.logDebug("ActivityMonitor >> Socket close task was found and cancelled.");
                disconnectTask.cancel();
                timer.purge();
                disconnectTask = null;
            }
        }

        // Only the first visible activity, with the count going from 0 to 1, posts the resume
        // event and asks SocketController to resume; later starts while another page is visible
        // skip this.
        if (activityCount == 1) {
            Logger.logDebug("ActivityMonitor >> Application may resume.");
            EventBusHelper.post(EventMessage.create(9));
            SocketController.postResume(application);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Between pause and the next resume or start there is no current activity, so alert events
        // arriving then are not shown.
        AlertTip.clear();
        Messenger.clear();
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stop decrements first; while any started activity remains, the app is still visible and
        // nothing else happens.
        activityCount--;
        if (activityCount >= 1) {
            return;
        }

        AppContext.getInstance().setLoginRequired(false);

        //启动页和登录页不处理
        if (activity.getClass().getSimpleName().equals("SplashActivity") ||
                activity.getClass().getSimpleName().equals("LoginActivity")) {
            // As in onActivityStarted, splash and login pages leave the socket alone.
            return;
        }

        // The stored socket mode, mode_only_visible by default, picks what happens in the
        // background; a value matching no case leaves the socket as it is.
        String mode = Preferences.getString("22", "mode_only_visible");
        Logger.logDebug("ActivityMonitor >> Application paused. Current socket mode: " + mode);
        switch (mode) {
            case "mode_always":
                Logger.logDebug("ActivityMonitor >> Socket connection will keep.");
                break;
            case "mode_after_ten_minute":
                Logger.logDebug("ActivityMonitor >> Disconnecting socket in 10 minutes.");
                disconnectTask = new DisconnectTask();
                // 600000 ms is ten minutes; onActivityStarted cancels this task if a page returns
                // before then.
                timer.schedule(disconnectTask, 600000);//关闭任务
                break;
            case "mode_only_visible":
                Logger.logDebug("ActivityMonitor >> Disconnecting socket.");
                SocketController.postDisconnect(application);
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * 在当前页弹出通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBaseEvent(EventMessage message) {
        // Only code 1 messages are shown, and only while an activity is current, since AlertTip
        // needs one to attach to.
        if (message.getCode() == 1 && getCurrentActivity() != null) {
            showEventAlert(message);
        }
    }

    /**
     * 弹出一个在屏幕顶部显示的报警对话框提示
     *
     * @param message 带有Alert负载的消息
     */
    private void showEventAlert(EventMessage message) {
        // The payload is cast without a type check, so a code 1 message must carry an Alert or
        // null.
        Alert alert = (Alert) message.getData();
        if (alert == null) {
            return;
        }
        AlertSource source = alert.getSource();
        if (source == null) {
            return;
        }

        // A stored boolean preference, true by default, can switch these tips off.
        if (!Preferences.getBoolean("34", true)) {
            return;
        }

        // For a device named Pump 3 and an alert titled Overheat, the heading reads "Pump 3 |
        // Overheat".
        AlertTip.show(getCurrentActivity(),
                source.getDeviceName() + " | " + alert.getTitle(),
                alert.getCategory(),
                DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", alert.getTimestamp()));
    }

    private class DisconnectTask extends TimerTask {

        @Override
        public void run() {
            // Under the shared lock the task clears the pending reference, so a later start finds
            // nothing to cancel.
            synchronized (ActivityMonitor.this) {
                if (disconnectTask != null) {
                    disconnectTask.cancel();
                    timer.purge();
                    disconnectTask = null;
                }
            }
            Logger.logDebug("ActivityMonitor >> Socket was disconnected after 10 minutes");
            SocketController.postDisconnect(application);
        }
    }
}
