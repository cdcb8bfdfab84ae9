// Stand-in for the Bugly crash-report SDK (native code, a remote service; not rebuilt).
package com.tencent.bugly.crashreport;

/** Stand-in for Bugly's CrashReport (see com.tencent.bugly.Bugly): it keeps the user id only. */
public class CrashReport {

    private static String userId;

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
