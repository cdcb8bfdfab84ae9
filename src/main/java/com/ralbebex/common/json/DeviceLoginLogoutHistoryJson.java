/*
 * Records one device event entry for Gson: the device string it belongs to, an event string, the
 * event time and an entry id. eventTime is held as a Long of epoch milliseconds, set from and
 * returned as java.sql.Timestamp, and each field has getters that return null or a caller-supplied
 * default.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DeviceLoginLogoutHistoryJson {
    @Expose
    protected String belongDevice;
    /**
     * Free text; this class enforces no set of allowed event values.
     */
    @Expose
    protected String deviceEvent;
    @Expose
    protected Long eventTime;
    @Expose
    protected String historyId;

    public String getBelongDevice() {
        return belongDevice;
    }

    public String getBelongDevice_2String(String defaultValue) {
        return belongDevice != null ? belongDevice : defaultValue;
    }

    public String getDeviceEvent() {
        return deviceEvent;
    }

    public String getDeviceEvent_2String(String defaultValue) {
        return deviceEvent != null ? deviceEvent : defaultValue;
    }

    /**
     * Builds a fresh Timestamp per call, so editing the result leaves the stored milliseconds
     * unchanged.
     */
    public Timestamp getEventTime() {
        return eventTime == null ? null : new Timestamp(eventTime);
    }

    /**
     * Formats in the JVM's default time zone to millisecond precision, e.g. 0 ms in a UTC zone
     * gives "1970-01-01 00:00:00.000".
     */
    public String getEventTime_2String(String defaultValue) {
        return eventTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(eventTime)) : defaultValue;
    }

    public long getEventTime_2long(long defaultValue) {
        return eventTime != null ? eventTime : defaultValue;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getHistoryId_2String(String defaultValue) {
        return historyId != null ? historyId : defaultValue;
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setDeviceEvent(String deviceEvent) {
        this.deviceEvent = deviceEvent;
    }

    /**
     * Null clears the field; otherwise only getTime() is kept, dropping precision finer than one
     * millisecond.
     */
    public void setEventTime(Timestamp eventTime) {
        this.eventTime = eventTime == null ? null : eventTime.getTime();
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }
}
