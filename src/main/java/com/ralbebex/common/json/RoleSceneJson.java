/*
 * Holds a scene's script, audit, operate and submit details as a Gson-exposed object. Boxed fields
 * keep an absent value as null, and the _2String, _2boolean, _2int and _2long getters return the
 * caller's default in that case. The audit, operate and submit times are stored as epoch
 * milliseconds: setters read Timestamp.getTime(), and getters rebuild a new Timestamp or format
 * one as yyyy-MM-dd HH:mm:ss.SSS. Each accessor touches only its own field, so calls can come in
 * any order.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class RoleSceneJson {
	
	/**
	 * Held as an opaque string; nothing in this class parses or runs it.
	 */
	@Expose
	protected String actionScript;
	
	@Expose
	protected String afterAction;

	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Stored as epoch milliseconds, which Gson writes as a JSON number; 86400000 is one day after
	 * the epoch.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	@Expose
	protected String belongControl;
	
	@Expose
	protected Boolean editable;
	
	@Expose
	protected Boolean operateStatus;
	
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
	
	@Expose
	protected Long submitTime;
	
	@Expose
	protected String submitUser;
	
	public String getActionScript() {
		return actionScript;
	}
	
	/**
	 * The null test comes first here, but the result matches the other _2String getters: def is
	 * returned only for null, and an empty string is returned as it is.
	 */
	public String getActionScript_2String(String def) {
		return null == actionScript ? def : actionScript;
	}
	
	public String getAfterAction() {
		return afterAction;
	}
	
	public String getAfterAction_2String(String def) {
		return null == afterAction ? def : afterAction;
	}
	
	public String getAuditOpinion() {
		return auditOpinion;
	}
	
	public String getAuditOpinion_2String(String def) {
		return auditOpinion != null ? auditOpinion : def;
	}
	
	public Boolean getAuditResult() {
		return auditResult;
	}
	
	public String getAuditResult_2String(String def) {
		return auditResult != null ? auditResult.toString() : def;
	}
	
	public boolean getAuditResult_2boolean(boolean def) {
		return auditResult != null ? auditResult.booleanValue() : def;
	}
	
	public Timestamp getAuditTime() {
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	public String getAuditTime_2String(String def) {
		// A new SimpleDateFormat is made per call and uses the default time zone; with UTC as the
		// default, a stored 86400000 formats as "1970-01-02 00:00:00.000".
		return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : def;
	}
	
	public long getAuditTime_2long(long def) {
		return auditTime != null ? auditTime.longValue() : def;
	}
	
	public String getAuditUser() {
		return auditUser;
	}
	
	public String getAuditUser_2String(String def) {
		return auditUser != null ? auditUser : def;
	}
	
	public String getBelongControl() {
		return belongControl;
	}
	
	public String getBelongControl_2String(String def) {
		return belongControl != null ? belongControl : def;
	}
	
	public Boolean getEditable() {
		return editable;
	}
	
	public String getEditable_2String(String def) {
		return editable != null ? editable.toString() : def;
	}
	
	public boolean getEditable_2boolean(boolean def) {
		return editable != null ? editable.booleanValue() : def;
	}
	
	public Boolean getOperateStatus() {
		return operateStatus;
	}
	
	public String getOperateStatus_2String(String def) {
		return operateStatus != null ? operateStatus.toString() : def;
	}
	
	public boolean getOperateStatus_2boolean(boolean def) {
		return operateStatus != null ? operateStatus.booleanValue() : def;
	}
	
	/**
	 * Each call builds a new Timestamp from the stored millis, so changing the returned object
	 * leaves this record unchanged; null stays null.
	 */
	public Timestamp getOperateTime() {
		return null == operateTime ? null : new Timestamp(operateTime);
	}
	
	public String getOperateTime_2String(String def) {
		return operateTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(operateTime)) : def;
	}
	
	public long getOperateTime_2long(long def) {
		return operateTime != null ? operateTime.longValue() : def;
	}
	
	public String getSceneId() {
		return sceneId;
	}
	
	public String getSceneId_2String(String def) {
		return sceneId != null ? sceneId : def;
	}
	
	public String getSceneName() {
		return sceneName;
	}
	
	public String getSceneName_2String(String def) {
		return sceneName != null ? sceneName : def;
	}
	
	public Integer getSceneOrder() {
		return sceneOrder;
	}
	
	public String getSceneOrder_2String(String def) {
		return sceneOrder != null ? sceneOrder.toString() : def;
	}
	
	/**
	 * The Integer is unboxed only in the non-null branch, so a null order returns def rather than
	 * throwing.
	 */
	public int getSceneOrder_2int(int def) {
		return sceneOrder != null ? sceneOrder : def;
	}
	
	public String getShowName() {
		return showName;
	}
	
	public String getShowName_2String(String def) {
		return showName != null ? showName : def;
	}
	
	public Timestamp getSubmitTime() {
		return null == submitTime ? null : new Timestamp(submitTime);
	}
	
	public String getSubmitTime_2String(String def) {
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : def;
	}
	
	public long getSubmitTime_2long(long def) {
		return submitTime != null ? submitTime.longValue() : def;
	}
	
	public String getSubmitUser() {
		return submitUser;
	}
	
	public String getSubmitUser_2String(String def) {
		return submitUser != null ? submitUser : def;
	}
	
	public void setActionScript(String actionScript) {
		this.actionScript = actionScript;
	}
	
	public void setAfterAction(String afterAction) {
		this.afterAction = afterAction;
	}
	
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}
	
	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}
	
	/**
	 * getTime() keeps whole milliseconds only: a Timestamp with nanos 987654321 is read back with
	 * nanos 987000000. Passing null clears the stored time.
	 */
	public void setAuditTime(java.sql.Timestamp auditTime) {
		this.auditTime = null == auditTime ? null : auditTime.getTime();
	}
	
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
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
	 * Uses the same conversion as the other time setters, so operate times also lose
	 * sub-millisecond precision.
	 */
	public void setOperateTime(java.sql.Timestamp operateTime) {
		this.operateTime = null == operateTime ? null : operateTime.getTime();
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
	
	public void setSubmitTime(java.sql.Timestamp submitTime) {
		this.submitTime = null == submitTime ? null : submitTime.getTime();
	}
	
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}
}
