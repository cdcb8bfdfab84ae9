/*
 * Holds a power alarm setting: an array of RisecommPowerAlarmParamsBean entries and a boolean
 * master switch that defaults to false.
 */
package com.ralbebex.common.bean;

public class RisecommPowerAlarmBean {

    /**
     * Stored and returned by reference, and null until setPowerAlarmParams is called.
     */
    private RisecommPowerAlarmParamsBean[] powerAlarmParams;

    private boolean masterSwitch;

    public RisecommPowerAlarmParamsBean[] getPowerAlarmParams() {
        return powerAlarmParams;
    }

    public boolean isMasterSwitch() {
        return masterSwitch;
    }

    public void setMasterSwitch(boolean masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

    public void setPowerAlarmParams(RisecommPowerAlarmParamsBean[] powerAlarmParams) {
        this.powerAlarmParams = powerAlarmParams;
    }
}
