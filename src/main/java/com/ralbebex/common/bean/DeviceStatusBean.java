package com.ralbebex.common.bean;

import c.k.a.v.c_2;

public class DeviceStatusBean {


    @c_2("offlineDevice")
    private int offlineDeviceNum;
    @c_2("onlineDevice")
    private int onlineDeviceNum;
    /**
     * Set on its own; nothing here keeps it equal to the online count plus the offline count.
     */
    private int totalNum;

    public int getOfflineDeviceNum() {
        return offlineDeviceNum;
    }

    public int getOnlineDeviceNum() {
        return onlineDeviceNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setOfflineDeviceNum(int offlineDeviceNum) {
        this.offlineDeviceNum = offlineDeviceNum;
    }

    public void setOnlineDeviceNum(int onlineDeviceNum) {
        this.onlineDeviceNum = onlineDeviceNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}
