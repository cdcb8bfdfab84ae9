/*
 * Makes an activity's status bar transparent and lets content draw beneath it. It then sets
 * fitsSystemWindows on the first child of the content frame so that child is padded back below the
 * bar. A separate call makes the navigation bar translucent. The window changes apply only on API
 * 21 and above.
 */
package com.ralbebex.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {


    /**
     * Expects the content frame to hold at least one child that is a ViewGroup; with no child,
     * getChildAt(0) returns null and the next call throws.
     */
    public static void setContentFitsSystemWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
        childView.setFitsSystemWindows(true);
    }

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) { //21表示5.0
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Runs on every API level, so the content padding is set even where the window flags were
        // skipped.
        setContentFitsSystemWindows(activity);
    }
    public static void setTranslucentStatusFlag(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) { //21表示5.0
            // 透明导航栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


}
