/*
 * Holds one device group's record as a Gson-serializable bean: group identity and description,
 * three latitude/longitude pairs each with its own update time, audit and submit details, and a
 * few status fields. Every timestamp is kept as a Long of epoch milliseconds, so it serializes as
 * a number; setters take a java.sql.Timestamp and store getTime(), and getters rebuild a
 * Timestamp. Each field has a plain getter that returns the boxed value or null, plus _2String and
 * primitive variants that return a caller-supplied default when the field is null. No method reads
 * any field but its own, so calls can come in any order.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DeviceGroupJson {
    @Expose
    protected String auditOpinion;
    @Expose
    protected Boolean auditResult;
    /**
     * Epoch milliseconds, or null when unset; any part of a Timestamp finer than one millisecond
     * is dropped when setAuditTime stores getTime().
     */
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    /**
     * baiduLatitude and baiduLongitude, like the gaode and gps pairs, are independent Doubles;
     * nothing keeps a pair set or cleared together, so one can be null while the other holds a
     * value.
     */
    @Expose
    protected Double baiduLatitude;
    /**
     * Stored like auditTime as epoch milliseconds; setting either baidu coordinate does not update
     * it.
     */
    @Expose
    protected Long baiduLocationUpdateTime;
    @Expose
    protected Double baiduLongitude;
    @Expose
    protected String earthAddress;
    @Expose
    protected String easyGroup1;
    @Expose
    protected String easyGroup2;
    @Expose
    protected String easyGroup3;
    @Expose
    protected Double gaodeLatitude;
    @Expose
    protected Long gaodeLocationUpdateTime;
    @Expose
    protected Double gaodeLongitude;
    @Expose
    protected Double gpsLatitude;
    @Expose
    protected Long gpsLocationUpdateTime;
    @Expose
    protected Double gpsLongitude;
    @Expose
    protected String groupDescription;
    @Expose
    protected String groupId;
    @Expose
    protected String groupName;
    @Expose
    protected Integer groupOrder;
    @Expose
    protected String lastScene;
    /**
     * Unlike the other Long fields this one is not handled as a point in time: its getter and
     * setter pass the Long through unchanged, with no Timestamp conversion.
     */
    @Expose
    protected Long manualRemainTime;
    @Expose
    protected Boolean runningAutoStatus;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUser;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    /**
     * Returns the stored reference when non-null, else defaultValue; a null default makes this
     * behave exactly like getAuditOpinion.
     */
    public String getAuditOpinion_2String(String defaultValue) {
        return auditOpinion != null ? auditOpinion : defaultValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString gives "true" or "false"; only a null field yields defaultValue.
     */
    public String getAuditResult_2String(String defaultValue) {
        return auditResult != null ? auditResult.toString() : defaultValue;
    }

    /**
     * The null check runs before unboxing, so an unset field returns defaultValue instead of
     * throwing NullPointerException.
     */
    public boolean getAuditResult_2boolean(boolean defaultValue) {
        return auditResult != null ? auditResult : defaultValue;
    }

    /**
     * Builds a new Timestamp on each call, so calling setTime on the returned object does not
     * change the stored milliseconds.
     */
    public Timestamp getAuditTime() {
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    /**
     * Formats in the JVM's default time zone to millisecond precision; for example 0 ms in a UTC
     * zone gives "1970-01-01 00:00:00.000". A new SimpleDateFormat is made per call, so no
     * formatter instance is shared between threads.
     */
    public String getAuditTime_2String(String defaultValue) {
        return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(auditTime)) : defaultValue;
    }

    /**
     * defaultValue is returned as given, so a caller cannot tell a stored time equal to the
     * default from an unset field.
     */
    public long getAuditTime_2long(long defaultValue) {
        return auditTime != null ? auditTime : defaultValue;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultValue) {
        return auditUser != null ? auditUser : defaultValue;
    }

    public Double getBaiduLatitude() {
        return baiduLatitude;
    }

    /**
     * Double.toString may switch to scientific notation: 39.9 gives "39.9", but 0.0001 gives
     * "1.0E-4".
     */
    public String getBaiduLatitude_2String(String defaultValue) {
        return baiduLatitude != null ? baiduLatitude.toString() : defaultValue;
    }

    /**
     * Only null is replaced by defaultValue; a stored NaN is returned as NaN.
     */
    public double getBaiduLatitude_2double(double defaultValue) {
        return baiduLatitude != null ? baiduLatitude : defaultValue;
    }

    /**
     * Same conversion as getAuditTime: a fresh Timestamp from the stored milliseconds, or null.
     */
    public Timestamp getBaiduLocationUpdateTime() {
        return baiduLocationUpdateTime == null ? null : new Timestamp(baiduLocationUpdateTime);
    }

    public String getBaiduLocationUpdateTime_2String(String defaultValue) {
        return baiduLocationUpdateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(baiduLocationUpdateTime)) : defaultValue;
    }

    public long getBaiduLocationUpdateTime_2long(long defaultValue) {
        return baiduLocationUpdateTime != null ? baiduLocationUpdateTime : defaultValue;
    }

    public Double getBaiduLongitude() {
        return baiduLongitude;
    }

    public String getBaiduLongitude_2String(String defaultValue) {
        return baiduLongitude != null ? baiduLongitude.toString() : defaultValue;
    }

    public double getBaiduLongitude_2double(double defaultValue) {
        return baiduLongitude != null ? baiduLongitude : defaultValue;
    }

    public String getEarthAddress() {
        return earthAddress;
    }

    public String getEarthAddress_2String(String defaultValue) {
        return earthAddress != null ? earthAddress : defaultValue;
    }

    public String getEasyGroup1() {
        return easyGroup1;
    }

    public String getEasyGroup1_2String(String defaultValue) {
        return easyGroup1 != null ? easyGroup1 : defaultValue;
    }

    public String getEasyGroup2() {
        return easyGroup2;
    }

    public String getEasyGroup2_2String(String defaultValue) {
        return easyGroup2 != null ? easyGroup2 : defaultValue;
    }

    public String getEasyGroup3() {
        return easyGroup3;
    }

    public String getEasyGroup3_2String(String defaultValue) {
        return easyGroup3 != null ? easyGroup3 : defaultValue;
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude;
    }

    public String getGaodeLatitude_2String(String defaultValue) {
        return gaodeLatitude != null ? gaodeLatitude.toString() : defaultValue;
    }

    public double getGaodeLatitude_2double(double defaultValue) {
        return gaodeLatitude != null ? gaodeLatitude : defaultValue;
    }

    public Timestamp getGaodeLocationUpdateTime() {
        return gaodeLocationUpdateTime == null ? null : new Timestamp(gaodeLocationUpdateTime);
    }

    public String getGaodeLocationUpdateTime_2String(String defaultValue) {
        // Same pattern and default-zone formatting as getAuditTime_2String, with a new formatter
        // per call.
        return gaodeLocationUpdateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(gaodeLocationUpdateTime)) : defaultValue;
    }

    public long getGaodeLocationUpdateTime_2long(long defaultValue) {
        return gaodeLocationUpdateTime != null ? gaodeLocationUpdateTime : defaultValue;
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getGaodeLongitude_2String(String defaultValue) {
        return gaodeLongitude != null ? gaodeLongitude.toString() : defaultValue;
    }

    public double getGaodeLongitude_2double(double defaultValue) {
        return gaodeLongitude != null ? gaodeLongitude : defaultValue;
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    public String getGpsLatitude_2String(String defaultValue) {
        return gpsLatitude != null ? gpsLatitude.toString() : defaultValue;
    }

    public double getGpsLatitude_2double(double defaultValue) {
        return gpsLatitude != null ? gpsLatitude : defaultValue;
    }

    public Timestamp getGpsLocationUpdateTime() {
        return gpsLocationUpdateTime == null ? null : new Timestamp(gpsLocationUpdateTime);
    }

    /**
     * A null gpsLocationUpdateTime returns defaultValue even when both gps coordinates are set,
     * since the fields are not linked.
     */
    public String getGpsLocationUpdateTime_2String(String defaultValue) {
        return gpsLocationUpdateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(gpsLocationUpdateTime)) : defaultValue;
    }

    public long getGpsLocationUpdateTime_2long(long defaultValue) {
        return gpsLocationUpdateTime != null ? gpsLocationUpdateTime : defaultValue;
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsLongitude_2String(String defaultValue) {
        return gpsLongitude != null ? gpsLongitude.toString() : defaultValue;
    }

    public double getGpsLongitude_2double(double defaultValue) {
        return gpsLongitude != null ? gpsLongitude : defaultValue;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public String getGroupDescription_2String(String defaultValue) {
        return groupDescription != null ? groupDescription : defaultValue;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupId_2String(String defaultValue) {
        return groupId != null ? groupId : defaultValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupName_2String(String defaultValue) {
        return groupName != null ? groupName : defaultValue;
    }

    /**
     * Integer holding the order value, or null when unset; no range or uniqueness check is made
     * here.
     */
    public Integer getGroupOrder() {
        return groupOrder;
    }

    public String getGroupOrder_2String(String defaultValue) {
        return groupOrder != null ? groupOrder.toString() : defaultValue;
    }

    /**
     * Unboxes only after the null check; a null groupOrder returns defaultValue, e.g. 0 when the
     * caller passes 0.
     */
    public int getGroupOrder_2int(int defaultValue) {
        return groupOrder != null ? groupOrder : defaultValue;
    }

    public String getLastScene() {
        return lastScene;
    }

    public String getLastScene_2String(String defaultValue) {
        return lastScene != null ? lastScene : defaultValue;
    }

    public Long getManualRemainTime() {
        return manualRemainTime;
    }

    /**
     * Unlike the other _2String methods this takes no default: a null field always yields "", and
     * 3600 yields "3600".
     */
    public String getManualRemainTime_2String() {
        return manualRemainTime == null ? ""
                : manualRemainTime.toString();
    }

    public Boolean getRunningAutoStatus() {
        return runningAutoStatus;
    }

    /**
     * Gives "true" or "false"; only a null runningAutoStatus falls back to defaultValue.
     */
    public String getRunningAutoStatus_2String(String defaultValue) {
        return runningAutoStatus != null ? runningAutoStatus.toString() : defaultValue;
    }

    public boolean getRunningAutoStatus_2boolean(boolean defaultValue) {
        return runningAutoStatus != null ? runningAutoStatus : defaultValue;
    }

    /**
     * Same conversion as getAuditTime, returning null for an unset submitTime.
     */
    public Timestamp getSubmitTime() {
        return submitTime == null ? null : new Timestamp(submitTime);
    }

    public String getSubmitTime_2String(String defaultValue) {
        return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(submitTime)) : defaultValue;
    }

    public long getSubmitTime_2long(long defaultValue) {
        return submitTime != null ? submitTime : defaultValue;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String defaultValue) {
        return submitUser != null ? submitUser : defaultValue;
    }

    /**
     * Stores the reference as given, with no validation or trimming; passing null clears the
     * field.
     */
    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Null clears the field; otherwise only getTime() is kept, so the Timestamp passed in is not
     * retained and later changes to it have no effect here. A Timestamp whose getTime() is 1500 is
     * stored as 1500L.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * Stores the Double as given, including null or NaN; no latitude range check is made.
     */
    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    /**
     * Same conversion as setAuditTime; only the epoch milliseconds are kept.
     */
    public void setBaiduLocationUpdateTime(Timestamp baiduLocationUpdateTime) {
        this.baiduLocationUpdateTime = baiduLocationUpdateTime == null ? null : baiduLocationUpdateTime.getTime();
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setEarthAddress(String earthAddress) {
        this.earthAddress = earthAddress;
    }

    public void setEasyGroup1(String easyGroup1) {
        this.easyGroup1 = easyGroup1;
    }

    public void setEasyGroup2(String easyGroup2) {
        this.easyGroup2 = easyGroup2;
    }

    public void setEasyGroup3(String easyGroup3) {
        this.easyGroup3 = easyGroup3;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    /**
     * Null clears the stored time; a non-null Timestamp is reduced to its epoch milliseconds.
     */
    public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
        this.gaodeLocationUpdateTime = gaodeLocationUpdateTime == null ? null : gaodeLocationUpdateTime.getTime();
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    /**
     * Same conversion as the other time setters; the gps coordinates are left untouched.
     */
    public void setGpsLocationUpdateTime(Timestamp gpsLocationUpdateTime) {
        this.gpsLocationUpdateTime = gpsLocationUpdateTime == null ? null : gpsLocationUpdateTime.getTime();
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Stored as passed; null clears the order, which getGroupOrder_2int then reports as the
     * caller's default.
     */
    public void setGroupOrder(Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setLastScene(String lastScene) {
        this.lastScene = lastScene;
    }

    /**
     * Stored without conversion; getManualRemainTime_2String later turns a null here into "".
     */
    public void setManualRemainTime(Long manualRemainTime) {
        this.manualRemainTime = manualRemainTime;
    }

    public void setRunningAutoStatus(Boolean runningAutoStatus) {
        this.runningAutoStatus = runningAutoStatus;
    }

    /**
     * Null clears submitTime; otherwise its epoch milliseconds replace any earlier value.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }
}
