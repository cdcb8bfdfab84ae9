/*
 * Holds a control's audit, operator and submit details as a Gson-exposed data object, with boxed
 * fields so that an absent value stays null instead of becoming false or zero. Plain getters
 * return the stored value, while the _2String, _2boolean, _2int and _2long variants return the
 * caller's default when the field is null. The time fields are kept as epoch milliseconds: setters
 * take a java.sql.Timestamp and store getTime(), and getters build a new Timestamp or a formatted
 * string from the stored number. Each accessor reads or writes only its own field, so calls can
 * come in any order.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class RoleControlJson {

	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Stored as epoch milliseconds, which Gson writes as a JSON number; a value of 1500 reads back
	 * as a Timestamp 1.5 seconds after the epoch.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	@Expose
	protected String belongRole;
	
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
	 * Unlike the other time fields, this Long gets no Timestamp conversion in its setter or getter
	 * and is stored exactly as given.
	 */
	@Expose
	protected Long manualRemainTime;
	
	@Expose
	protected Long operatorTime;
	
	@Expose
	protected String operatorUser;
	
	@Expose
	protected Boolean runningAutoStatus;
	
	@Expose
	protected Long submitTime;
	
	@Expose
	protected String submitUser;
	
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
	
	/**
	 * Builds a new Timestamp on each call, so a caller changing the returned object leaves the
	 * stored millis unchanged; null stays null.
	 */
	public Timestamp getAuditTime() {
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	/**
	 * A new SimpleDateFormat is created per call and formats in the JVM's default time zone; with
	 * UTC as the default, a stored 0 gives "1970-01-01 00:00:00.000".
	 */
	public String getAuditTime_2String(String def) {
		return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : def;
	}
	
	/**
	 * Unboxes only after the null check, so a missing time yields def instead of a
	 * NullPointerException.
	 */
	public long getAuditTime_2long(long def) {
		return auditTime != null ? auditTime.longValue() : def;
	}
	
	public String getAuditUser() {
		return auditUser;
	}
	
	public String getAuditUser_2String(String def) {
		return auditUser != null ? auditUser : def;
	}
	
	public String getBelongRole() {
		return belongRole;
	}
	
	public String getBelongRole_2String(String def) {
		return belongRole != null ? belongRole : def;
	}
	
	public String getControlId() {
		return controlId;
	}
	
	public String getControlId_2String(String def) {
		return controlId != null ? controlId : def;
	}
	
	public String getControlName() {
		return controlName;
	}
	
	public String getControlName_2String(String def) {
		return controlName != null ? controlName : def;
	}
	
	public Integer getControlOrder() {
		return controlOrder;
	}
	
	public String getControlOrder_2String(String def) {
		return controlOrder != null ? controlOrder.toString() : def;
	}
	
	/**
	 * The mixed Integer/int ternary unboxes controlOrder only in the non-null branch; a null order
	 * returns def.
	 */
	public int getControlOrder_2int(int def) {
		return controlOrder != null ? controlOrder : def;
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
	
	public String getLastScene() {
		return lastScene;
	}
	
	public String getLastSceneName() {
		return lastSceneName;
	}
	
	public String getLastSceneName_2String(String def) {
		return lastSceneName != null ? lastSceneName : def;
	}
	
	public String getLastScene_2String(String def) {
		return lastScene != null ? lastScene : def;
	}
	
	public Long getManualRemainTime() {
		return manualRemainTime;
	}
	
	/**
	 * Unlike the other _2String getters this takes no default: null yields an empty string, and
	 * 90000 yields "90000".
	 */
	public java.lang.String getManualRemainTime_2String() {
		return null == manualRemainTime ? "" : manualRemainTime.toString();
	}
	
	public Timestamp getOperatorTime() {
		return null == operatorTime ? null : new Timestamp(operatorTime);
	}
	
	public String getOperatorTime_2String(String def) {
		return operatorTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(operatorTime)) : def;
	}
	
	public long getOperatorTime_2long(long def) {
		return operatorTime != null ? operatorTime.longValue() : def;
	}
	
	public String getOperatorUser() {
		return operatorUser;
	}
	
	public String getOperatorUser_2String(String def) {
		return operatorUser != null ? operatorUser : def;
	}
	
	public Boolean getRunningAutoStatus() {
		return runningAutoStatus;
	}
	
	public String getRunningAutoStatus_2String(String def) {
		return runningAutoStatus != null ? runningAutoStatus.toString() : def;
	}
	
	public boolean getRunningAutoStatus_2boolean(boolean def) {
		return runningAutoStatus != null ? runningAutoStatus.booleanValue() : def;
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
	
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}
	
	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}
	
	/**
	 * Keeps only the millisecond value from getTime(), so sub-millisecond nanos are lost: a
	 * Timestamp with nanos 123456789 reads back from getAuditTime with nanos 123000000. Passing
	 * null clears the field.
	 */
	public void setAuditTime(java.sql.Timestamp auditTime) {
		this.auditTime = null == auditTime ? null : auditTime.getTime();
	}
	
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}
	
	public void setBelongRole(String belongRole) {
		this.belongRole = belongRole;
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
	
	public void setOperatorTime(java.sql.Timestamp operatorTime) {
		this.operatorTime = null == operatorTime ? null : operatorTime.getTime();
	}
	
	public void setOperatorUser(String operatorUser) {
		this.operatorUser = operatorUser;
	}
	
	public void setRunningAutoStatus(Boolean runningAutoStatus) {
		this.runningAutoStatus = runningAutoStatus;
	}
	
	public void setSubmitTime(java.sql.Timestamp submitTime) {
		this.submitTime = null == submitTime ? null : submitTime.getTime();
	}
	
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}
}
