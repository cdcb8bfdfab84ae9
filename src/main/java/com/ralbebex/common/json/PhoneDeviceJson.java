/*
 * Holds one phone device record as a flat set of nullable fields that Gson can read from or write
 * to JSON, each marked @Expose so it is kept even by a Gson instance built to skip unannotated
 * fields. Each field has a plain getter and setter, plus a _2String, _2boolean, _2int or _2long
 * variant that returns a caller-supplied default when the field is null. The four time fields are
 * stored as epoch-millisecond Long values: their setters take a java.sql.Timestamp and keep
 * getTime(), and their getters rebuild a Timestamp or format one as text, so the JSON carries
 * plain numbers.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * With no constructor of its own, the implicit no-argument constructor leaves every field null
 * until a setter or Gson fills it, and each null then drives the fallback branch of the matching
 * defaulted getter.
 */
public class PhoneDeviceJson {
    @Expose
    protected String auditOpinion;
    @Expose
    protected Boolean auditResult;
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    @Expose
    protected String controlLevel;
    @Expose
    protected Boolean editable;
    @Expose
    protected Boolean enabled;
    /**
     * Uses the same epoch-millisecond encoding as auditTime and is set only through
     * setLastLoginTime or by Gson reading a number.
     */
    @Expose
    protected Long lastLoginTime;
    @Expose
    protected Boolean notifyCurrentAbnormally;
    @Expose
    protected Boolean notifyDeviceLogin;
    @Expose
    protected Boolean notifyDeviceLogout;
    @Expose
    protected Boolean notifyTrippingOperation;
    @Expose
    protected String ownerName;
    @Expose
    protected String padPageBackground;
    @Expose
    protected String padPageFooter;
    @Expose
    protected String padPageHeader;
    @Expose
    protected Integer padPageRemainModifyTimes;
    @Expose
    protected String phoneDescription;
    @Expose
    protected String phoneId;
    @Expose
    protected String phoneNumber;
    @Expose
    protected String phoneSerial;
    @Expose
    protected String phoneType;
    @Expose
    protected Long registerTime;
    @Expose
    protected String startPage;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUser;
    @Expose
    protected String userName;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    /**
     * Returns the stored text unchanged when present, even an empty string; only null selects
     * defaultValue, which may itself be null.
     */
    public String getAuditOpinion_2String(String defaultValue) {
        return auditOpinion != null ? auditOpinion : defaultValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString gives "true" or "false"; a null flag yields defaultValue instead.
     */
    public String getAuditResult_2String(String defaultValue) {
        return auditResult != null ? auditResult.toString() : defaultValue;
    }

    /**
     * Unboxes the flag after the null check. For example, when auditResult is null, passing true
     * returns true and passing false returns false.
     */
    public boolean getAuditResult_2boolean(boolean defaultValue) {
        return auditResult != null ? auditResult.booleanValue() : defaultValue;
    }

    /**
     * Builds a new Timestamp from the stored milliseconds on each call, so changing the returned
     * object does not alter this record; a null field stays null.
     */
    public Timestamp getAuditTime() {
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    /**
     * Creates a fresh SimpleDateFormat on each call, so calls share no formatter state. It formats
     * in the JVM default time zone, so the text depends on the host: 0 becomes 1970-01-01
     * 00:00:00.000 under UTC and 1970-01-01 08:00:00.000 under UTC+8.
     */
    public String getAuditTime_2String(String defaultValue) {
        return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
    }

    /**
     * Auto-unboxes the Long after the null check, so a stored 0 is returned as 0 and not as the
     * default.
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

    public String getControlLevel() {
        return controlLevel;
    }

    public String getControlLevel_2String(String defaultValue) {
        return controlLevel != null ? controlLevel : defaultValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultValue) {
        // Yields "true" or "false" from the boxed flag, or defaultValue when editable is null.
        return editable != null ? editable.toString() : defaultValue;
    }

    public boolean getEditable_2boolean(boolean defaultValue) {
        return editable != null ? editable.booleanValue() : defaultValue;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getEnabled_2String(String defaultValue) {
        return enabled != null ? enabled.toString() : defaultValue;
    }

    public boolean getEnabled_2boolean(boolean defaultValue) {
        // A null enabled flag returns the caller's choice, so callers that pass false treat an
        // unset flag as disabled.
        return enabled != null ? enabled.booleanValue() : defaultValue;
    }

    /**
     * Like getAuditTime, this rebuilds a separate Timestamp from the millisecond value on every
     * call.
     */
    public Timestamp getLastLoginTime() {
        return lastLoginTime == null ? null : new Timestamp(lastLoginTime);
    }

    public String getLastLoginTime_2String(String defaultValue) {
        // Uses the same pattern and default-zone formatting as getAuditTime_2String, so
        // milliseconds always appear as three digits after the seconds.
        return lastLoginTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(lastLoginTime)) : defaultValue;
    }

    public long getLastLoginTime_2long(long defaultValue) {
        // Returns the raw epoch milliseconds, which suits comparisons or arithmetic without
        // creating a Timestamp.
        return lastLoginTime != null ? lastLoginTime : defaultValue;
    }

    public Boolean getNotifyCurrentAbnormally() {
        return notifyCurrentAbnormally;
    }

    public String getNotifyCurrentAbnormally_2String(String defaultValue) {
        return notifyCurrentAbnormally != null ? notifyCurrentAbnormally.toString() : defaultValue;
    }

    public boolean getNotifyCurrentAbnormally_2boolean(boolean defaultValue) {
        // Unboxes the stored flag; only null falls back to defaultValue.
        return notifyCurrentAbnormally != null ? notifyCurrentAbnormally.booleanValue() : defaultValue;
    }

    public Boolean getNotifyDeviceLogin() {
        return notifyDeviceLogin;
    }

    public String getNotifyDeviceLogin_2String(String defaultValue) {
        return notifyDeviceLogin != null ? notifyDeviceLogin.toString() : defaultValue;
    }

    public boolean getNotifyDeviceLogin_2boolean(boolean defaultValue) {
        return notifyDeviceLogin != null ? notifyDeviceLogin.booleanValue() : defaultValue;
    }

    public Boolean getNotifyDeviceLogout() {
        return notifyDeviceLogout;
    }

    public String getNotifyDeviceLogout_2String(String defaultValue) {
        return notifyDeviceLogout != null ? notifyDeviceLogout.toString() : defaultValue;
    }

    public boolean getNotifyDeviceLogout_2boolean(boolean defaultValue) {
        return notifyDeviceLogout != null ? notifyDeviceLogout.booleanValue() : defaultValue;
    }

    public Boolean getNotifyTrippingOperation() {
        return notifyTrippingOperation;
    }

    public String getNotifyTrippingOperation_2String(String defaultValue) {
        return notifyTrippingOperation != null ? notifyTrippingOperation.toString() : defaultValue;
    }

    public boolean getNotifyTrippingOperation_2boolean(boolean defaultValue) {
        return notifyTrippingOperation != null ? notifyTrippingOperation.booleanValue() : defaultValue;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerName_2String(String defaultValue) {
        return ownerName != null ? ownerName : defaultValue;
    }

    public String getPadPageBackground() {
        return padPageBackground;
    }

    public String getPadPageBackground_2String(String defaultValue) {
        return padPageBackground != null ? padPageBackground : defaultValue;
    }

    public String getPadPageFooter() {
        return padPageFooter;
    }

    public String getPadPageFooter_2String(String defaultValue) {
        return padPageFooter != null ? padPageFooter : defaultValue;
    }

    public String getPadPageHeader() {
        return padPageHeader;
    }

    public String getPadPageHeader_2String(String defaultValue) {
        return padPageHeader != null ? padPageHeader : defaultValue;
    }

    public Integer getPadPageRemainModifyTimes() {
        return padPageRemainModifyTimes;
    }

    /**
     * Integer.toString gives, for example, "3" for 3 and "-1" for -1, with no padding or grouping.
     */
    public String getPadPageRemainModifyTimes_2String(String defaultValue) {
        return padPageRemainModifyTimes != null ? padPageRemainModifyTimes.toString() : defaultValue;
    }

    /**
     * Returns the stored count with no range check, so a negative value passes through unchanged.
     */
    public int getPadPageRemainModifyTimes_2int(int defaultValue) {
        return padPageRemainModifyTimes != null ? padPageRemainModifyTimes.intValue() : defaultValue;
    }

    public String getPhoneDescription() {
        return phoneDescription;
    }

    public String getPhoneDescription_2String(String defaultValue) {
        return phoneDescription != null ? phoneDescription : defaultValue;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPhoneId_2String(String defaultValue) {
        return phoneId != null ? phoneId : defaultValue;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneNumber_2String(String defaultValue) {
        return phoneNumber != null ? phoneNumber : defaultValue;
    }

    public String getPhoneSerial() {
        return phoneSerial;
    }

    public String getPhoneSerial_2String(String defaultValue) {
        return phoneSerial != null ? phoneSerial : defaultValue;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getPhoneType_2String(String defaultValue) {
        return phoneType != null ? phoneType : defaultValue;
    }

    /**
     * Returns null when no register time was set; otherwise it returns a new Timestamp built from
     * the stored milliseconds.
     */
    public Timestamp getRegisterTime() {
        return registerTime == null ? null : new Timestamp(registerTime);
    }

    public String getRegisterTime_2String(String defaultValue) {
        // Formats the register time in the default zone using the same pattern as the other time
        // getters.
        return registerTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(registerTime)) : defaultValue;
    }

    public long getRegisterTime_2long(long defaultValue) {
        // Returns the raw epoch milliseconds, or defaultValue when registerTime is null.
        return registerTime != null ? registerTime : defaultValue;
    }

    public String getStartPage() {
        return startPage;
    }

    public String getStartPage_2String(String defaultValue) {
        return startPage != null ? startPage : defaultValue;
    }

    public Timestamp getSubmitTime() {
        // Builds a new Timestamp on each call from the stored submit milliseconds.
        return submitTime == null ? null : new Timestamp(submitTime);
    }

    public String getSubmitTime_2String(String defaultValue) {
        // Uses the same pattern and default-zone formatting as the other _2String time getters.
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

    public String getUserName() {
        return userName;
    }

    public String getUserName_2String(String defaultValue) {
        return userName != null ? userName : defaultValue;
    }

    /**
     * Stores the value as given, null included; a null makes getAuditOpinion_2String return its
     * default.
     */
    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Keeps only getTime(), so nanoseconds below one millisecond are dropped, and a later
     * getAuditTime returns a Timestamp whose nanos hold just the millisecond part. Passing null
     * clears the field.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setControlLevel(String controlLevel) {
        this.controlLevel = controlLevel;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Converts to epoch milliseconds like setAuditTime, with null clearing the stored value.
     */
    public void setLastLoginTime(Timestamp lastLoginTime) {
        this.lastLoginTime = lastLoginTime == null ? null : lastLoginTime.getTime();
    }

    public void setNotifyCurrentAbnormally(Boolean notifyCurrentAbnormally) {
        this.notifyCurrentAbnormally = notifyCurrentAbnormally;
    }

    public void setNotifyDeviceLogin(Boolean notifyDeviceLogin) {
        this.notifyDeviceLogin = notifyDeviceLogin;
    }

    public void setNotifyDeviceLogout(Boolean notifyDeviceLogout) {
        this.notifyDeviceLogout = notifyDeviceLogout;
    }

    public void setNotifyTrippingOperation(Boolean notifyTrippingOperation) {
        this.notifyTrippingOperation = notifyTrippingOperation;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPadPageBackground(String padPageBackground) {
        this.padPageBackground = padPageBackground;
    }

    public void setPadPageFooter(String padPageFooter) {
        this.padPageFooter = padPageFooter;
    }

    public void setPadPageHeader(String padPageHeader) {
        this.padPageHeader = padPageHeader;
    }

    /**
     * Stores the count as given, with no check for null or negative values.
     */
    public void setPadPageRemainModifyTimes(Integer padPageRemainModifyTimes) {
        this.padPageRemainModifyTimes = padPageRemainModifyTimes;
    }

    public void setPhoneDescription(String phoneDescription) {
        this.phoneDescription = phoneDescription;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneSerial(String phoneSerial) {
        this.phoneSerial = phoneSerial;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * Keeps the register time as epoch milliseconds, so sub-millisecond precision is lost.
     */
    public void setRegisterTime(Timestamp registerTime) {
        this.registerTime = registerTime == null ? null : registerTime.getTime();
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    /**
     * Converts the submit Timestamp to milliseconds, or stores null when given null.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
