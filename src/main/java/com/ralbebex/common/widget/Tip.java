package com.ralbebex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbebex.common.util.ScreenUtils;

/**
 * The app's short messages: a toast whose colour tells its kind (error red, success green, notice
 * orange, plain tip grey). One toast at a time; a new one replaces the one showing.
 */
public class Tip {
    private static final int COLOR_ERROR = Color.parseColor("#D32F2F");
    private static final int COLOR_SUCCESS = Color.parseColor("#388E3C");
    private static final int COLOR_NOTICE = Color.parseColor("#EF6C00");
    private static final int COLOR_TIP = Color.parseColor("#424242");

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Toast current;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Called once by the application; tips shown before this are dropped.
     */
    public static void initContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void error(String message) {
        show(message, COLOR_ERROR, Toast.LENGTH_SHORT);
    }

    public static void error(int resId) {
        show(getString(resId), COLOR_ERROR, Toast.LENGTH_SHORT);
    }

    public static void success(String message) {
        show(message, COLOR_SUCCESS, Toast.LENGTH_SHORT);
    }

    public static void success(int resId) {
        show(getString(resId), COLOR_SUCCESS, Toast.LENGTH_SHORT);
    }

    public static void notice(String message) {
        show(message, COLOR_NOTICE, Toast.LENGTH_SHORT);
    }

    public static void notice(int resId) {
        show(getString(resId), COLOR_NOTICE, Toast.LENGTH_SHORT);
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public static void notice(String message, int duration) {
        show(message, COLOR_NOTICE, duration);
    }

    public static void tip(String message) {
        show(message, COLOR_TIP, Toast.LENGTH_SHORT);
    }

    public static void tip(int resId) {
        show(getString(resId), COLOR_TIP, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a snackbar under the given view at once and returns it, so an action can still be
     * added. It is taken down with the activity (Messenger.clear).
     */
    public static Snackbar snack(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
        Messenger.hold(snackbar);
        return snackbar;
    }

    /**
     * Hides the toast showing, if any.
     */
    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                    current = null;
                }
            }
        });
    }

    private static String getString(int resId) {
        return appContext == null ? null : appContext.getString(resId);
    }

    private static void show(final String message, final int color, final int duration) {
        if (appContext == null || message == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                }
                Toast toast = Toast.makeText(appContext, message, duration);
                toast.setView(newTipView(message, color));
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, ScreenUtils.dpToPx(appContext, 64));
                toast.show();
                current = toast;
            }
        });
    }

    private static View newTipView(String message, int color) {
        TextView textView = new TextView(appContext);
        int padding = ScreenUtils.dpToPx(appContext, 12);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setText(message);

        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(ScreenUtils.dpToPx(appContext, 6));
        textView.setBackground(background);
        return textView;
    }

    /**
     * Toasts need the main thread; calls from worker threads are posted to it.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
