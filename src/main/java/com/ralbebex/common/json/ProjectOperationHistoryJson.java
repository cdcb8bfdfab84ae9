/*
 * Records one operation-history entry for Gson: a numeric history id, the operation time, the text
 * of the operation, the operator name and a project reference. The operation time is stored as
 * epoch milliseconds, converted from and back to java.sql.Timestamp at the setter and getters.
 * Every exposed field has a defaulted getter that returns the caller's value when the field is
 * null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class ProjectOperationHistoryJson {
    @Expose
    protected String belongProject;
    /**
     * Boxed Long, so an entry without an id stays null rather than reading as 0.
     */
    @Expose
    protected Long historyId;
    /**
     * Epoch milliseconds; setOperateTime converts incoming Timestamps, and Gson reads or writes
     * the value as a plain number.
     */
    @Expose
    protected Long operateTime;
    @Expose
    protected String operationContent;
    @Expose
    protected String operatorName;

    public String getBelongProject() {
        return belongProject;
    }

    public String getBelongProject_2String(String defaultValue) {
        return belongProject != null ? belongProject : defaultValue;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public String getHistoryId_2String(String defaultValue) {
        // Long.toString renders, for example, 42 as "42"; null yields defaultValue.
        return historyId != null ? historyId.toString() : defaultValue;
    }

    public long getHistoryId_2long(long defaultValue) {
        return historyId != null ? historyId.longValue() : defaultValue;
    }

    public Timestamp getOperateTime() {
        // Builds a new Timestamp from the stored milliseconds on each call, or returns null when
        // unset.
        return operateTime == null ? null : new Timestamp(operateTime);
    }

    public String getOperateTime_2String(String defaultValue) {
        // Formats in the JVM default time zone with millisecond precision, so the same entry can
        // print differently on hosts in different zones.
        return operateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(operateTime)) : defaultValue;
    }

    public long getOperateTime_2long(long defaultValue) {
        return operateTime != null ? operateTime : defaultValue;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public String getOperationContent_2String(String defaultValue) {
        return operationContent != null ? operationContent : defaultValue;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorName_2String(String defaultValue) {
        return operatorName != null ? operatorName : defaultValue;
    }

    public void setBelongProject(String belongProject) {
        this.belongProject = belongProject;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public void setOperateTime(Timestamp operateTime) {
        // Stores getTime(), the whole milliseconds, so nanoseconds below a millisecond are lost;
        // null clears the time.
        this.operateTime = operateTime == null ? null : operateTime.getTime();
    }

    public void setOperationContent(String operationContent) {
        this.operationContent = operationContent;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
