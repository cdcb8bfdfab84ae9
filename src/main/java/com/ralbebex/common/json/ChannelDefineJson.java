/*
 * Describes one channel definition (its id, name, description, display order, editability, owning
 * device and electric-current limits) as a Gson data object whose @Expose fields are read and
 * written when Gson is configured to honor that annotation. Each field is boxed, so a missing key
 * stays null. Each field also has a raw getter plus fallback getters that return a caller-supplied
 * default instead of null. The fallbacks for name and description also treat the empty string as
 * missing, which ties this class to Android's TextUtils. The threshold-percent and single-current
 * fields are marked @Deprecated but are still serialized.
 */
package com.ralbebex.common.json;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class ChannelDefineJson {

    @Expose
    protected String channelId;
    @Expose
    @Deprecated
    protected Float thresholdPercent;
    @Expose
    @Deprecated
    protected Double electricCurrent; //阈值电流
    /**
     * Nothing in this class relates the min and max values to each other or to electricCurrent;
     * each is stored and returned exactly as given.
     */
    @Expose
    protected Double electricCurrentMin; //最小阈值电流
    @Expose
    protected Double electricCurrentMax; //最大阈值电流
    @Expose
    protected String channelName;
    @Expose
    protected String channelDescription;
    @Expose
    protected Integer channelOrder;
    @Expose
    protected java.lang.Boolean editable;
    @Expose
    protected String belongDevice;

    public String getBelongDevice() {
        return belongDevice;
    }

    /**
     * Checks only for null, so an empty belongDevice is returned as is, unlike the name and
     * description fallbacks.
     */
    public String getBelongDevice_2String(String defaultVal) {
        if (belongDevice != null) {
            return belongDevice;
        }
        else {
            return defaultVal;
        }
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both return defaultVal;
     * a string of spaces is not empty and is returned unchanged.
     */
    public String getChannelDescription_2String(String defaultVal) {
        if (!TextUtils.isEmpty(channelDescription)) {
            return channelDescription;
        }
        else {
            return defaultVal;
        }
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelId_2String(String defaultVal) {
        if (channelId != null) {
            return channelId;
        }
        else {
            return defaultVal;
        }
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Follows the same rule as the description fallback: a channelName of "" gives defaultVal,
     * while a name made only of spaces is returned as is.
     */
    public String getChannelName_2String(String defaultVal) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }
        else {
            return defaultVal;
        }
    }

    public Integer getChannelOrder() {
        return channelOrder;
    }

    public String getChannelOrder_2String(String defaultVal) {
        if (channelOrder != null) {
            return channelOrder.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Unboxing happens only after the null check, which avoids a NullPointerException when the
     * order is absent.
     */
    public int getChannelOrder_2int(int defaultVal) {
        if (channelOrder != null) {
            return channelOrder;
        }
        else {
            return defaultVal;
        }
    }

    public java.lang.Boolean getEditable() {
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

    @Deprecated
    public Double getElectricCurrent() {
        return electricCurrent;
    }

    public Double getElectricCurrentMax() {
        return electricCurrentMax;
    }

    /**
     * Uses Double.toString, so 12.0 becomes "12.0" and values below 0.001 switch to exponent form,
     * such as 0.0001 becoming "1.0E-4".
     */
    public String getElectricCurrentMax_2String(String defaultVal) {
        if (electricCurrentMax != null) {
            return electricCurrentMax.toString();
        }
        else {
            return defaultVal;
        }
    }

    /**
     * Unboxes only when non-null; a missing maximum returns defaultVal rather than throwing.
     */
    public double getElectricCurrentMax_2double(double defaultVal) {
        if (electricCurrentMax != null) {
            return electricCurrentMax;
        }
        else {
            return defaultVal;
        }
    }

    public Double getElectricCurrentMin() {
        return electricCurrentMin;
    }

    public String getElectricCurrentMin_2String(String defaultVal) {
        if (electricCurrentMin != null) {
            return electricCurrentMin.toString();
        }
        else {
            return defaultVal;
        }
    }

    public double getElectricCurrentMin_2double(double defaultVal) {
        if (electricCurrentMin != null) {
            return electricCurrentMin;
        }
        else {
            return defaultVal;
        }
    }

    @Deprecated
    public String getElectricCurrent_2String(String defaultVal) {
        if (electricCurrent != null) {
            return electricCurrent.toString();
        }
        else {
            return defaultVal;
        }
    }

    @Deprecated
    public double getElectricCurrent_2double(double defaultVal) {
        if (electricCurrent != null) {
            return electricCurrent;
        }
        else {
            return defaultVal;
        }
    }

    @Deprecated
    public Float getThresholdPercent() {
        return thresholdPercent;
    }

    @Deprecated
    public String getThresholdPercent_2String(String defaultVal) {
        // Uses Float.toString; for example, 0.5f gives "0.5".
        if (thresholdPercent != null) {
            return thresholdPercent.toString();
        }
        else {
            return defaultVal;
        }
    }

    @Deprecated
    public float getThresholdPercent_2float(float defaultVal) {
        if (thresholdPercent != null) {
            return thresholdPercent;
        }
        else {
            return defaultVal;
        }
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelOrder(Integer channelOrder) {
        this.channelOrder = channelOrder;
    }

    public void setEditable(java.lang.Boolean editable) {
        this.editable = editable;
    }

    @Deprecated
    public void setElectricCurrent(Double electricCurrent) {
        this.electricCurrent = electricCurrent;
    }

    public void setElectricCurrentMax(Double electricCurrentMax) {
        this.electricCurrentMax = electricCurrentMax;
    }

    public void setElectricCurrentMin(Double electricCurrentMin) {
        this.electricCurrentMin = electricCurrentMin;
    }

    @Deprecated
    public void setThresholdPercent(Float thresholdPercent) {
        this.thresholdPercent = thresholdPercent;
    }

}
