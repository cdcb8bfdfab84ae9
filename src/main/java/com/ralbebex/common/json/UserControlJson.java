/*
 * Gson-exposed bean of String, Integer, Boolean and Long fields with plain getters and setters.
 * Every field except manualRemainTime has a _2String getter that takes a fallback for null. The
 * Integer and Boolean fields also have primitive getters with a fallback, so a null is never
 * unboxed. Each setter writes exactly one field, and no method depends on call order.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class UserControlJson {
    @Expose
    protected String belongUser;
    @Expose
    protected String controlId;
    @Expose
    protected String controlName;
    @Expose
    protected Integer controlOrder;
    @Expose
    protected Boolean editable;
    @Expose
    protected String lastScene;
    @Expose
    protected String lastSceneName;
    /**
     * Kept as a raw Long; unlike the Long time fields in the sibling classes, it has no Timestamp
     * getter or setter and no primitive getter.
     */
    @Expose
    protected Long manualRemainTime;
    @Expose
    protected Boolean runningAutoStatus;

    public String getBelongUser() {
        return belongUser;
    }

    public String getBelongUser_2String(String nullValue) {
        return belongUser != null ? belongUser : nullValue;
    }

    public String getControlId() {
        return controlId;
    }

    public String getControlId_2String(String nullValue) {
        return controlId != null ? controlId : nullValue;
    }

    public String getControlName() {
        return controlName;
    }

    public String getControlName_2String(String nullValue) {
        return controlName != null ? controlName : nullValue;
    }

    public Integer getControlOrder() {
        return controlOrder;
    }

    /**
     * Uses Integer.toString, so an order of 3 gives "3", and a null gives the caller's fallback.
     */
    public String getControlOrder_2String(String nullValue) {
        return controlOrder != null ? controlOrder.toString() : nullValue;
    }

    public int getControlOrder_2int(int nullValue) {
        return controlOrder != null ? controlOrder : nullValue;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String nullValue) {
        return editable != null ? editable.toString() : nullValue;
    }

    public boolean getEditable_2boolean(boolean nullValue) {
        return editable != null ? editable : nullValue;
    }

    public String getLastScene() {
        return lastScene;
    }

    public String getLastSceneName() {
        return lastSceneName;
    }

    public String getLastSceneName_2String(String nullValue) {
        return lastSceneName != null ? lastSceneName : nullValue;
    }

    public String getLastScene_2String(String nullValue) {
        return lastScene != null ? lastScene : nullValue;
    }

    public Long getManualRemainTime() {
        return manualRemainTime;
    }

    /**
     * Takes no fallback: a null value becomes the empty string, and 90 becomes "90".
     */
    public String getManualRemainTime_2String() {
        return manualRemainTime == null ? "" : manualRemainTime.toString();
    }

    public Boolean getRunningAutoStatus() {
        return runningAutoStatus;
    }

    public String getRunningAutoStatus_2String(String nullValue) {
        return runningAutoStatus != null ? runningAutoStatus.toString() : nullValue;
    }

    /**
     * Returns the fallback, not false, when the status is null, so the caller decides how an
     * unknown status reads.
     */
    public boolean getRunningAutoStatus_2boolean(boolean nullValue) {
        return runningAutoStatus != null ? runningAutoStatus : nullValue;
    }

    public void setBelongUser(String belongUser) {
        this.belongUser = belongUser;
    }

    public void setControlId(String controlId) {
        this.controlId = controlId;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public void setControlOrder(Integer controlOrder) {
        this.controlOrder = controlOrder;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setLastScene(String lastScene) {
        this.lastScene = lastScene;
    }

    public void setLastSceneName(String lastSceneName) {
        this.lastSceneName = lastSceneName;
    }

    public void setManualRemainTime(Long manualRemainTime) {
        this.manualRemainTime = manualRemainTime;
    }

    public void setRunningAutoStatus(Boolean runningAutoStatus) {
        this.runningAutoStatus = runningAutoStatus;
    }
}
