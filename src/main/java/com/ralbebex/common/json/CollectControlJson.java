/*
 * Holds one collector's control state (identity, name, owning phone, last reported status,
 * remaining manual time, the automatic-running flag, display order and editability) as a Gson data
 * object serialized through its @Expose fields. Raw getters return the boxed field, which may be
 * null. Fallback getters return a caller default when the field is null, as a String or an unboxed
 * primitive. The remaining-time field is the one exception: its String getter takes no default and
 * yields an empty string instead.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class CollectControlJson {

    @Expose
    protected String collectId;
    @Expose
    protected String collectName;
    @Expose
    protected String belongPhone;
    @Expose
    protected String lastStatus;
    /**
     * manualRemainTime is passed through as a raw Long with no unit conversion and, unlike the
     * time fields in BlackListJson, is never exposed as a Timestamp.
     */
    @Expose
    protected Long manualRemainTime;
    @Expose
    protected Boolean runningAutoStatus;
    @Expose
    protected Integer collectOrder;
    @Expose
    protected Boolean editable;

    public String getBelongPhone() {
        return belongPhone;
    }

    /**
     * Returns belongPhone as is when it is non-null, including an empty string; only null falls
     * back to defaultVal.
     */
    public String getBelongPhone_2String(String defaultVal) {
        if (belongPhone != null) {
            return belongPhone;
        }
        else {
            return defaultVal;
        }
    }

    public String getCollectId() {
        return collectId;
    }

    public String getCollectId_2String(String defaultVal) {
        if (collectId != null) {
            return collectId;
        }
        else {
            return defaultVal;
        }
    }

    public String getCollectName() {
        return collectName;
    }

    public String getCollectName_2String(String defaultVal) {
        if (collectName != null) {
            return collectName;
        }
        else {
            return defaultVal;
        }
    }

    public Integer getCollectOrder() {
        return collectOrder;
    }

    public String getCollectOrder_2String(String defaultVal) {
        if (collectOrder != null) {
            return collectOrder.toString();
        }
        else {
            return defaultVal;
        }
    }

    public int getCollectOrder_2int(int defaultVal) {
        if (collectOrder != null) {
            return collectOrder;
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

    public String getLastStatus() {
        return lastStatus;
    }

    public String getLastStatus_2String(String defaultVal) {
        if (lastStatus != null) {
            return lastStatus;
        }
        else {
            return defaultVal;
        }
    }

    public Long getManualRemainTime() {
        return manualRemainTime;
    }

    /**
     * Null gives the empty string, and any value gives its decimal digits, so 90 gives "90";
     * because Long.toString never returns "", an empty result always means the field was absent.
     */
    public String getManualRemainTime_2String() {
        if (manualRemainTime == null) {
            return "";
        }
        else {
            return manualRemainTime.toString();
        }
    }

    public Boolean getRunningAutoStatus() {
        return runningAutoStatus;
    }

    /**
     * Yields "true" or "false" from Boolean.toString, or defaultVal when the flag is null.
     */
    public String getRunningAutoStatus_2String(String defaultVal) {
        if (runningAutoStatus != null) {
            return runningAutoStatus.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * The null check precedes unboxing, so a missing flag returns defaultVal instead of throwing
     * NullPointerException.
     */
    public boolean getRunningAutoStatus_2boolean(boolean defaultVal) {
        if (runningAutoStatus != null) {
            return runningAutoStatus;
        }
        else {
            return defaultVal;
        }
    }

    public void setBelongPhone(String belongPhone) {
        this.belongPhone = belongPhone;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public void setCollectOrder(Integer collectOrder) {
        this.collectOrder = collectOrder;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setLastStatus(String lastStatus) {
        this.lastStatus = lastStatus;
    }

    public void setManualRemainTime(Long manualRemainTime) {
        this.manualRemainTime = manualRemainTime;
    }

    public void setRunningAutoStatus(Boolean runningAutoStatus) {
        this.runningAutoStatus = runningAutoStatus;
    }

}
