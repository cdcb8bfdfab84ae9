package com.ralbebex.common.json;

import c.k.a.v.a_2;

/**
 * The getter and setter for isOffline are named getOffline/setOffline, without the "is" prefix.
 * Tools that bind by accessor name see the property as "offline".
 */
public class OfflineOnlineHistoryJson {
    @a_2
    private String belongDevice;
    @a_2
    private String deviceName;
    @a_2
    private Boolean isOffline;
    @a_2
    private Integer offlineTimes;
    @a_2
    private Long updateTime;

    public String getBelongDevice() {
        return belongDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * May return null, since the field is a boxed Boolean.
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
