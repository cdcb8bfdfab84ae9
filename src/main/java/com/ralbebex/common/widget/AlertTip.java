/*
 * Shows one tip banner (title, message, time) at the top of an activity's content area, slides it
 * in, and removes it after hideTime milliseconds, on a tap of the close icon, or on a drag. The
 * static show methods keep one shared instance, bound to a single activity through a weak
 * reference. A call for the same activity while the banner is up only swaps the text and restarts
 * the timer; any other call tears the old instance down with clear and builds a new one. Showing
 * and refreshing cancel or reschedule the single pending hideRun on the shared handler.
 */
package com.ralbebex.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.AnimRes;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class AlertTip implements View.OnClickListener, View.OnTouchListener {
    @SuppressLint("StaticFieldLeak")
    private static AlertTip instance;

    /**
     * Weak so the static instance does not keep a finished activity reachable; once it is
     * collected, show and hide do nothing.
     */
    private WeakReference<Activity> mContextRef;
    private View mContentView;
    private TextView mTitleView;
    private TextView mMessageView;
    private LinearLayout llRoot;
    private TextView mTimeView;
    private AppCompatImageView ivClose;

    private float mRawX;
    private float mRawY;

    /**
     * Passed to ViewGroup.addView, not to WindowManager; fill width, wrap height and top gravity
     * lay the banner across the top of the content frame.
     */
    private final WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();

    private Handler handler = new Handler();

    /**
     * Delay in milliseconds before hideRun fires, counted again from each show or refreshText.
     */
    private int hideTime = 3000;

    private final Runnable hideRun = () -> hide();

    /**
     * Hides the banner, drops the activity reference and forgets the instance, so the next show
     * builds a fresh one; exceptions are printed, not thrown.
     */
    public static void clear() {
        try {
            if (instance != null) {
                instance.hide();
                instance.mContextRef.clear();
                instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hide() {
        Activity activity = mContextRef.get();
        // If the activity has been collected nothing runs, so the pending hideRun is left in place
        // as well.
        if (isShowing() && activity != null) {
            if (activity.getWindow() != null) {
                mContentView.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.anim_down_up);
                mContentView.startAnimation(animation);
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                parent.removeView(mContentView);
            }
            handler.removeCallbacks(hideRun);
        }
    }

    private boolean isShowing() {
        // Attachment to a parent is the only showing state kept.
        return mContentView.getParent() != null;
    }

    private AlertTip(Activity context) {
        mContextRef = new WeakReference<>(context);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated without a parent, so it stays detached until show adds it to the content frame.
        mContentView = mInflater.inflate(LayoutRes2.view_alert_tip, null);
        llRoot = (LinearLayout) mContentView.findViewById(ViewIds.ll_root);
        ivClose = (AppCompatImageView) mContentView.findViewById(ViewIds.iv_close);
        mTitleView = (TextView) mContentView.findViewById(ViewIds.tv_tip_title);
        mMessageView = (TextView) mContentView.findViewById(ViewIds.tv_tip_message);
        mTimeView = (TextView) mContentView.findViewById(ViewIds.tv_tip_time);

        mContentView.setFitsSystemWindows(true);
        // 初始化布局参数
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.format = PixelFormat.TRANSLUCENT; //background transparent

        mContentView.setClickable(true);
        mContentView.setFocusable(true);
        mContentView.setOnTouchListener(this);
        ivClose.setOnClickListener(this);

        // Example: at a density of 2 this is 24 px, giving 72 px top padding and a 48 px
        // close-icon margin when the window is not full screen.
        int padding = ScreenUtils.dpToPx(context, 12.0F);
        // Extra top space only on Lollipop or later and only when FLAG_FULLSCREEN is clear;
        // otherwise every side gets the same padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                (context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            llRoot.setPadding(padding, ScreenUtils.dpToPx(context, 36.0F), padding, padding);
            ((FrameLayout.LayoutParams) ivClose.getLayoutParams()).setMargins(0, padding * 2, 0, 0);
        } else {
            llRoot.setPadding(padding, padding, padding, padding);
            ((FrameLayout.LayoutParams) ivClose.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

    }

    private void refreshText(CharSequence title, CharSequence message, CharSequence time) {
        // Cancelling first keeps a single pending hide, so the banner stays up hideTime after the
        // latest update, not the first.
        handler.removeCallbacks(hideRun);
        mTitleView.setText(title);
        mMessageView.setText(message);
        mTimeView.setText(time);
        handler.postDelayed(hideRun, hideTime);
    }

    public static void show(Activity activity, CharSequence title, CharSequence message, long time) {
        // time is epoch milliseconds, formatted as date and hour:minute:second before reaching the
        // text overload.
        String date = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", time);
        show(activity, title, message, date);
    }

    public static void show(Activity activity, CharSequence title, CharSequence message, CharSequence time) {
        try {
            if (instance == null) {
                instance = new AlertTip(activity);
            }
            // A newly created instance is never attached yet, so it always takes the else branch.
            if (instance.isShowing() && activity == instance.getContext()) {
                instance.refreshText(title, message, time);
            } else {
                clear();
                // Rebuilt because clear has just nulled instance and cleared its activity
                // reference.
                instance = new AlertTip(activity);
                instance.show(title, message, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void show(CharSequence title, CharSequence message, CharSequence time) {
        Activity activity = mContextRef.get();
        if (!isShowing() && activity != null) {
            mTitleView.setText(title);
            mMessageView.setText(message);
            mTimeView.setText(time);
            if (activity.getWindow() != null) {
                ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
                parent.addView(mContentView, mLayoutParams);
                Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.anim_up_down);
                mContentView.startAnimation(animation);
            }
            // Scheduled even when the activity has no window; hideRun then finds the view
            // unattached and does nothing.
            handler.postDelayed(hideRun, hideTime);
        }
    }

    public Context getContext() {
        return mContextRef.get();
    }

    @Override
    public void onClick(View v) {
        hide();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mRawX = event.getRawX();
                mRawY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // 手指移动超过阈值时隐藏提示
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Thresholds are raw pixels: more than 20 horizontally or 10 vertically from the
                // down point hides the tip, so small jitter during a tap does not.
                if (Math.abs(rawX - mRawX) > 20 || Math.abs(rawY - mRawY) > 10) {
                    hide();
                }
                break;
            }
        }
        // Every event is consumed, so touches on the banner never reach views beneath it.
        return true;
    }
}
