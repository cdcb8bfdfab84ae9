/*
 * Holds one scene record in fourteen nullable fields that Gson reads and writes by reflection;
 * each is marked @Expose so a Gson built with excludeFieldsWithoutExposeAnnotation still includes
 * it. No field has an initializer, so an absent JSON key leaves that field null. Setters store
 * values unchecked. Each field has a plain getter that returns the value or null, a _2String
 * getter that returns text for a set value or the caller's default, and for the Boolean, Integer
 * and Double fields a primitive getter that unboxes a set value or returns the default.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

/**
 * 灯光场景Json
 */

public class LightSceneJson {
    /**
     * Held as opaque text; nothing in this class parses or checks it.
     */
    @Expose
    protected String actionScript;

    @Expose
    protected String afterAction;

    @Expose
    protected Boolean autoStatus;

    @Expose
    protected Boolean editable;

    /**
     * Boxed Double, so a missing coordinate stays null instead of reading as 0.0; the other boxed
     * fields keep null the same way.
     */
    @Expose
    protected Double latitude;

    @Expose
    protected Double longitude;

    @Expose
    protected Boolean manualStatus;

    @Expose
    protected String projectBelong;

    /**
     * No range is enforced; any Integer, negative or null included, is kept as given.
     */
    @Expose
    protected Integer runningLevel;

    @Expose
    protected String sceneId;

    @Expose
    protected String sceneName;

    @Expose
    protected Integer sceneOrder;

    @Expose
    protected String showName;

    /**
     * Kept as raw text; nothing here turns it into a time zone object or checks it.
     */
    @Expose
    protected String timeZone;

    public String getActionScript() {
        return this.actionScript;
    }

    /**
     * A set value is returned unchanged, whatever its content; only null falls back to
     * defaultString, which may itself be null.
     */
    public String getActionScript_2String(String defaultString) {
        return this.actionScript != null ? this.actionScript : defaultString;
    }

    public String getAfterAction() {
        return this.afterAction;
    }

    public String getAfterAction_2String(String defaultString) {
        return this.afterAction != null ? this.afterAction : defaultString;
    }

    public Boolean getAutoStatus() {
        return this.autoStatus;
    }

    /**
     * Boolean.toString yields "true" or "false", so a default other than those two lets a caller
     * tell an unset status apart.
     */
    public String getAutoStatus_2String(String defaultString) {
        return this.autoStatus != null ? this.autoStatus.toString() : defaultString;
    }

    /**
     * Unboxes only after the null check, so an unset status never throws NullPointerException;
     * unset with defaultBoolean true returns true.
     */
    public boolean getAutoStatus_2boolean(boolean defaultBoolean) {
        return this.autoStatus != null ? this.autoStatus : defaultBoolean;
    }

    public Boolean getEditable() {
        return this.editable;
    }

    public String getEditable_2String(String defaultString) {
        return this.editable != null ? this.editable.toString() : defaultString;
    }

    public boolean getEditable_2boolean(boolean defaultBoolean) {
        return this.editable != null ? this.editable : defaultBoolean;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    /**
     * Uses Double.toString, so 31.5 becomes "31.5", while magnitudes of 10^7 or more switch to
     * exponent form such as "1.0E7".
     */
    public String getLatitude_2String(String defaultString) {
        return this.latitude != null ? this.latitude.toString() : defaultString;
    }

    /**
     * NaN or infinite values stored through setLatitude pass through unchanged; only null takes
     * defaultDouble.
     */
    public double getLatitude_2double(double defaultDouble) {
        return this.latitude != null ? this.latitude : defaultDouble;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getLongitude_2String(String defaultString) {
        return this.longitude != null ? this.longitude.toString() : defaultString;
    }

    public double getLongitude_2double(double defaultDouble) {
        return this.longitude != null ? this.longitude : defaultDouble;
    }

    public Boolean getManualStatus() {
        return this.manualStatus;
    }

    public String getManualStatus_2String(String defaultString) {
        return this.manualStatus != null ? this.manualStatus.toString() : defaultString;
    }

    public boolean getManualStatus_2boolean(boolean defaultBoolean) {
        return this.manualStatus != null ? this.manualStatus : defaultBoolean;
    }

    public String getProjectBelong() {
        return this.projectBelong;
    }

    public String getProjectBelong_2String(String defaultString) {
        return this.projectBelong != null ? this.projectBelong : defaultString;
    }

    public Integer getRunningLevel() {
        return this.runningLevel;
    }

    public String getRunningLevel_2String(String defaultString) {
        return this.runningLevel != null ? this.runningLevel.toString() : defaultString;
    }

    /**
     * An unset runningLevel with defaultInt 0 returns 0, the same as a stored 0; use
     * getRunningLevel when that difference matters.
     */
    public int getRunningLevel_2int(int defaultInt) {
        return this.runningLevel != null ? this.runningLevel : defaultInt;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public String getSceneId_2String(String defaultString) {
        return this.sceneId != null ? this.sceneId : defaultString;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public String getSceneName_2String(String defaultString) {
        return this.sceneName != null ? this.sceneName : defaultString;
    }

    public Integer getSceneOrder() {
        return this.sceneOrder;
    }

    /**
     * Decimal text via Integer.toString, so 12 becomes "12" and -3 becomes "-3".
     */
    public String getSceneOrder_2String(String defaultString) {
        return this.sceneOrder != null ? this.sceneOrder.toString() : defaultString;
    }

    public int getSceneOrder_2int(int defaultInt) {
        return this.sceneOrder != null ? this.sceneOrder : defaultInt;
    }

    public String getShowName() {
        return this.showName;
    }

    public String getShowName_2String(String defaultString) {
        return this.showName != null ? this.showName : defaultString;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getTimeZone_2String(String defaultString) {
        return this.timeZone != null ? this.timeZone : defaultString;
    }

    /**
     * Setters store the reference as given; passing null clears the field, which the defaulting
     * getters then treat as unset.
     */
    public void setActionScript(String value) {
        this.actionScript = value;
    }

    public void setAfterAction(String value) {
        this.afterAction = value;
    }

    public void setAutoStatus(Boolean value) {
        this.autoStatus = value;
    }

    public void setEditable(Boolean value) {
        this.editable = value;
    }

    /**
     * Latitude and longitude are set separately, so a scene can hold one coordinate without the
     * other.
     */
    public void setLatitude(Double value) {
        this.latitude = value;
    }

    public void setLongitude(Double value) {
        this.longitude = value;
    }

    public void setManualStatus(Boolean value) {
        this.manualStatus = value;
    }

    public void setProjectBelong(String value) {
        this.projectBelong = value;
    }

    public void setRunningLevel(Integer value) {
        this.runningLevel = value;
    }

    public void setSceneId(String value) {
        this.sceneId = value;
    }

    public void setSceneName(String value) {
        this.sceneName = value;
    }

    public void setSceneOrder(Integer value) {
        this.sceneOrder = value;
    }

    public void setShowName(String value) {
        this.showName = value;
    }

    public void setTimeZone(String value) {
        this.timeZone = value;
    }

}
