/*
 * Holds a channel current alarm setting: an array of per-parameter beans plus one boolean master
 * switch, which is false until set.
 */
package com.ralbebex.common.bean;

public class RisecommChannelCurrentAlarmBean {

    /**
     * Null until set; the getter hands back this same array, so edits made to it show here.
     */
    private RisecommChannelCurrentAlarmParamBean[] currentAlarmParams;

    private boolean masterSwitch;

    public RisecommChannelCurrentAlarmParamBean[] getCurrentAlarmParams() {
        return currentAlarmParams;
    }

    public boolean isMasterSwitch() {
        return masterSwitch;
    }

    public void setCurrentAlarmParams(RisecommChannelCurrentAlarmParamBean[] currentAlarmParams) {
        this.currentAlarmParams = currentAlarmParams;
    }

    public void setMasterSwitch(boolean masterSwitch) {
        this.masterSwitch = masterSwitch;
    }
}
