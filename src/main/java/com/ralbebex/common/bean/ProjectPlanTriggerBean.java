/*
 * Holds one trigger record: the scene it belongs to, its id and name, an on/off status and a long
 * time, all through plain getters and setters.
 */
package com.ralbebex.common.bean;

public class ProjectPlanTriggerBean {

    private String belongScene;

    private String triggerId;

    private String triggerName;

    /**
     * Primitive, so it reads false until set and can never be null.
     */
    private boolean triggerStatus;

    /**
     * Primitive long that stays 0 if never set.
     */
    private long triggerTime;

    public String getBelongScene() {
        return belongScene;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public boolean isTriggerStatus() {
        return triggerStatus;
    }

    public void setBelongScene(String belongScene) {
        this.belongScene = belongScene;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public void setTriggerStatus(boolean triggerStatus) {
        this.triggerStatus = triggerStatus;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }
}
