/*
 * Describes one status of a collector as a Gson data object serialized through its @Expose fields:
 * its id, internal and display names, owning collector, operate flag and time, action script,
 * follow-up action, order and editability. operateTime is held as epoch milliseconds and converted
 * to and from java.sql.Timestamp only in its accessors. Every field has a raw getter that may
 * return null and fallback getters that return a caller default for null, as a String or an
 * unboxed primitive.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class CollectStatusJson {

    @Expose
    protected String statusId;
    @Expose
    protected String statusName;
    @Expose
    protected String showName;
    @Expose
    protected String belongCollect;
    @Expose
    protected Boolean operateStatus;
    /**
     * Held as a boxed Long of milliseconds, so the JSON carries a number; null means no time was
     * supplied.
     */
    @Expose
    protected Long operateTime;
    /**
     * actionScript and afterAction are opaque strings here; this class neither parses nor runs
     * them.
     */
    @Expose
    protected String actionScript;
    @Expose
    protected String afterAction;
    @Expose
    protected Integer statusOrder;
    @Expose
    protected Boolean editable;

    public String getActionScript() {
        return actionScript;
    }

    /**
     * Only null falls back; an empty script string is returned unchanged.
     */
    public String getActionScript_2String(String defaultVal) {
        if (actionScript != null) {
            return actionScript;
        }
        else {
            return defaultVal;
        }
    }

    public String getAfterAction() {
        return afterAction;
    }

    public String getAfterAction_2String(String defaultVal) {
        if (afterAction != null) {
            return afterAction;
        }
        else {
            return defaultVal;
        }
    }

    public String getBelongCollect() {
        return belongCollect;
    }

    public String getBelongCollect_2String(String defaultVal) {
        if (belongCollect != null) {
            return belongCollect;
        }
        else {
            return defaultVal;
        }
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultVal) {
        if (editable != null) {
            return editable.toString();
        }
        else {
            return defaultVal;
        }
    }

    public boolean getEditable_2boolean(boolean defaultVal) {
        if (editable != null) {
            return editable;
        }
        else {
            return defaultVal;
        }
    }

    public Boolean getOperateStatus() {
        return operateStatus;
    }

    public String getOperateStatus_2String(String defaultVal) {
        if (operateStatus != null) {
            return operateStatus.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Unboxes operateStatus after the null check, so an absent flag returns defaultVal instead of
     * throwing.
     */
    public boolean getOperateStatus_2boolean(boolean defaultVal) {
        if (operateStatus != null) {
            return operateStatus;
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Creates a new Timestamp from the stored milliseconds on each call and returns null when the
     * field is null.
     */
    public Timestamp getOperateTime() {
        return operateTime == null ? null : new Timestamp(operateTime);
    }

    /**
     * Formats in the default time zone and locale, with a fresh formatter on each call; for
     * example, 1500 prints as "1970-01-01 00:00:01.500" under UTC.
     */
    public String getOperateTime_2String(String defaultVal) {
        if (operateTime != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            return format.format(new Timestamp(operateTime));
        }
        else {
            return defaultVal;
        }
    }

    public long getOperateTime_2long(long defaultVal) {
        if (operateTime != null) {
            return operateTime;
        }
        else {
            return defaultVal;
        }
    }

    public String getShowName() {
        return showName;
    }

    public String getShowName_2String(String defaultVal) {
        if (showName != null) {
            return showName;
        }
        else {
            return defaultVal;
        }
    }

    public String getStatusId() {
        return statusId;
    }

    public String getStatusId_2String(String defaultVal) {
        if (statusId != null) {
            return statusId;
        }
        else {
            return defaultVal;
        }
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusName_2String(String defaultVal) {
        if (statusName != null) {
            return statusName;
        }
        else {
            return defaultVal;
        }
    }

    public Integer getStatusOrder() {
        return statusOrder;
    }

    public String getStatusOrder_2String(String defaultVal) {
        if (statusOrder != null) {
            return statusOrder.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Unboxing follows the null check, so a missing order yields defaultVal rather than a
     * NullPointerException.
     */
    public int getStatusOrder_2int(int defaultVal) {
        if (statusOrder != null) {
            return statusOrder;
        }
        else {
            return defaultVal;
        }
    }

    public void setActionScript(String actionScript) {
        this.actionScript = actionScript;
    }

    public void setAfterAction(String afterAction) {
        this.afterAction = afterAction;
    }

    public void setBelongCollect(String belongCollect) {
        this.belongCollect = belongCollect;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setOperateStatus(Boolean operateStatus) {
        this.operateStatus = operateStatus;
    }

    /**
     * Keeps only the getTime() milliseconds, dropping sub-millisecond nanos, and stores null for a
     * null argument.
     */
    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime == null ? null : operateTime.getTime();
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStatusOrder(Integer statusOrder) {
        this.statusOrder = statusOrder;
    }

}
