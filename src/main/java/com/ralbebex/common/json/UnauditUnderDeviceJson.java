/*
 * Holds one device record as a Gson bean: strings, two coordinates and two moments, each field
 * marked @Expose so it is kept when Gson is built to exclude fields without that annotation. The
 * two moments are stored as epoch milliseconds in Long fields. Their setters take a
 * java.sql.Timestamp, and their getters rebuild a Timestamp, format one or return the raw long.
 * Every field also has a _2String getter that returns a caller-supplied fallback for null, and the
 * numeric fields add primitive getters with a fallback.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UnauditUnderDeviceJson {
    @Expose
    protected String deviceId;
    @Expose
    protected String deviceName;
    @Expose
    protected String deviceSerial;
    @Expose
    protected Double gaodeLatitude;
    /**
     * Epoch milliseconds rather than a Timestamp, so Gson writes a plain number; null means unset,
     * and each accessor below handles it by returning null or the caller's fallback.
     */
    @Expose
    protected Long gaodeLocationUpdateTime;
    @Expose
    protected Double gaodeLongitude;
    @Expose
    protected String projectBelong;
    @Expose
    protected String projectName;
    @Expose
    protected String submitRealname;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUsername;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the stored string, or the caller's fallback when it is null; an empty string counts
     * as a value, not as null, and the other _2String getters follow the same rule.
     */
    public String getDeviceId_2String(String nullValue) {
        return deviceId != null ? deviceId : nullValue;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceName_2String(String nullValue) {
        return deviceName != null ? deviceName : nullValue;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceSerial_2String(String nullValue) {
        return deviceSerial != null ? deviceSerial : nullValue;
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude;
    }

    public String getGaodeLatitude_2String(String nullValue) {
        return gaodeLatitude != null ? gaodeLatitude.toString() : nullValue;
    }

    /**
     * Unboxes the latitude for primitive callers; the null check is needed because unboxing a null
     * Double throws NullPointerException.
     */
    public double getGaodeLatitude_2double(double nullValue) {
        return gaodeLatitude != null ? gaodeLatitude : nullValue;
    }

    /**
     * A new Timestamp is built on each call, so changing the returned object does not touch the
     * stored millisecond value.
     */
    public Timestamp getGaodeLocationUpdateTime() {
        if (gaodeLocationUpdateTime == null) {
            return null;
        }
        return new Timestamp(gaodeLocationUpdateTime);
    }

    public String getGaodeLocationUpdateTime_2String(String nullValue) {
        // Formats with a fresh SimpleDateFormat in the JVM default time zone, so no formatter
        // state is shared between calls or threads; with a UTC default, a stored 0 gives
        // 1970-01-01 00:00:00.000.
        return gaodeLocationUpdateTime != null ?
                (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(new Timestamp(gaodeLocationUpdateTime)) : nullValue;
    }

    public long getGaodeLocationUpdateTime_2long(long nullValue) {
        return gaodeLocationUpdateTime != null ? gaodeLocationUpdateTime : nullValue;
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getGaodeLongitude_2String(String nullValue) {
        return gaodeLongitude != null ? gaodeLongitude.toString() : nullValue;
    }

    public double getGaodeLongitude_2double(double nullValue) {
        return gaodeLongitude != null ? gaodeLongitude : nullValue;
    }

    public String getProjectBelong() {
        return projectBelong;
    }

    public String getProjectBelong_2String(String nullValue) {
        return projectBelong != null ? projectBelong : nullValue;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectName_2String(String nullValue) {
        return projectName != null ? projectName : nullValue;
    }

    public String getSubmitRealname() {
        return submitRealname;
    }

    public String getSubmitRealname_2String(String nullValue) {
        return submitRealname != null ? submitRealname : nullValue;
    }

    public Timestamp getSubmitTime() {
        if (submitTime == null) {
            return null;
        }
        return new Timestamp(submitTime);
    }

    public String getSubmitTime_2String(String nullValue) {
        return submitTime != null ?
                (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(new Timestamp(submitTime)) : nullValue;
    }

    public long getSubmitTime_2long(long nullValue) {
        return submitTime != null ? submitTime : nullValue;
    }

    public String getSubmitUsername() {
        return submitUsername;
    }

    public String getSubmitUsername_2String(String nullValue) {
        return submitUsername != null ? submitUsername : nullValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    /**
     * Stores getTime(), which keeps whole milliseconds only, so any sub-millisecond nanos of the
     * Timestamp are lost; a null argument clears the field.
     */
    public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
        if (gaodeLocationUpdateTime == null) {
            this.gaodeLocationUpdateTime = null;
        } else {
            this.gaodeLocationUpdateTime = gaodeLocationUpdateTime.getTime();
        }
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setProjectBelong(String projectBelong) {
        this.projectBelong = projectBelong;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSubmitRealname(String submitRealname) {
        this.submitRealname = submitRealname;
    }

    /**
     * Same conversion as setGaodeLocationUpdateTime: millisecond precision is kept, and null
     * clears the stored value.
     */
    public void setSubmitTime(Timestamp submitTime) {
        if (submitTime == null) {
            this.submitTime = null;
        } else {
            this.submitTime = submitTime.getTime();
        }
    }

    public void setSubmitUsername(String submitUsername) {
        this.submitUsername = submitUsername;
    }
}
