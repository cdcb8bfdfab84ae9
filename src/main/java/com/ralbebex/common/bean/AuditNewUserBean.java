/*
 * Holds one user registration and its audit: identity and phone fields, who submitted and who
 * audited it, the audit outcome, and long timestamps. The Boolean fields can be null;
 * getAuditResult_2boolean turns a null result into false. The two string helpers pass the raw
 * register or submit time to DateUtils with a year-month-day hour:minute:second pattern. Setters
 * return void, so they cannot be chained.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.util.DateUtils;

public class AuditNewUserBean {

    /**
     * Null means no audit result has been set.
     */
    private Boolean auditResult;
    /**
     * The long timestamps default to 0 when never set, and that 0 is passed unchanged to the
     * formatting helpers.
     */
    private long auditTime;
    private String auditUser;
    /**
     * Has no primitive helper, so callers must handle null themselves.
     */
    private Boolean enabled;
    private long lastLoginTime;
    private String phoneNumber;
    private String phoneSerial;
    private String realName;
    private long registerTime;
    private long submitTime;
    private String submitUser;
    private String userId;
    private String userName;

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Maps null to false, so through this method an unset result cannot be told apart from a false
     * one.
     */
    public boolean getAuditResult_2boolean() {
        return auditResult == null ? false : auditResult;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneSerial() {
        return phoneSerial;
    }

    public String getRealName() {
        return realName;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    /**
     * Formats registerTime through DateUtils with the pattern yyyy-MM-dd HH:mm:ss; the value is
     * passed as it is, including 0 when unset.
     */
    public String getRegisterTime_2String() {
        return DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", registerTime);
    }

    public long getSubmitTime() {
        return submitTime;
    }

    /**
     * Same pattern and same handling of 0 as getRegisterTime_2String.
     */
    public String getSubmitTimeString() {
        return DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", submitTime);
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneSerial(String phoneSerial) {
        this.phoneSerial = phoneSerial;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
