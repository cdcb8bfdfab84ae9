/*
 * Holds one trigger record for Gson: its id, name, status flag, owning scene and the time it
 * fired. The firing time is stored as epoch milliseconds and turned into a java.sql.Timestamp on
 * the way out and back on the way in. The _2String, _2long and _2boolean variants return the
 * caller's default when a field is null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class RunningTriggerJson {
	@Expose
	protected String belongScene, sceneName, triggerName;
	@Expose
	protected Boolean editable, triggerStatus;
	/**
	 * Both are boxed Longs, so a missing id or time serialises as absent, not as 0.
	 */
	@Expose
	protected Long triggerId, triggerTime;

	public String getBelongScene() {
		return belongScene;
	}

	public String getBelongScene_2String(String defaultStr) {
		return belongScene != null ? belongScene : defaultStr;
	}

	public Boolean getEditable() {
		return editable;
	}

	public String getEditable_2String(String defaultStr) {
		return editable != null ? editable.toString() : defaultStr;
	}

	public boolean getEditable_2boolean(boolean defaultVal) {
		return editable != null ? editable.booleanValue() : defaultVal;
	}

	public String getSceneName() {
		return sceneName;
	}

	public String getSceneName_2String(String defaultStr) {
		return sceneName != null ? sceneName : defaultStr;
	}

	public Long getTriggerId() {
		return triggerId;
	}

	public String getTriggerId_2String(String defaultStr) {
		return triggerId != null ? triggerId.toString() : defaultStr;
	}

	public long getTriggerId_2long(long defaultVal) {
		return triggerId != null ? triggerId.longValue() : defaultVal;
	}

	public String getTriggerName() {
		return triggerName;
	}

	public String getTriggerName_2String(String defaultStr) {
		return triggerName != null ? triggerName : defaultStr;
	}

	public Boolean getTriggerStatus() {
		return triggerStatus;
	}

	public String getTriggerStatus_2String(String defaultStr) {
		return triggerStatus != null ? triggerStatus.toString() : defaultStr;
	}

	public boolean getTriggerStatus_2boolean(boolean defaultVal) {
		return triggerStatus != null ? triggerStatus.booleanValue() : defaultVal;
	}

	/**
	 * Returns a fresh Timestamp per call, so changes to it do not reach the stored value.
	 */
	public Timestamp getTriggerTime() {
		return triggerTime == null ? null : new Timestamp(triggerTime);
	}

	/**
	 * Formats in the JVM default time zone with milliseconds. For example, 1500 in UTC gives
	 * "1970-01-01 00:00:01.500".
	 */
	public String getTriggerTime_2String(String defaultStr) {
		return triggerTime != null
				? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(triggerTime))
				: defaultStr;
	}

	public long getTriggerTime_2long(long defaultVal) {
		return triggerTime != null ? triggerTime.longValue() : defaultVal;
	}

	public void setBelongScene(String belongScene) {
		this.belongScene = belongScene;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public void setTriggerId(Long triggerId) {
		this.triggerId = triggerId;
	}

	public void setTriggerName(String triggerName) {
		this.triggerName = triggerName;
	}

	public void setTriggerStatus(Boolean triggerStatus) {
		this.triggerStatus = triggerStatus;
	}

	/**
	 * Stores only getTime(), which keeps millisecond precision. Any finer nanosecond part of the
	 * Timestamp is not kept.
	 */
	public void setTriggerTime(Timestamp triggerTime) {
		this.triggerTime = triggerTime == null ? null : triggerTime.getTime();
	}
}
