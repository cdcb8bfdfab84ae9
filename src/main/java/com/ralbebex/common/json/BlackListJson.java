/*
 * Carries one blacklist entry with its submission and audit details as a plain data object whose
 * @Expose fields Gson reads and writes when its builder is set to honor that annotation. The four
 * time values are held as boxed Longs of epoch milliseconds, so the JSON carries numbers while the
 * Timestamp getters and setters convert at the edges. Each field has a raw getter that may return
 * null, plus one or two fallback getters that substitute the caller's default for null, either as
 * a String or as an unboxed primitive. No method depends on another having been called first.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class BlackListJson {

    /**
     * Every field is boxed, so an absent JSON key stays null and the fallback getters can tell it
     * apart from a real zero or false value.
     */
    @Expose
    protected String blackId;
    /**
     * ipStart and ipStop are plain Longs passed through unchanged; no accessor here converts them.
     */
    @Expose
    protected Long ipStart;
    @Expose
    protected Long ipStop;
    /**
     * blackStart, blackStop, submitTime and auditTime store epoch milliseconds rather than
     * Timestamp objects; only their accessors convert.
     */
    @Expose
    protected Long blackStart;
    @Expose
    protected Long blackStop;
    @Expose
    protected String blackExplain;

    @Expose
    protected String submitUser;
    @Expose
    protected Long submitTime;
    @Expose
    protected String auditUser;
    @Expose
    protected Long auditTime;
    @Expose
    protected Boolean auditResult;
    @Expose
    protected String auditOpinion;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    /**
     * Returns auditOpinion unchanged when it is non-null, even when it is empty, and returns
     * defaultVal only for null.
     */
    public String getAuditOpinion_2String(String defaultVal) {
        if (auditOpinion != null) {
            return auditOpinion;
        }
        else {
            return defaultVal;
        }
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString gives "true" or "false"; a null auditResult yields defaultVal, which may
     * itself be null.
     */
    public String getAuditResult_2String(String defaultVal) {
        if (auditResult != null) {
            return auditResult.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * The null check comes first because unboxing a null Boolean would throw NullPointerException.
     */
    public boolean getAuditResult_2boolean(boolean defaultVal) {
        if (auditResult != null) {
            return auditResult;
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Builds a new Timestamp from the stored milliseconds on each call, so changing the returned
     * object does not alter this record.
     */
    public Timestamp getAuditTime() {
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    /**
     * Formats in the JVM's default time zone and locale, so the same stored value can print
     * differently on devices with different zone settings; for example, 0 prints as "1970-01-01
     * 00:00:00.000" when the zone is UTC. A new SimpleDateFormat is built for each call, so no
     * formatter instance is shared between threads.
     */
    public String getAuditTime_2String(String defaultVal) {
        if (auditTime != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return format.format(new Timestamp(auditTime));
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Returns the raw epoch milliseconds, or defaultVal when the field is null; a default of 0
     * cannot be told apart from a stored time of exactly the epoch.
     */
    public long getAuditTime_2long(long defaultVal) {
        if (auditTime != null) {
            return auditTime;
        }
        else {
            return defaultVal;
        }
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultVal) {
        if (auditUser != null) {
            return auditUser;
        }
        else {
            return defaultVal;
        }
    }

    public String getBlackExplain() {
        return blackExplain;
    }

    public String getBlackExplain_2String(String defaultVal) {
        if (blackExplain != null) {
            return blackExplain;
        }
        else {
            return defaultVal;
        }
    }

    public String getBlackId() {
        return blackId;
    }

    public String getBlackId_2String(String defaultVal) {
        if (blackId != null) {
            return blackId;
        }
        else {
            return defaultVal;
        }
    }

    public Timestamp getBlackStart() {
        return blackStart == null ? null : new Timestamp(blackStart);
    }

    /**
     * Uses the same pattern and has the same time-zone dependence as getAuditTime_2String.
     */
    public String getBlackStart_2String(String defaultVal) {
        if (blackStart != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return format.format(new Timestamp(blackStart));
        }
        else {
            return defaultVal;
        }
    }

    public long getBlackStart_2long(long defaultVal) {
        if (blackStart != null) {
            return blackStart;
        }
        else {
            return defaultVal;
        }
    }

    public Timestamp getBlackStop() {
        return blackStop == null ? null : new Timestamp(blackStop);
    }

    public String getBlackStop_2String(String defaultVal) {
        if (blackStop != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return format.format(new Timestamp(blackStop));
        }
        else {
            return defaultVal;
        }
    }

    public long getBlackStop_2long(long defaultVal) {
        if (blackStop != null) {
            return blackStop;
        }
        else {
            return defaultVal;
        }
    }

    public Long getIpStart() {
        return ipStart;
    }

    /**
     * Long.toString gives plain decimal digits with no grouping; for example, 42 becomes "42".
     */
    public String getIpStart_2String(String defaultVal) {
        if (ipStart != null) {
            return ipStart.toString();
        }
        else {
            return defaultVal;
        }
    }

    public long getIpStart_2long(long defaultVal) {
        if (ipStart != null) {
            return ipStart;
        }
        else {
            return defaultVal;
        }
    }

    public Long getIpStop() {
        return ipStop;
    }

    public String getIpStop_2String(String defaultVal) {
        if (ipStop != null) {
            return ipStop.toString();
        }
        else {
            return defaultVal;
        }
    }

    public long getIpStop_2long(long defaultVal) {
        if (ipStop != null) {
            return ipStop;
        }
        else {
            return defaultVal;
        }
    }

    public Timestamp getSubmitTime() {
        return submitTime == null ? null : new Timestamp(submitTime);
    }

    public String getSubmitTime_2String(String defaultVal) {
        if (submitTime != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return format.format(new Timestamp(submitTime));
        }
        else {
            return defaultVal;
        }
    }

    public long getSubmitTime_2long(long defaultVal) {
        if (submitTime != null) {
            return submitTime;
        }
        else {
            return defaultVal;
        }
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String defaultVal) {
        if (submitUser != null) {
            return submitUser;
        }
        else {
            return defaultVal;
        }
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Keeps only the getTime() milliseconds, so any sub-millisecond nanos in the Timestamp are
     * dropped; a null argument clears the field to null rather than storing zero.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setBlackExplain(String blackExplain) {
        this.blackExplain = blackExplain;
    }

    public void setBlackId(String blackId) {
        this.blackId = blackId;
    }

    public void setBlackStart(Timestamp blackStart) {
        this.blackStart = blackStart == null ? null : blackStart.getTime();
    }

    public void setBlackStop(Timestamp blackStop) {
        this.blackStop = blackStop == null ? null : blackStop.getTime();
    }

    public void setIpStart(Long ipStart) {
        this.ipStart = ipStart;
    }

    public void setIpStop(Long ipStop) {
        this.ipStop = ipStop;
    }

    /**
     * Uses the same millisecond conversion and null handling as setAuditTime.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

}
