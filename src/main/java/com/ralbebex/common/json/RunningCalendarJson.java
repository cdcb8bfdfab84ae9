/*
 * Holds one calendar entry for Gson and keeps its JSON form plain: the date is a "yyyy-MM-dd"
 * string, and the start and stop times are epoch-millisecond Longs. The typed getters turn these
 * back into java.sql Date and Time, and the setters convert the other way. Each _2String, _2long
 * or _2boolean variant returns the caller's default when the field is null. @Expose matters only
 * when Gson is built to skip fields that lack the annotation.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;

public class RunningCalendarJson {
	@Expose
	protected String belongScene, calendarDate, calendarId, calendarName, sceneName;
	@Expose
	protected Boolean editable;
	@Expose
	protected Long startTime, stopTime;

	public String getBelongScene() {
		return belongScene;
	}

	public String getBelongScene_2String(String defaultStr) {
		return belongScene != null ? belongScene : defaultStr;
	}

	/**
	 * Parses calendarDate in the JVM default time zone. A null or unparsable string is caught and
	 * yields null. SimpleDateFormat is lenient by default, so "2024-13-01" rolls over to
	 * 2025-01-01 instead of failing.
	 */
	public Date getCalendarDate() {
		try {
			return new Date(new SimpleDateFormat("yyyy-MM-dd").parse(calendarDate).getTime());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the stored text unchanged, so it is not normalised the way getCalendarDate would
	 * read it.
	 */
	public String getCalendarDate_2String(String defaultStr) {
		return calendarDate != null ? calendarDate : defaultStr;
	}

	public String getCalendarId() {
		return calendarId;
	}

	public String getCalendarId_2String(String defaultStr) {
		return calendarId != null ? calendarId : defaultStr;
	}

	public String getCalendarName() {
		return calendarName;
	}

	public String getCalendarName_2String(String defaultStr) {
		return calendarName != null ? calendarName : defaultStr;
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

	/**
	 * Builds a new Time on each call, so mutating the returned object leaves startTime unchanged.
	 */
	public Time getStartTime() {
		return startTime == null ? null : new Time(startTime);
	}

	/**
	 * Formats the stored millis in the JVM default time zone and drops any date part. For example,
	 * 3600000 in UTC gives "01:00:00".
	 */
	public String getStartTime_2String(String defaultStr) {
		return startTime != null ? new SimpleDateFormat("HH:mm:ss").format(startTime) : defaultStr;
	}

	public long getStartTime_2long(long defaultVal) {
		return startTime != null ? startTime.longValue() : defaultVal;
	}

	public Time getStopTime() {
		return stopTime == null ? null : new Time(stopTime);
	}

	public String getStopTime_2String(String defaultStr) {
		return stopTime != null ? new SimpleDateFormat("HH:mm:ss").format(stopTime) : defaultStr;
	}

	public long getStopTime_2long(long defaultVal) {
		return stopTime != null ? stopTime.longValue() : defaultVal;
	}

	public void setBelongScene(String belongScene) {
		this.belongScene = belongScene;
	}

	/**
	 * Writes only year, month and day in the default time zone, so the time of day is lost.
	 * Reading it back through getCalendarDate gives local midnight of that day.
	 */
	public void setCalendarDate(Date calendarDate) {
		this.calendarDate = calendarDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(calendarDate);
	}

	public void setCalendarId(String calendarId) {
		this.calendarId = calendarId;
	}

	public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	/**
	 * Keeps the full millisecond value from Time.getTime(), including any date component the Time
	 * carries.
	 */
	public void setStartTime(Time startTime) {
		this.startTime = startTime == null ? null : startTime.getTime();
	}

	public void setStopTime(Time stopTime) {
		this.stopTime = stopTime == null ? null : stopTime.getTime();
	}
}
