/*
 * Pairs a device identifier with a group identifier as a two-field Gson bean; getters return null
 * or a caller default, and setters store the strings unchanged.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class DeviceLinkGroupJson {
    @Expose
    protected String deviceId;
    @Expose
    protected String groupId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceId_2String(String defaultValue) {
        return deviceId != null ? deviceId : defaultValue;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns defaultValue only when groupId is null; an empty string is returned as is.
     */
    public String getGroupId_2String(String defaultValue) {
        return groupId != null ? groupId : defaultValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
