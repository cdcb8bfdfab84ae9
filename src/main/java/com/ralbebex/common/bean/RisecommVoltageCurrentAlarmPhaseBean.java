/*
 * Holds, for one phase, four on/off switches and four float thresholds for over and under voltage
 * and current. Getters read the fields, and each setter returns this, so several can be chained in
 * one expression, for example new
 * RisecommVoltageCurrentAlarmPhaseBean().setOvervoltageOpen(true).setOvervoltageThreshold(250f).
 * Fields that are never set keep the Java defaults of false and 0.0f.
 */
package com.ralbebex.common.bean;

public class RisecommVoltageCurrentAlarmPhaseBean {
    /**
     * 过压开关状态
     */
    private boolean overvoltageOpen;
    /**
     * 欠压开关状态
     */
    private boolean undervoltageOpen;
    /**
     * 过压阈值
     */
    private float overvoltageThreshold;
    /**
     * 欠压阈值
     */
    private float undervoltageThreshold;
    /**
     * 过流开关状态
     */
    private boolean overcurrentOpen;
    /**
     * 欠流开关状态
     */
    private boolean undercurrentOpen;
    /**
     * 过流阈值
     */
    private float overcurrentThreshold;
    /**
     * 欠流阈值
     */
    private float undercurrentThreshold;

    public float getOvercurrentThreshold() {
        return overcurrentThreshold;
    }

    public float getOvervoltageThreshold() {
        return overvoltageThreshold;
    }

    public float getUndercurrentThreshold() {
        return undercurrentThreshold;
    }

    public float getUndervoltageThreshold() {
        return undervoltageThreshold;
    }

    public boolean isOvercurrentOpen() {
        return overcurrentOpen;
    }

    public boolean isOvervoltageOpen() {
        return overvoltageOpen;
    }

    public boolean isUndercurrentOpen() {
        return undercurrentOpen;
    }

    public boolean isUndervoltageOpen() {
        return undervoltageOpen;
    }

    /**
     * Each setter stores its value with no range or ordering check. An under threshold larger than
     * the matching over threshold, or a negative threshold, is accepted as given.
     */
    public RisecommVoltageCurrentAlarmPhaseBean setOvercurrentOpen(boolean overcurrentOpen) {
        this.overcurrentOpen = overcurrentOpen;
        return this;
    }

    /**
     * Thresholds are float, so a decimal such as 0.1 is kept as the nearest float value. Compared
     * with the same literal held as a double, it may not be equal.
     */
    public RisecommVoltageCurrentAlarmPhaseBean setOvercurrentThreshold(float overcurrentThreshold) {
        this.overcurrentThreshold = overcurrentThreshold;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setOvervoltageOpen(boolean overvoltageOpen) {
        this.overvoltageOpen = overvoltageOpen;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setOvervoltageThreshold(float overvoltageThreshold) {
        this.overvoltageThreshold = overvoltageThreshold;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setUndercurrentOpen(boolean undercurrentOpen) {
        this.undercurrentOpen = undercurrentOpen;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setUndercurrentThreshold(float undercurrentThreshold) {
        this.undercurrentThreshold = undercurrentThreshold;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setUndervoltageOpen(boolean undervoltageOpen) {
        this.undervoltageOpen = undervoltageOpen;
        return this;
    }

    public RisecommVoltageCurrentAlarmPhaseBean setUndervoltageThreshold(float undervoltageThreshold) {
        this.undervoltageThreshold = undervoltageThreshold;
        return this;
    }

}
