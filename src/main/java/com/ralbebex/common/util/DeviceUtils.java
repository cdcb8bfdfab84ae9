package com.ralbebex.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class DeviceUtils {

    /**
     * 设备标识，登录和注册时上送
     * The ANDROID_ID of this device, or "" when the system has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The Android release name, e.g. "9".
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Extra fields for the user agent of a panel device: its build id and screen size in pixels,
     * e.g. "PQ3A.190801.002,1920x1080".
     */
    public static String getExtraInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.DISPLAY + "," + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
