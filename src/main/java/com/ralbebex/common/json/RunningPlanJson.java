/*
 * Holds one plan's settings as a Gson data object: a scene link, power and delay values, a
 * start/stop date range with include flags, a time zone and a latitude/longitude pair. Dates are
 * stored as "yyyy-MM-dd" strings and converted to java.sql.Date in the getters and setters. Every
 * other string field is passed through as is. The _2String, _2boolean and _2double variants return
 * the caller's default in place of null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class RunningPlanJson {
	/**
	 * Apart from startDate and stopDate, these strings are never parsed or checked here, so their
	 * format is up to the code that sets and reads them.
	 */
	@Expose
	protected String belongScene, delayOff, delayOn, planId, planName, powerOff, powerOn, sceneName, startDate, stepRepeat, stopDate, timeZone;
	/**
	 * Boxed, so each flag can be absent (null) in JSON, which is distinct from false.
	 */
	@Expose
	protected Boolean editable, afterPowerOn, includeStart, includeStop;
	/**
	 * Kept as boxed Doubles, so an absent coordinate stays null instead of becoming 0.0.
	 */
	@Expose
	protected Double latitude, longitude;

	public Boolean getAfterPowerOn() {
		return afterPowerOn;
	}

	public String getAfterPowerOn_2String(String defaultStr) {
		return afterPowerOn != null ? afterPowerOn.toString() : defaultStr;
	}

	public boolean getAfterPowerOn_2boolean(boolean defaultVal) {
		// The null check comes first because auto-unboxing a null Boolean would throw
		// NullPointerException.
		return afterPowerOn != null ? afterPowerOn : defaultVal;
	}

	public String getBelongScene() {
		return belongScene;
	}

	public String getBelongScene_2String(String defaultStr) {
		return belongScene != null ? belongScene : defaultStr;
	}

	public String getDelayOff() {
		return delayOff;
	}

	public String getDelayOff_2String(String defaultStr) {
		return delayOff != null ? delayOff : defaultStr;
	}

	public String getDelayOn() {
		return delayOn;
	}

	public String getDelayOn_2String(String defaultStr) {
		return delayOn != null ? delayOn : defaultStr;
	}

	public Boolean getEditable() {
		return editable;
	}

	public String getEditable_2String(String defaultStr) {
		return editable != null ? editable.toString() : defaultStr;
	}

	public boolean getEditable_2boolean(boolean defaultVal) {
		return editable != null ? editable : defaultVal;
	}

	public Boolean getIncludeStart() {
		return includeStart;
	}

	public String getIncludeStart_2String(String defaultStr) {
		return includeStart != null ? includeStart.toString() : defaultStr;
	}

	public boolean getIncludeStart_2boolean(boolean defaultVal) {
		return includeStart != null ? includeStart : defaultVal;
	}

	public Boolean getIncludeStop() {
		return includeStop;
	}

	public String getIncludeStop_2String(String defaultStr) {
		return includeStop != null ? includeStop.toString() : defaultStr;
	}

	public boolean getIncludeStop_2boolean(boolean defaultVal) {
		return includeStop != null ? includeStop : defaultVal;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLatitude_2String(String defaultStr) {
		// Uses Double.toString, which switches to scientific notation for small magnitudes. For
		// example, 0.0001 becomes "1.0E-4", not "0.0001".
		return latitude != null ? latitude.toString() : defaultStr;
	}

	/**
	 * Unboxes only after the null check. Without the check, a missing latitude would throw instead
	 * of returning defaultVal.
	 */
	public double getLatitude_2double(double defaultVal) {
		return latitude != null ? latitude : defaultVal;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getLongitude_2String(String defaultStr) {
		return longitude != null ? longitude.toString() : defaultStr;
	}

	public double getLongitude_2double(double defaultVal) {
		return longitude != null ? longitude : defaultVal;
	}

	public String getPlanId() {
		return planId;
	}

	public String getPlanId_2String(String defaultStr) {
		return planId != null ? planId : defaultStr;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanName_2String(String defaultStr) {
		return planName != null ? planName : defaultStr;
	}

	public String getPowerOff() {
		return powerOff;
	}

	public String getPowerOff_2String(String defaultStr) {
		return powerOff != null ? powerOff : defaultStr;
	}

	public String getPowerOn() {
		return powerOn;
	}

	public String getPowerOn_2String(String defaultStr) {
		return powerOn != null ? powerOn : defaultStr;
	}

	public String getSceneName() {
		return sceneName;
	}

	public String getSceneName_2String(String defaultStr) {
		return sceneName != null ? sceneName : defaultStr;
	}

	/**
	 * Parses startDate in the default time zone. Null or bad text is caught and returns null, and
	 * lenient parsing rolls out-of-range fields forward (for example "2024-02-30" becomes
	 * 2024-03-01).
	 */
	public Date getStartDate() {
		try {
			return new Date(new SimpleDateFormat("yyyy-MM-dd").parse(startDate).getTime());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the raw stored string, not a reformatted date.
	 */
	public String getStartDate_2String(String defaultStr) {
		return startDate != null ? startDate : defaultStr;
	}

	public String getStepRepeat() {
		return stepRepeat;
	}

	public String getStepRepeat_2String(String defaultStr) {
		return stepRepeat != null ? stepRepeat : defaultStr;
	}

	/**
	 * Reads stopDate the same way as getStartDate, so a malformed or missing value comes back as
	 * null, not an error.
	 */
	public Date getStopDate() {
		try {
			return new Date(new SimpleDateFormat("yyyy-MM-dd").parse(stopDate).getTime());
		} catch (Exception e) {
			return null;
		}
	}

	public String getStopDate_2String(String defaultStr) {
		return stopDate != null ? stopDate : defaultStr;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public String getTimeZone_2String(String defaultStr) {
		return timeZone != null ? timeZone : defaultStr;
	}

	public void setAfterPowerOn(Boolean afterPowerOn) {
		this.afterPowerOn = afterPowerOn;
	}

	public void setBelongScene(String belongScene) {
		this.belongScene = belongScene;
	}

	public void setDelayOff(String delayOff) {
		this.delayOff = delayOff;
	}

	public void setDelayOn(String delayOn) {
		this.delayOn = delayOn;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setIncludeStart(Boolean includeStart) {
		this.includeStart = includeStart;
	}

	public void setIncludeStop(Boolean includeStop) {
		this.includeStop = includeStop;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPowerOff(String powerOff) {
		this.powerOff = powerOff;
	}

	public void setPowerOn(String powerOn) {
		this.powerOn = powerOn;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	/**
	 * Formats in the default time zone with no time of day, so parsing on a JVM with another zone
	 * can give a different instant.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(startDate);
	}

	public void setStepRepeat(String stepRepeat) {
		this.stepRepeat = stepRepeat;
	}

	/**
	 * A null argument clears stopDate, which getStopDate then reports as null.
	 */
	public void setStopDate(Date stopDate) {
		this.stopDate = stopDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(stopDate);
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}
}
