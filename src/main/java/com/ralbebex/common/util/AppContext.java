/*
 * Holds the application Context and a few shared flags for the whole process. init must run first,
 * because getInstance and getAppContext return null until then. Each init call replaces the
 * instance, which resets its cached drawable and login flag. The static helpers use the stored
 * Context for logout, navigation and resources.
 */
package com.ralbebex.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.widget.Tip;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static AppContext INSTANCE;
    private static Context appContext;
    private Drawable cachedDrawable = null;
    private boolean networkConnected = false;
    /**
     * Atomic, so the flag can be set and read from different threads.
     */
    private AtomicBoolean loginRequired = new AtomicBoolean(false);

    private AppContext() {
    }

    public static void init(Context context) {
        INSTANCE = new AppContext();
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static void logout() {
        Tip.cancel();
        SocketController.postDisconnect(getAppContext());
        SocketController.stopService();
    }

    public Context getContext() {
        return appContext;
    }

    public Drawable getGradientDrawable(boolean reload) {
        // networkConnected holds the orientation seen on the previous call, so the drawable is
        // rebuilt when the cache is empty, the orientation has changed, or reload is set; e.g. a
        // first portrait call loads, a second portrait call reuses the cache, and a following
        // landscape call reloads.
        boolean landscape = networkConnected != AppUtils.isLandscape(appContext);
        networkConnected = AppUtils.isLandscape(appContext);
        if (cachedDrawable == null || landscape || reload) {
            int resId;

            // Above KITKAT, that is API 20 and later, the radial theme gradient is used; otherwise
            // the linear one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                resId = DrawableResources.gradient_rect_radial_theme;
            } else {
                resId = DrawableResources.gradient_rect_linear_theme;
            }
            cachedDrawable = ContextCompat.getDrawable(appContext, resId);
        }
        return cachedDrawable;
    }

    public String getString(int resId) {
        return appContext.getString(resId);
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired.set(loginRequired);
    }

    public boolean isLoginRequired() {
        return loginRequired.get();
    }

    public void redirectToLogin() {
        Router.navigateNewTask("com.ralbebex.action.LOGIN", appContext);
        Logger.logMessage("重新跳转登陆界面");
    }
}
