/*
 * Holds one user record in twenty-two nullable Gson-exposed fields: ten String, eight Boolean and
 * four times. The four times are kept as epoch milliseconds in Long fields, so Gson writes them as
 * plain numbers, while their getters and setters take and return java.sql.Timestamp and convert on
 * every call. Each time also has a _2long getter for the raw count and a _2String getter that
 * formats it. The other fields follow the pattern of plain getter, text getter with a default and,
 * for Booleans, a primitive getter with a default.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 用户Json
 */

public class MemberUserJson {

    @Expose
    protected String auditOpinion;

    @Expose
    protected Boolean auditResult;

    /**
     * Epoch milliseconds, like lastLoginTime, registerTime and submitTime; a Timestamp's
     * sub-millisecond nanos are dropped when it is stored.
     */
    @Expose
    protected Long auditTime;

    @Expose
    protected String auditUser;

    /**
     * Free text with no range or ordering applied here.
     */
    @Expose
    protected String controlLevel;

    @Expose
    protected Boolean enabled;

    @Expose
    protected Long lastLoginTime;

    @Expose
    protected Boolean lockPhone;

    /**
     * Each notify flag is independent and may be null; the _2boolean getters let a caller choose
     * what an unset flag means.
     */
    @Expose
    protected Boolean notifyCircuitTripping;

    @Expose
    protected Boolean notifyCurrentAbnormally;

    @Expose
    protected Boolean notifyDeviceLogin;

    @Expose
    protected Boolean notifyDeviceLogout;

    @Expose
    protected Boolean notifyTrippingOperation;

    /**
     * Stored exactly as given; no format check or normalisation happens here.
     */
    @Expose
    protected String phoneNumber;

    @Expose
    protected String phoneSerial;

    @Expose
    protected String phoneType;

    @Expose
    protected String realName;

    @Expose
    protected Long registerTime;

    @Expose
    protected Long submitTime;

    @Expose
    protected String submitUser;

    @Expose
    protected String userId;

    @Expose
    protected String userName;

    public String getAuditOpinion() { return this.auditOpinion; }

    public String getAuditOpinion_2String(String defaultString) { return this.auditOpinion != null ? this.auditOpinion : defaultString; }

    public Boolean getAuditResult() { return this.auditResult; }

    public String getAuditResult_2String(String defaultString) { return this.auditResult != null ? this.auditResult.toString() : defaultString; }

    public boolean getAuditResult_2boolean(boolean defaultBoolean) { return this.auditResult != null ? this.auditResult : defaultBoolean; }

