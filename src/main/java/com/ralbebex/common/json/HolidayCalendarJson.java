/*
 * Carries one holiday calendar entry, with its submit and audit details, as a Gson object whose
 * fields are all marked @Expose. Times are stored as epoch-millisecond Longs and the holiday date
 * as "yyyy-MM-dd" text, so the JSON holds plain numbers and strings. The setters and plain getters
 * convert to and from java.sql Timestamp and Date. Each field also has a _2String getter, and some
 * have a _2long or _2boolean getter, that return the caller's default only when the field is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class HolidayCalendarJson {

    @Expose
    protected String auditOpinion;

    @Expose
    protected Boolean auditResult;

    /**
     * Epoch milliseconds copied from the Timestamp given to setAuditTime; null means no audit time
     * is set.
     */
    @Expose
    protected Long auditTime;

    @Expose
    protected String auditUser;

    @Expose
    protected Boolean editable;

    @Expose
    protected String holidayCatelog;

    /**
     * Kept as "yyyy-MM-dd" text, so any time of day in the Date passed to setHolidayDate is
     * dropped, and getHolidayDate reads back midnight of that day in the JVM default time zone.
     */
    @Expose
    protected String holidayDate;

    @Expose
    protected String holidayId;

    @Expose
    protected String holidayName;

    @Expose
    protected Long submitTime;

    @Expose
    protected String submitUser;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditOpinion_2String(String defaultValue) {
        return this.auditOpinion != null ? this.auditOpinion : defaultValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString yields "true" or "false".
     */
    public String getAuditResult_2String(String defaultValue) {
        return this.auditResult != null ? this.auditResult.toString() : defaultValue;
    }

    public boolean getAuditResult_2boolean(boolean defaultValue) {
        return this.auditResult != null ? this.auditResult : defaultValue;
    }

    /**
     * Builds a new Timestamp on each call from the stored millis, so changing the returned object
     * leaves this field as it was; a stored 1500 gives a Timestamp 1.5 seconds after the epoch.
     */
    public Timestamp getAuditTime() {
        return this.auditTime == null ? null : new Timestamp(this.auditTime);
    }

    public String getAuditTime_2String(String defaultValue) {
        // Formats in the JVM default time zone with a millisecond fraction, so a stored 1500 ends
        // in ":01.500"; a new formatter is made on every call.
        return this.auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.auditTime)) : defaultValue;
    }

    /**
     * Unboxes the stored Long; a stored 0 is returned as 0, since only null selects the default.
     */
    public long getAuditTime_2long(long defaultValue) {
        return this.auditTime != null ? this.auditTime : defaultValue;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultValue) {
        return this.auditUser != null ? this.auditUser : defaultValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultValue) {
        return this.editable != null ? this.editable.toString() : defaultValue;
    }

    public boolean getEditable_2boolean(boolean defaultValue) {
        return this.editable != null ? this.editable : defaultValue;
    }

    public String getHolidayCatelog() {
        return holidayCatelog;
    }

    public String getHolidayCatelog_2String(String defaultValue) {
        return this.holidayCatelog != null ? this.holidayCatelog : defaultValue;
    }

    /**
     * A null field or text not in "yyyy-MM-dd" form makes the parse throw inside the try, so the
     * caller gets null instead of an exception.
     */
    public java.sql.Date getHolidayDate() {
        try {
            return new java.sql.Date(new SimpleDateFormat("yyyy-MM-dd").parse(this.holidayDate).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the stored text as it is, without parsing it as getHolidayDate does.
     */
    public String getHolidayDate_2String(String defaultValue) {
        return this.holidayDate != null ? this.holidayDate : defaultValue;
    }

    public String getHolidayId() {
        return holidayId;
    }

    public String getHolidayId_2String(String defaultValue) {
        return this.holidayId != null ? this.holidayId : defaultValue;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public String getHolidayName_2String(String defaultValue) {
        return this.holidayName != null ? this.holidayName : defaultValue;
    }

    public Timestamp getSubmitTime() {
        return this.submitTime == null ? null : new Timestamp(this.submitTime);
    }

    /**
     * Same pattern and time-zone rules as getAuditTime_2String.
     */
    public String getSubmitTime_2String(String defaultValue) {
        return this.submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.submitTime)) : defaultValue;
    }

    public long getSubmitTime_2long(long defaultValue) {
        return this.submitTime != null ? this.submitTime : defaultValue;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String defaultValue) {
        return this.submitUser != null ? this.submitUser : defaultValue;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Only getTime() is kept, so the value keeps whole milliseconds but loses any finer
     * nanoseconds; null clears the field.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setHolidayCatelog(String holidayCatelog) {
        this.holidayCatelog = holidayCatelog;
    }

    /**
     * Formats in the JVM default time zone; null clears the field.
     */
    public void setHolidayDate(java.sql.Date holidayDate) {
        this.holidayDate = holidayDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(holidayDate);
    }

    public void setHolidayId(String holidayId) {
        this.holidayId = holidayId;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }
}
