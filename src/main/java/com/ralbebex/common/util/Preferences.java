/*
 * Process-wide access to the default SharedPreferences through static helpers backed by one lazily
 * created instance. init must run before any getter or setter, otherwise getPrefs dereferences a
 * null instance. Getters fall back to a default when the stored value has another type. The put
 * methods write with apply; commitString writes with commit.
 */
package com.ralbebex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

    private SharedPreferences prefs;
    private static volatile Preferences instance;

    public Preferences(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; later calls, even
     * with another context, keep the first one.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (Preferences.class) {
                if (instance == null) {
                    instance = new Preferences(context);
                }
            }
        }
    }

    public static SharedPreferences getPrefs() {
        return instance.prefs;
    }

    public static SharedPreferences.Editor edit() {
        return getPrefs().edit();
    }

    public static int getInt(String key, int def) {
        int r = def;
        try {
            r = getPrefs().getInt(key, def);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        return r;
    }

    public static String getString(String key, String def) {
        String r = def;
        try {
            r = getPrefs().getString(key, def);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        return r;
    }

    public static String getStringOrEmpty(String key) {
        return Preferences.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return Preferences.getBoolean(key, false);
    }

    /**
     * On a type mismatch this returns false, not def, unlike getInt and getString, which return
     * the given default.
     */
    public static boolean getBoolean(String key, boolean def) {
        boolean r;
        try {
            r = getPrefs().getBoolean(key, def);
        } catch (ClassCastException ex) {
            ex.printStackTrace();
            r = false;
        }
        return r;
    }

    public static void putInt(String key, int value) {
        Preferences.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        Preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        Preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, whereas the put methods
     * queue the write with apply and return at once.
     */
    public static boolean commitString(String key, String value) { return edit().putString(key, value).commit(); }
}
