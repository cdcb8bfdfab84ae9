/*
 * Carries a scene record for Gson with its ID and name, the submitter's username, real name and
 * submit time, and the name and projectBelong value of its project. The submit time is held as an
 * epoch-millisecond Long and converted to and from Timestamp in its accessors. Each field has a
 * getter that returns the caller's fallback in place of null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class UnauditLightSceneJson {

	@Expose
	protected String sceneId;
	@Expose
	protected String sceneName;
	@Expose
	protected String submitUsername;
	@Expose
	protected String submitRealname;
	/**
	 * Epoch milliseconds, so Gson writes a number; the Timestamp accessors do the conversion.
	 */
	@Expose
	protected Long submitTime;
	@Expose
	protected String projectName;
	@Expose
	protected String projectBelong;

	public String getProjectBelong() {
		return projectBelong;
	}

	public String getProjectBelong_2String(String ifNull){
		return projectBelong != null ? projectBelong : ifNull;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectName_2String(String ifNull){
		return projectName != null ? projectName : ifNull;
	}

	public String getSceneId() {
		return sceneId;
	}

	public String getSceneId_2String(String ifNull){
		return sceneId != null ? sceneId : ifNull;
	}

	public String getSceneName() {
		return sceneName;
	}

	public String getSceneName_2String(String ifNull){
		return sceneName != null ? sceneName : ifNull;
	}

	public String getSubmitRealname() {
		return submitRealname;
	}

	public String getSubmitRealname_2String(String ifNull){
		return submitRealname != null ? submitRealname : ifNull;
	}

	/**
	 * Returns a new Timestamp on each call, so edits to it do not reach this field.
	 */
	public Timestamp getSubmitTime() {
		return submitTime == null ? null : new Timestamp(submitTime);
	}

	/**
	 * Renders with a fresh SimpleDateFormat in the default time zone; for example, 60000 millis
	 * under UTC becomes "1970-01-01 00:01:00.000".
	 */
	public String getSubmitTime_2String(String ifNull){
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : ifNull;
	}

	public long getSubmitTime_2long(long ifNull){
		return submitTime != null ? submitTime : ifNull;
	}

	public String getSubmitUsername() {
		return submitUsername;
	}

	public String getSubmitUsername_2String(String ifNull){
		return submitUsername != null ? submitUsername : ifNull;
	}

	public void setProjectBelong(String projectBelong) {
		this.projectBelong = projectBelong;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public void setSceneName(String sceneName) {
		this.sceneName = sceneName;
	}

	public void setSubmitRealname(String submitRealname) {
		this.submitRealname = submitRealname;
	}

	/**
	 * Keeps millisecond precision only; a null argument clears the stored time.
	 */
	public void setSubmitTime(Timestamp submitTime) {
		this.submitTime = submitTime == null ? null : submitTime.getTime();
	}

	public void setSubmitUsername(String submitUsername) {
		this.submitUsername = submitUsername;
	}
}
