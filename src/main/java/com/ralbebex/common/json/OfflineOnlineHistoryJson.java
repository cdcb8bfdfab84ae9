/*
 * Carries one device's offline/online record for Gson, with all five fields exposed and nullable.
 * It has no default-taking getters, so callers get null back for any value absent from the JSON.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class OfflineOnlineHistoryJson {
    @Expose
    private String belongDevice;
    @Expose
    private String deviceName;
    /**
     * Gson keys this field as "isOffline" by its field name under default naming, even though the
     * accessors are getOffline and setOffline.
     */
    @Expose
    private Boolean isOffline;
    @Expose
    private Integer offlineTimes;
    @Expose
    private Long updateTime;

    public String getBelongDevice() {
        return belongDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the wrapper, so unboxing a null result into a boolean throws NullPointerException.
     */
    public Boolean getOffline() {
        return isOffline;
    }

    public Integer getOfflineTimes() {
        return offlineTimes;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOffline(Boolean offline) {
        isOffline = offline;
    }

    public void setOfflineTimes(Integer offlineTimes) {
        this.offlineTimes = offlineTimes;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
