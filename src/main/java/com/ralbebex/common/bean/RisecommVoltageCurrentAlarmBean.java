/*
 * Groups one alarm-settings object per phase, labelled a, b and c. Each field starts as a fresh
 * phase object with default values, so the getters return non-null until a setter is given null.
 */
package com.ralbebex.common.bean;

public class RisecommVoltageCurrentAlarmBean {

    private RisecommVoltageCurrentAlarmPhaseBean aPhase = new RisecommVoltageCurrentAlarmPhaseBean();

    private RisecommVoltageCurrentAlarmPhaseBean bPhase = new RisecommVoltageCurrentAlarmPhaseBean();
    private RisecommVoltageCurrentAlarmPhaseBean cPhase = new RisecommVoltageCurrentAlarmPhaseBean();

    /**
     * Returns the stored object itself, not a copy, so chained setters called on the result change
     * this bean directly.
     */
    public RisecommVoltageCurrentAlarmPhaseBean getaPhase() {
        return aPhase;
    }

    public RisecommVoltageCurrentAlarmPhaseBean getbPhase() {
        return bPhase;
    }

    public RisecommVoltageCurrentAlarmPhaseBean getcPhase() {
        return cPhase;
    }

    public void setaPhase(RisecommVoltageCurrentAlarmPhaseBean aPhase) {
        this.aPhase = aPhase;
    }

    public void setbPhase(RisecommVoltageCurrentAlarmPhaseBean bPhase) {
        this.bPhase = bPhase;
    }

    public void setcPhase(RisecommVoltageCurrentAlarmPhaseBean cPhase) {
        this.cPhase = cPhase;
    }

}
