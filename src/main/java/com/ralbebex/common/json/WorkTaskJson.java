/*
 * Carries a work task's ID, name, template reference, audit details and submission details as a
 * Gson data object. The plain getters return each nullable field as stored. The _2String,
 * _2boolean and _2long variants return a caller-supplied fallback when the field is null. Audit
 * and submit times are held as epoch milliseconds and are converted to java.sql.Timestamp only
 * through the accessors.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class WorkTaskJson {
	/**
	 * 任务ID
	 */
	@Expose
	protected String taskId;
	/**
	 * 任务名称
	 */
	@Expose
	protected String taskName;
	/**
	 * 所属模板
	 */
	@Expose
	protected String belongTemplet;
	/**
	 * 审核意见
	 */
	@Expose
	protected String auditOpinion;
	/**
	 * 审核结果
	 */
	@Expose
	protected Boolean auditResult;
	/**
	 * 审核时间
	 */
	@Expose
	protected Long auditTime;
	/**
	 * 审核人
	 */
	@Expose
	protected String auditUser;
	/**
	 * 提交时间
	 */
	@Expose
	protected Long submitTime;
	/**
	 * 提交用户
	 */
	@Expose
	protected String submitUser;
	
	public String getAuditOpinion() {
		return auditOpinion;
	}
	
	/**
	 * The format argument is returned unchanged when the opinion is null; it serves as a fallback
	 * value, not a pattern.
	 */
	public String getAuditOpinion_2String(String format) {
		return auditOpinion != null ? auditOpinion : format;
	}
	
	public Boolean getAuditResult() {
		return auditResult;
	}
	
	public String getAuditResult_2String(String returnIfNull) {
		return auditResult != null ? auditResult.toString() : returnIfNull;
	}
	
	public boolean getAuditResult_2boolean(boolean returnIfNull) {
		// The null check comes first so the unboxing cannot throw; for example, an unset result
		// with fallback true returns true.
		return auditResult != null ? auditResult.booleanValue() : returnIfNull;
	}
	
	public Timestamp getAuditTime() {
		return (auditTime == null ? null : new Timestamp(auditTime));
	}
	
	public String getAuditTime_2String(String returnIfNull) {
		// A new SimpleDateFormat on each call avoids sharing an instance of that non-thread-safe
		// class; it formats in the default time zone.
		return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : returnIfNull;
	}
	
	public long getAuditTime_2long(long returnIfNull) {
		// Returns the raw millisecond count or else the fallback, and the caller cannot tell the
		// fallback apart from a stored time equal to it.
		return auditTime != null ? auditTime.longValue() : returnIfNull;
	}
	
	public String getAuditUser() {
		return auditUser;
	}
	
	public String getAuditUser_2String(String format) {
		return auditUser != null ? auditUser : format;
	}
	
	public String getBelongTemplet() {
		return belongTemplet;
	}
	
	public String getBelongTemplet_2String(String format) {
		return belongTemplet != null ? belongTemplet : format;
	}
	
	public Timestamp getSubmitTime() {
		return (submitTime == null ? null : new Timestamp(submitTime));
	}
	
	public String getSubmitTime_2String(String returnIfNull) {
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : returnIfNull;
	}
	
	public long getSubmitTime_2long(long returnIfNull) {
		return submitTime != null ? submitTime.longValue() : returnIfNull;
	}
	
	public String getSubmitUser() {
		return submitUser;
	}
	
	public String getSubmitUser_2String(String format) {
		return submitUser != null ? submitUser : format;
	}
	
	public String getTaskId() {
		return taskId;
	}
	
	public String getTaskId_2String(String format) {
		return taskId != null ? taskId : format;
	}
	
	public String getTaskName() {
		return taskName;
	}
	
	public String getTaskName_2String(String format) {
		return taskName != null ? taskName : format;
	}
	
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}
	
	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}
	
	public void setAuditTime(Timestamp auditTime) {
		this.auditTime = (auditTime == null ? null : auditTime.getTime());
	}
	
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}
	
	public void setBelongTemplet(String belongTemplet) {
		this.belongTemplet = belongTemplet;
	}
	
	public void setSubmitTime(Timestamp submitTime) {
		// Saves the getTime() milliseconds and discards sub-millisecond nanos; passing null clears
		// the submit time.
		this.submitTime = (submitTime == null ? null : submitTime.getTime());
	}
	
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}
	
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

}
