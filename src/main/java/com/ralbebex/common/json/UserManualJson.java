/*
 * Gson-exposed bean for an item with text fields, an audit outcome, a priority and two moments.
 * auditTime and submitTime are stored as epoch milliseconds in Long fields: the setters take a
 * java.sql.Timestamp and keep getTime(), and the getters build a new Timestamp, a formatted string
 * or a primitive long. Every field has a _2String getter that returns a caller fallback for null.
 * The Boolean and Integer fields also have primitive getters with a fallback.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UserManualJson {
    @Expose
    protected String auditOpinion;
    /**
     * Has three states, true, false or null when no audit result is stored; _2boolean folds null
     * into the caller's default.
     */
    @Expose
    protected Boolean auditResult;
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    @Expose
    protected String author;
    @Expose
    protected String content;
    @Expose
    protected String manualId;
    @Expose
    protected String manualType;
    @Expose
    protected Integer priority;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUser;
    @Expose
    protected String title;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditOpinion_2String(String nullValue) {
        return auditOpinion != null ? auditOpinion : nullValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    public String getAuditResult_2String(String nullValue) {
        return auditResult != null ? auditResult.toString() : nullValue;
    }

    public boolean getAuditResult_2boolean(boolean nullValue) {
        return auditResult != null ? auditResult : nullValue;
    }

    public Timestamp getAuditTime() {
        if (auditTime == null) {
            return null;
        }
        return new Timestamp(auditTime);
    }

    /**
     * Formats as yyyy-MM-dd HH:mm:ss.SSS in the JVM default time zone, with a new formatter per
     * call; under UTC an auditTime of 1500 gives 1970-01-01 00:00:01.500.
     */
    public String getAuditTime_2String(String nullValue) {
        return auditTime != null ?
                (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(new Timestamp(auditTime)) : nullValue;
    }

    public long getAuditTime_2long(long nullValue) {
        return auditTime != null ? auditTime : nullValue;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String nullValue) {
        return auditUser != null ? auditUser : nullValue;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_2String(String nullValue) {
        return author != null ? author : nullValue;
    }

    public String getContent() {
        return content;
    }

    public String getContent_2String(String nullValue) {
        return content != null ? content : nullValue;
    }

    public String getManualId() {
        return manualId;
    }

    public String getManualId_2String(String nullValue) {
        return manualId != null ? manualId : nullValue;
    }

    public String getManualType() {
        return manualType;
    }

    public String getManualType_2String(String nullValue) {
        return manualType != null ? manualType : nullValue;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getPriority_2String(String nullValue) {
        return priority != null ? priority.toString() : nullValue;
    }

    /**
     * Returns the fallback only for a null priority; a stored 0 comes back as 0 and is not
     * replaced.
     */
    public int getPriority_2int(int nullValue) {
        return priority != null ? priority : nullValue;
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

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String nullValue) {
        return submitUser != null ? submitUser : nullValue;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_2String(String nullValue) {
        return title != null ? title : nullValue;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Null clears the stored time; otherwise only whole milliseconds are kept, so a Timestamp with
     * extra nanos reads back truncated to millisecond precision.
     */
    public void setAuditTime(Timestamp auditTime) {
        if (auditTime == null) {
            this.auditTime = null;
        } else {
            this.auditTime = auditTime.getTime();
        }
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setManualId(String manualId) {
        this.manualId = manualId;
    }

    public void setManualType(String manualType) {
        this.manualType = manualType;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Same conversion as setAuditTime: null clears the field, and otherwise getTime() milliseconds
     * are stored.
     */
    public void setSubmitTime(Timestamp submitTime) {
        if (submitTime == null) {
            this.submitTime = null;
        } else {
            this.submitTime = submitTime.getTime();
        }
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