    /**
     * Wraps the stored count in a new Timestamp on each call; changing the result does not touch
     * auditTime.
     */
    public Timestamp getAuditTime() { return this.auditTime == null ? null : new Timestamp(this.auditTime); }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared across threads; output
     * uses the JVM default time zone, so with UTC a stored 86400000 prints "1970-01-02
     * 00:00:00.000".
     */
    public String getAuditTime_2String(String defaultString) { return this.auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.auditTime)) : defaultString; }

    /**
     * Returns raw epoch milliseconds without a Timestamp; unset with defaultLong 0 looks the same
     * as a stored epoch start.
     */
    public long getAuditTime_2long(long defaultLong) { return this.auditTime != null ? this.auditTime : defaultLong; }

    public String getAuditUser() { return this.auditUser; }

    public String getAuditUser_2String(String defaultString) { return this.auditUser != null ? this.auditUser : defaultString; }

    public String getControlLevel() { return this.controlLevel; }

    public String getControlLevel_2String(String defaultString) { return this.controlLevel != null ? this.controlLevel : defaultString; }

    public Boolean getEnabled() { return this.enabled; }

    public String getEnabled_2String(String defaultString) { return this.enabled != null ? this.enabled.toString() : defaultString; }

    public boolean getEnabled_2boolean(boolean defaultBoolean) { return this.enabled != null ? this.enabled : defaultBoolean; }

    /**
     * Same conversion as getAuditTime: null stays null and a set count becomes a fresh Timestamp.
     */
    public Timestamp getLastLoginTime() { return this.lastLoginTime == null ? null : new Timestamp(this.lastLoginTime); }

    /**
     * The text depends on the default time zone, so JVMs in different zones print the same stored
     * value differently.
     */
    public String getLastLoginTime_2String(String defaultString) { return this.lastLoginTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.lastLoginTime)) : defaultString; }

    public long getLastLoginTime_2long(long defaultLong) { return this.lastLoginTime != null ? this.lastLoginTime : defaultLong; }

    public Boolean getLockPhone() { return this.lockPhone; }

    public String getLockPhone_2String(String defaultString) { return this.lockPhone != null ? this.lockPhone.toString() : defaultString; }

    /**
     * Unboxes only when lockPhone is set, so null with defaultBoolean false returns false without
     * throwing.
     */
    public boolean getLockPhone_2boolean(boolean defaultBoolean) { return this.lockPhone != null ? this.lockPhone : defaultBoolean; }

    public Boolean getNotifyCircuitTripping() { return this.notifyCircuitTripping; }

    public String getNotifyCircuitTripping_2String(String defaultString) { return this.notifyCircuitTripping != null ? this.notifyCircuitTripping.toString() : defaultString; }

    /**
     * An unset flag with defaultBoolean true returns true, so the caller's default decides whether
     * a missing setting counts as on.
     */
    public boolean getNotifyCircuitTripping_2boolean(boolean defaultBoolean) { return this.notifyCircuitTripping != null ? this.notifyCircuitTripping : defaultBoolean; }

    public Boolean getNotifyCurrentAbnormally() { return this.notifyCurrentAbnormally; }

    public String getNotifyCurrentAbnormally_2String(String defaultString) { return this.notifyCurrentAbnormally != null ? this.notifyCurrentAbnormally.toString() : defaultString; }

    public boolean getNotifyCurrentAbnormally_2boolean(boolean defaultBoolean) { return this.notifyCurrentAbnormally != null ? this.notifyCurrentAbnormally : defaultBoolean; }

    public Boolean getNotifyDeviceLogin() { return this.notifyDeviceLogin; }

    public String getNotifyDeviceLogin_2String(String defaultString) { return this.notifyDeviceLogin != null ? this.notifyDeviceLogin.toString() : defaultString; }

    public boolean getNotifyDeviceLogin_2boolean(boolean defaultBoolean) { return this.notifyDeviceLogin != null ? this.notifyDeviceLogin : defaultBoolean; }

    public Boolean getNotifyDeviceLogout() { return this.notifyDeviceLogout; }

    public String getNotifyDeviceLogout_2String(String defaultString) { return this.notifyDeviceLogout != null ? this.notifyDeviceLogout.toString() : defaultString; }

    public boolean getNotifyDeviceLogout_2boolean(boolean defaultBoolean) { return this.notifyDeviceLogout != null ? this.notifyDeviceLogout : defaultBoolean; }

    public Boolean getNotifyTrippingOperation() { return this.notifyTrippingOperation; }

    public String getNotifyTrippingOperation_2String(String defaultString) { return this.notifyTrippingOperation != null ? this.notifyTrippingOperation.toString() : defaultString; }

    public boolean getNotifyTrippingOperation_2boolean(boolean defaultBoolean) { return this.notifyTrippingOperation != null ? this.notifyTrippingOperation : defaultBoolean; }

    public String getPhoneNumber() { return this.phoneNumber; }

    public String getPhoneNumber_2String(String defaultString) { return this.phoneNumber != null ? this.phoneNumber : defaultString; }

    public String getPhoneSerial() { return this.phoneSerial; }

    public String getPhoneSerial_2String(String defaultString) { return this.phoneSerial != null ? this.phoneSerial : defaultString; }

    public String getPhoneType() { return this.phoneType; }

    public String getPhoneType_2String(String defaultString) { return this.phoneType != null ? this.phoneType : defaultString; }

    public String getRealName() { return this.realName; }

    public String getRealName_2String(String defaultString) { return this.realName != null ? this.realName : defaultString; }

    /**
     * A null registerTime returns null rather than a Timestamp at the epoch.
     */
    public Timestamp getRegisterTime() { return this.registerTime == null ? null : new Timestamp(this.registerTime); }

    public String getRegisterTime_2String(String defaultString) { return this.registerTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.registerTime)) : defaultString; }

    public long getRegisterTime_2long(long defaultLong) { return this.registerTime != null ? this.registerTime : defaultLong; }

    public Timestamp getSubmitTime() { return this.submitTime == null ? null : new Timestamp(this.submitTime); }

    /**
     * Formats like the other times; a submitTime of 1500 prints "1970-01-01 00:00:01.500" under
     * UTC.
     */
    public String getSubmitTime_2String(String defaultString) { return this.submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.submitTime)) : defaultString; }

    public long getSubmitTime_2long(long defaultLong) { return this.submitTime != null ? this.submitTime : defaultLong; }

    public String getSubmitUser() { return this.submitUser; }

    public String getSubmitUser_2String(String defaultString) { return this.submitUser != null ? this.submitUser : defaultString; }

    public String getUserId() { return this.userId; }

    /**
     * Only null falls back; any stored text, whatever its content, is returned as is.
     */
    public String getUserId_2String(String defaultString) { return this.userId != null ? this.userId : defaultString; }

    public String getUserName() { return this.userName; }

    public String getUserName_2String(String defaultString) { return this.userName != null ? this.userName : defaultString; }

    public void setAuditOpinion(String value) { this.auditOpinion = value; }

    public void setAuditResult(Boolean value) { this.auditResult = value; }

    /**
     * Keeps value.getTime(), so a Timestamp 1.5 seconds after the epoch is stored as 1500; null
     * clears the field.
     */
    public void setAuditTime(Timestamp value) { this.auditTime = value == null ? null : value.getTime(); }

    public void setAuditUser(String value) { this.auditUser = value; }

    public void setControlLevel(String value) { this.controlLevel = value; }

    public void setEnabled(Boolean value) { this.enabled = value; }

    /**
     * Same conversion as setAuditTime; the Timestamp object itself is not kept, so later changes
     * to it do not reach this record.
     */
    public void setLastLoginTime(Timestamp value) { this.lastLoginTime = value == null ? null : value.getTime(); }

    public void setLockPhone(Boolean value) { this.lockPhone = value; }

    /**
     * Flag setters store the Boolean as given, null included, with no link between the notify
     * flags.
     */
    public void setNotifyCircuitTripping(Boolean value) { this.notifyCircuitTripping = value; }

    public void setNotifyCurrentAbnormally(Boolean value) { this.notifyCurrentAbnormally = value; }

    public void setNotifyDeviceLogin(Boolean value) { this.notifyDeviceLogin = value; }

    public void setNotifyDeviceLogout(Boolean value) { this.notifyDeviceLogout = value; }

    public void setNotifyTrippingOperation(Boolean value) { this.notifyTrippingOperation = value; }

    /**
     * Any string is accepted, including null, which clears the number.
     */
    public void setPhoneNumber(String value) { this.phoneNumber = value; }

    public void setPhoneSerial(String value) { this.phoneSerial = value; }

    public void setPhoneType(String value) { this.phoneType = value; }

    public void setRealName(String value) { this.realName = value; }

    /**
     * Stores the millisecond count, so getRegisterTime later returns a new Timestamp equal to the
     * input to the millisecond.
     */
    public void setRegisterTime(Timestamp value) { this.registerTime = value == null ? null : value.getTime(); }

    /**
     * Null clears submitTime, after which getSubmitTime_2long returns the caller's default.
     */
    public void setSubmitTime(Timestamp value) { this.submitTime = value == null ? null : value.getTime(); }

    public void setSubmitUser(String value) { this.submitUser = value; }

    public void setUserId(String value) { this.userId = value; }

    public void setUserName(String value) { this.userName = value; }
}
