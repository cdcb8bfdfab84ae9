/*
 * A timer task that hides two views and shows an "unlocked" tip when it fires. It holds the
 * activity and both views only through weak references, so a pending timer does not keep them
 * alive. If any of them has been collected by run time, nothing happens. The view changes and the
 * tip are posted with runOnUiThread, because a TimerTask runs on the timer's own thread.
 */
package com.ralbebex.android.main.project.scene;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.util.TimerTask;

public class HideViewsTask extends TimerTask {

    private final WeakReference<View> firstView;
    private final WeakReference<View> secondView;
    private final WeakReference<FragmentActivity> activityRef;

    public HideViewsTask(FragmentActivity activity, View firstView, ImageView secondView) {
        this.activityRef = new WeakReference<>(activity);
        this.firstView = new WeakReference<>(firstView);
        this.secondView = new WeakReference<>(secondView);
    }

    @Override
    public void run() {
        // Each reference is read once into a final local, so the values checked below are the same
        // ones the posted Runnable uses.
        final View firstView = this.firstView.get();
        final View secondView = this.secondView.get();
        final FragmentActivity activity = activityRef.get();
        if (firstView != null && secondView != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    Tip.tip(activity.getString(R.string.unlocked));
                }
            });
        }
    }
}
