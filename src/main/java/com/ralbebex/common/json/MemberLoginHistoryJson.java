/*
 * Carries one login history record in five Gson-exposed fields, keeping attempTime as epoch
 * milliseconds in a Long. Gson therefore writes the time as a plain number, while the Timestamp
 * getter and setter convert at the boundary; the other accessors return the field, or the caller's
 * default when it is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 用户登录历史Json
 */

public class MemberLoginHistoryJson {

    @Expose
    protected String attempIp;

    @Expose
    protected String attempParam;

    @Expose
    protected Boolean attempResult;

    /**
     * Milliseconds since the epoch; sub-millisecond nanos of a Timestamp passed to the setter are
     * lost.
     */
    @Expose
    protected Long attempTime;

    @Expose
    protected Long historyId;

    public String getAttempIp() { return this.attempIp; }

    public String getAttempIp_2String(String defaultString) { return this.attempIp != null ? this.attempIp : defaultString; }

    public String getAttempParam() { return this.attempParam; }

    public String getAttempParam_2String(String defaultString) { return this.attempParam != null ? this.attempParam : defaultString; }

    public Boolean getAttempResult() { return this.attempResult; }

    public String getAttempResult_2String(String defaultString) { return this.attempResult != null ? this.attempResult.toString() : defaultString; }

    public boolean getAttempResult_2boolean(boolean defaultBoolean) { return this.attempResult != null ? this.attempResult : defaultBoolean; }

    /**
     * Builds a new Timestamp on each call, so changing the returned object leaves the stored value
     * untouched.
     */
    public Timestamp getAttempTime() { return this.attempTime == null ? null : new Timestamp(this.attempTime); }

    /**
     * A fresh SimpleDateFormat per call formats in the JVM default time zone; with UTC a stored
     * 1500 becomes "1970-01-01 00:00:01.500".
     */
    public String getAttempTime_2String(String defaultString) { return this.attempTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(this.attempTime)) : defaultString;}

    public long getAttempTime_2long(long defaultLong) { return this.attempTime != null ? this.attempTime : defaultLong; }

    public Long getHistoryId() { return this.historyId; }

    public String getHistoryId_2String(String defaultString) { return this.historyId != null ? this.historyId.toString() : defaultString; }

    public long getHistoryId_2long(long defaultLong) { return this.historyId != null ? this.historyId : defaultLong; }

    public void setAttempIp(String value) { this.attempIp = value; }

    public void setAttempParam(String value) { this.attempParam = value; }

    public void setAttempResult(Boolean value) { this.attempResult = value; }

    /**
     * Keeps value.getTime(), so a Timestamp for 1.5 seconds after the epoch is stored as 1500;
     * null clears the field.
     */
    public void setAttempTime(Timestamp value) { this.attempTime = value == null ? null : value.getTime(); }

    public void setHistoryId(Long value) { this.historyId = value; }

}
