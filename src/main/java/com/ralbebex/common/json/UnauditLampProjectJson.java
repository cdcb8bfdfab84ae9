/*
 * Carries a project record for Gson: ID, name, submitter username and real name, submit time, the
 * gaodeLongitude and gaodeLatitude pair, and that pair's update time. Both times are stored as
 * epoch-millisecond Longs and are converted to Timestamp only in their getters and setters. Every
 * nullable field has a fallback getter, _2String plus _2long or _2double where numeric, that
 * returns the caller's default for null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UnauditLampProjectJson {

	@Expose
	protected String projectId;
	@Expose
	protected String projectName;
	@Expose
	protected String submitUsername;
	@Expose
	protected String submitRealname;
	/**
	 * Epoch milliseconds; null means no submit time was set.
	 */
	@Expose
	protected Long submitTime;
	/**
	 * Boxed Doubles so either value can be absent; the _2double getters unbox them with a
	 * fallback.
	 */
	@Expose
	protected Double gaodeLongitude;
	@Expose
	protected Double gaodeLatitude;
	@Expose
	protected Long gaodeLocationUpdateTime;

	public Double getGaodeLatitude() {
		return gaodeLatitude;
	}

	public String getGaodeLatitude_2String(String ifNull){
		return gaodeLatitude != null ? gaodeLatitude.toString() : ifNull;
	}

	public double getGaodeLatitude_2double(double ifNull){
		return gaodeLatitude != null ? gaodeLatitude : ifNull;
	}

	/**
	 * Returns a new Timestamp per call, so callers cannot change the stored millis through it.
	 */
	public Timestamp getGaodeLocationUpdateTime() {
		return gaodeLocationUpdateTime == null ? null : new Timestamp(gaodeLocationUpdateTime);
	}

	/**
	 * Uses the pattern yyyy-MM-dd HH:mm:ss.SSS in the default time zone; 1500 millis under UTC
	 * yields "1970-01-01 00:00:01.500".
	 */
	public String getGaodeLocationUpdateTime_2String(String ifNull){
		return gaodeLocationUpdateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(gaodeLocationUpdateTime)) : ifNull;
	}

	public long getGaodeLocationUpdateTime_2long(long ifNull){
		return gaodeLocationUpdateTime != null ? gaodeLocationUpdateTime : ifNull;
	}

	public Double getGaodeLongitude() {
		return gaodeLongitude;
	}

	/**
	 * Uses Double.toString, so 116.5 becomes "116.5", while very large or very small magnitudes
	 * switch to exponent form.
	 */
	public String getGaodeLongitude_2String(String ifNull){
		return gaodeLongitude != null ? gaodeLongitude.toString() : ifNull;
	}

	public double getGaodeLongitude_2double(double ifNull){
		return gaodeLongitude != null ? gaodeLongitude : ifNull;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectId_2String(String ifNull){
		return projectId != null ? projectId : ifNull;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectName_2String(String ifNull){
		return projectName != null ? projectName : ifNull;
	}

	public String getSubmitRealname() {
		return submitRealname;
	}

	public String getSubmitRealname_2String(String ifNull){
		return submitRealname != null ? submitRealname : ifNull;
	}

	public Timestamp getSubmitTime() {
		return submitTime == null ? null : new Timestamp(submitTime);
	}

	public String getSubmitTime_2String(String ifNull){
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : ifNull;
	}

	/**
	 * Unboxes the millis or returns ifNull; passing 0 as ifNull makes an unset time
	 * indistinguishable from the epoch.
	 */
	public long getSubmitTime_2long(long ifNull){
		return submitTime != null ? submitTime : ifNull;
	}

	public String getSubmitUsername() {
		return submitUsername;
	}

	public String getSubmitUsername_2String(String ifNull){
		return submitUsername != null ? submitUsername : ifNull;
	}

	public void setGaodeLatitude(Double gaodeLatitude) {
		this.gaodeLatitude = gaodeLatitude;
	}

	/**
	 * Stores getTime(), discarding sub-millisecond nanos; a null Timestamp clears the field.
	 */
	public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
		this.gaodeLocationUpdateTime = gaodeLocationUpdateTime == null ? null : gaodeLocationUpdateTime.getTime();
	}

	public void setGaodeLongitude(Double gaodeLongitude) {
		this.gaodeLongitude = gaodeLongitude;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setSubmitRealname(String submitRealname) {
		this.submitRealname = submitRealname;
	}

	public void setSubmitTime(Timestamp submitTime) {
		this.submitTime = submitTime == null ? null : submitTime.getTime();
	}

	public void setSubmitUsername(String submitUsername) {
		this.submitUsername = submitUsername;
	}
}
