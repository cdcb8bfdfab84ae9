/*
 * Holds one plan record for Gson: its id, name, content, the group string it belongs to, an
 * editable flag, and audit and submit details. auditTime and submitTime are Longs of epoch
 * milliseconds, set from and returned as java.sql.Timestamp, and each field has getters that
 * return null or a caller-supplied default. Methods touch only their own field, so no call order
 * is needed.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class DeviceGroupPlanJson {
    @Expose
    protected String auditOpinion;
    @Expose
    protected Boolean auditResult;
    /**
     * Epoch milliseconds or null; precision finer than one millisecond is lost when setAuditTime
     * stores getTime().
     */
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    /**
     * Kept as a plain string; no reference to a group object is held, and nothing here checks that
     * the value matches any group.
     */
    @Expose
    protected String belongGroup;
    /**
     * Three states: true, false, or null when unset; getEditable_2boolean folds null into the
     * caller's default.
     */
    @Expose
    protected Boolean editable;
    /**
     * Stored and returned as an unparsed string; this class gives it no structure.
     */
    @Expose
    protected String planContent;
    @Expose
    protected String planId;
    @Expose
    protected String planName;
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
        return auditResult != null ? auditResult : defaultValue;
    }

    public Timestamp getAuditTime() {
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    /**
     * Formats in the JVM's default time zone, e.g. 0 ms in a UTC zone gives "1970-01-01
     * 00:00:00.000"; a new formatter is built per call.
     */
    public String getAuditTime_2String(String defaultValue) {
        return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(auditTime)) : defaultValue;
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

    public String getBelongGroup() {
        return belongGroup;
    }

    public String getBelongGroup_2String(String defaultValue) {
        return belongGroup != null ? belongGroup : defaultValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultValue) {
        return editable != null ? editable.toString() : defaultValue;
    }

    /**
     * The null check comes before unboxing, so an unset flag returns defaultValue rather than
     * throwing.
     */
    public boolean getEditable_2boolean(boolean defaultValue) {
        return editable != null ? editable : defaultValue;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getPlanContent_2String(String defaultValue) {
        return planContent != null ? planContent : defaultValue;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanId_2String(String defaultValue) {
        return planId != null ? planId : defaultValue;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanName_2String(String defaultValue) {
        return planName != null ? planName : defaultValue;
    }

    /**
     * Builds a new Timestamp per call, so changes to the returned object do not reach the stored
     * milliseconds.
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

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Null clears the field; otherwise only getTime() is kept, so the caller's Timestamp is not
     * retained.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setBelongGroup(String belongGroup) {
        this.belongGroup = belongGroup;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    /**
     * Same conversion as setAuditTime: a Timestamp with getTime() 1500 is stored as 1500L.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }
}
