// Stand-in for the Bugly crash-report SDK (native code, a remote service; not rebuilt).
package com.tencent.bugly;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Bugly crash-report SDK (native code, a remote service): it reports nothing and
 * only keeps what the app hands it.
 */
public class Bugly {

    private static final Map<String, String> userData = new HashMap<>();
    private static String appId;
    private static BuglyStrategy strategy;

    public static void init(Context context, String appId, boolean debug, BuglyStrategy strategy) {
        Bugly.appId = appId;
        Bugly.strategy = strategy;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static String getUserData(String key) {
        return userData.get(key);
    }

    public static String getAppId() {
        return appId;
    }

    public static BuglyStrategy getStrategy() {
        return strategy;
    }
}
