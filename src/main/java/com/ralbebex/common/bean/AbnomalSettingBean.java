/*
 * Holds one abnormal-alarm setting: A, B and C phase thresholds, a mode, and a start and stop
 * time, all kept as strings. Setters return this so a setting can be built in one chained
 * expression. The OrDefault getters return a caller's fallback when the stored value is missing.
 */
package com.ralbebex.common.bean;

import android.text.TextUtils;

public class AbnomalSettingBean {

    private String currentA; // A相阈值
    private String currentB; // B相阈值
    private String currentC; // C相阈值
    private String mode;
    private String startTime; // 开始时间
    private String stopTime; // 结束时间

    public String getCurrentA() {
        return currentA;
    }

    public String getCurrentB() {
        return currentB;
    }

    public String getCurrentC() {
        return currentC;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Returns defaultValue when mode is null or empty. "" yields defaultValue, but a non-empty
     * blank such as " " is returned as it is.
     */
    public String getModeOrDefault(String defaultValue) {
        return !TextUtils.isEmpty(mode) ? mode : defaultValue;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Same null-or-empty rule as getModeOrDefault, applied to startTime.
     */
    public String getStartTimeOrDefault(String defaultValue) {
        return !TextUtils.isEmpty(startTime) ? startTime : defaultValue;
    }

    public String getStopTime() {
        return stopTime;
    }

    /**
     * Same rule, applied to stopTime.
     */
    public String getStopTimeOrDefault(String defaultValue) {
        return !TextUtils.isEmpty(stopTime) ? stopTime : defaultValue;
    }

    /**
     * Stores the value without checks and returns this, so calls can be chained.
     */
    public AbnomalSettingBean setCurrentA(String currentA) {
        this.currentA = currentA;
        return this;
    }

    public AbnomalSettingBean setCurrentB(String currentB) {
        this.currentB = currentB;
        return this;
    }

    public AbnomalSettingBean setCurrentC(String currentC) {
        this.currentC = currentC;
        return this;
    }

    public AbnomalSettingBean setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public AbnomalSettingBean setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public AbnomalSettingBean setStopTime(String stopTime) {
        this.stopTime = stopTime;
        return this;
    }

}
