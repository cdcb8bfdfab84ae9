/*
 * Gson-exposed bean for a scene entry: string fields, two Boolean flags, an Integer order and one
 * moment. operateTime is kept as epoch milliseconds in a Long field. setOperateTime takes a
 * java.sql.Timestamp, and the getters rebuild a Timestamp, format it or return the raw long. Every
 * field has a _2String getter with a caller fallback for null, and the Boolean and Integer fields
 * add primitive getters with a fallback so null never reaches unboxing.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UserSceneJson {
    @Expose
    protected String actionScript;
    @Expose
    protected String afterAction;
    @Expose
    protected String belongControl;
    @Expose
    protected Boolean editable;
    @Expose
    protected Boolean operateStatus;
    /**
     * Null until set; each of the three operateTime getters handles that case by returning null or
     * the caller's fallback.
     */
    @Expose
    protected Long operateTime;
    @Expose
    protected String sceneId;
    @Expose
    protected String sceneName;
    @Expose
    protected Integer sceneOrder;
    @Expose
    protected String showName;

    public String getActionScript() {
        return actionScript;
    }

    public String getActionScript_2String(String nullValue) {
        return actionScript != null ? actionScript : nullValue;
    }

    public String getAfterAction() {
        return afterAction;
    }

    public String getAfterAction_2String(String nullValue) {
        return afterAction != null ? afterAction : nullValue;
    }

    public String getBelongControl() {
        return belongControl;
    }

    public String getBelongControl_2String(String nullValue) {
        return belongControl != null ? belongControl : nullValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String nullValue) {
        return editable != null ? editable.toString() : nullValue;
    }

    /**
     * A null editable yields the fallback, so true, false and unset can be told apart only through
     * getEditable.
     */
    public boolean getEditable_2boolean(boolean nullValue) {
        return editable != null ? editable : nullValue;
    }

    public Boolean getOperateStatus() {
        return operateStatus;
    }

    public String getOperateStatus_2String(String nullValue) {
        return operateStatus != null ? operateStatus.toString() : nullValue;
    }

    public boolean getOperateStatus_2boolean(boolean nullValue) {
        return operateStatus != null ? operateStatus : nullValue;
    }

    public Timestamp getOperateTime() {
        if (operateTime == null) {
            return null;
        }
        return new Timestamp(operateTime);
    }

    /**
     * Uses a fresh SimpleDateFormat per call in the default time zone; under UTC, 86400000 formats
     * as 1970-01-02 00:00:00.000.
     */
    public String getOperateTime_2String(String nullValue) {
        return operateTime != null ?
                (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")).format(new Timestamp(operateTime)) : nullValue;
    }

    public long getOperateTime_2long(long nullValue) {
        return operateTime != null ? operateTime : nullValue;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneId_2String(String nullValue) {
        return sceneId != null ? sceneId : nullValue;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneName_2String(String nullValue) {
        return sceneName != null ? sceneName : nullValue;
    }

    public Integer getSceneOrder() {
        return sceneOrder;
    }

    public String getSceneOrder_2String(String nullValue) {
        return sceneOrder != null ? sceneOrder.toString() : nullValue;
    }

    /**
     * A null sceneOrder returns the fallback; for example, a fallback of -1 lets a caller spot an
     * unset order, while a stored 0 is returned as is.
     */
    public int getSceneOrder_2int(int nullValue) {
        return sceneOrder != null ? sceneOrder : nullValue;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowName_2String(String nullValue) {
        return showName != null ? showName : nullValue;
    }

    public void setActionScript(String actionScript) {
        this.actionScript = actionScript;
    }

    public void setAfterAction(String afterAction) {
        this.afterAction = afterAction;
    }

    public void setBelongControl(String belongControl) {
        this.belongControl = belongControl;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setOperateStatus(Boolean operateStatus) {
        this.operateStatus = operateStatus;
    }

    /**
     * Keeps Timestamp.getTime(), so precision below one millisecond is dropped; a null argument
     * clears the field.
     */
    public void setOperateTime(Timestamp operateTime) {
        if (operateTime == null) {
            this.operateTime = null;
        } else {
            this.operateTime = operateTime.getTime();
        }
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setSceneOrder(Integer sceneOrder) {
        this.sceneOrder = sceneOrder;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
