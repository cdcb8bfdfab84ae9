// Stand-in for the Bugly crash-report SDK (native code, a remote service; not rebuilt).
package com.tencent.bugly;

/** Stand-in for Bugly's report settings (see {@link Bugly}): it keeps the values it is given. */
public class BuglyStrategy {

    private String appChannel;
    private long appReportDelay;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public BuglyStrategy setAppReportDelay(long appReportDelay) {
        this.appReportDelay = appReportDelay;
        return this;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public long getAppReportDelay() {
        return appReportDelay;
    }
}
