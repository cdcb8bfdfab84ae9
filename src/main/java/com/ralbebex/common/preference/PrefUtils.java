/*
 * Static helpers that read and write string values through the preferences object from
 * Preferences, catching any exception so that callers never see a failure.
 */
package com.ralbebex.common.preference;

import android.content.SharedPreferences;

import com.ralbebex.common.util.Preferences;

public class PrefUtils {

    /**
     * 获取保存的数据
     */
    public static String getString(String key, String defaultObject) {
        try {
            return Preferences.getPrefs().getString(key, defaultObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the read threw, so callers get an empty string rather than their
        // defaultObject.
        return "";
    }

    /**
     * 存储String类型
     */
    public static void putString(String key, String obj) {
        try {
            SharedPreferences.Editor editor = Preferences.edit();
            editor.putString(key, obj);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
