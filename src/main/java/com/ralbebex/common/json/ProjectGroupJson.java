/*
 * Holds one project group record for Gson, with exposed fields covering audit details, submission
 * details and the group's id, name and order. The two time fields are stored as epoch-millisecond
 * Long values: setters take a java.sql.Timestamp and keep getTime(), while getters rebuild a
 * Timestamp or format it as text. Each field also has a _2String getter that returns a caller
 * default when the field is null, and the boxed fields add an unboxing variant with the same
 * fallback.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class ProjectGroupJson {
    @Expose
    protected String auditOpinion;
    @Expose
    protected Boolean auditResult;
    /**
     * Epoch milliseconds kept as a Long so Gson writes a number; null means unset.
     */
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    @Expose
    protected String groupId;
    @Expose
    protected String groupName;
    /**
     * Boxed Integer, so a missing order stays distinct from 0 until it is read through
     * getGroupOrder_2int.
     */
    @Expose
    protected Integer groupOrder;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUser;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditOpinion_2String(String defaultValue) {
        return auditOpinion != null ? auditOpinion : defaultValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    public String getAuditResult_2String(String defaultValue) {
        return auditResult != null ? auditResult.toString() : defaultValue;
    }

    public boolean getAuditResult_2boolean(boolean defaultValue) {
        // A null auditResult returns the caller's default; for example, passing false treats an
        // unset result as false.
        return auditResult != null ? auditResult.booleanValue() : defaultValue;
    }

    public Timestamp getAuditTime() {
        // Returns a new Timestamp on each call, so callers cannot change the stored milliseconds
        // through it.
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    public String getAuditTime_2String(String defaultValue) {
        // Formats with a fresh SimpleDateFormat in the JVM default time zone; for example, 0 gives
        // 1970-01-01 00:00:00.000 under UTC.
        return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
    }

    public long getAuditTime_2long(long defaultValue) {
        return auditTime != null ? auditTime : defaultValue;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultValue) {
        return auditUser != null ? auditUser : defaultValue;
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

    public Integer getGroupOrder() {
        return groupOrder;
    }

    public String getGroupOrder_2String(String defaultValue) {
        return groupOrder != null ? groupOrder.toString() : defaultValue;
    }

    public int getGroupOrder_2int(int defaultValue) {
        // Unboxes the order and falls back to defaultValue only when groupOrder is null; a stored
        // 0 is returned as 0.
        return groupOrder != null ? groupOrder.intValue() : defaultValue;
    }

    public Timestamp getSubmitTime() {
        return submitTime == null ? null : new Timestamp(submitTime);
    }

    public String getSubmitTime_2String(String defaultValue) {
        return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : defaultValue;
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

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    public void setAuditTime(Timestamp auditTime) {
        // Keeps whole milliseconds from getTime(), dropping any finer nanos; null clears the
        // field.
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupOrder(Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setSubmitTime(Timestamp submitTime) {
        // Converts the submit Timestamp to epoch milliseconds in the same way as setAuditTime.
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }
}
