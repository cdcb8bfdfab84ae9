/*
 * Counts of offline, online and total devices, filled in by Gson.
 */
package com.ralbebex.common.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceStatusBean {


    /**
     * Gson maps the JSON keys offlineDevice and onlineDevice onto these fields, while totalNum
     * uses its own name; a missing key leaves the count at 0.
     */
    @SerializedName("offlineDevice")
    private int offlineDeviceNum;
    @SerializedName("onlineDevice")
    private int onlineDeviceNum;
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
