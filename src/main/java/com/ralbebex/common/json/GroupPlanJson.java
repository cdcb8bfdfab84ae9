package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 用户组计划的JSON序列化模型
 */
public class GroupPlanJson {
	
	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Kept as epoch milliseconds; the Timestamp accessors convert, and null means not set.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	@Expose
	protected String belongGroup;
	
	/**
	 * Boxed so an unset flag stays null rather than silently reading as false.
	 */
	@Expose
	protected Boolean editable;
	
	@Expose
	protected String planContent;
	
	@Expose
	protected String planId;
	
	@Expose
	protected String planName;
	
	@Expose
	protected Long submitTime;
	
	@Expose
	protected String submitUser;

	/**
	 * auditOpinion字段的获取（审核意见）
	 * @return
	 */
	public String getAuditOpinion() {
		return auditOpinion;
	}
	
	/**
	 * auditOpinion字段的获取（审核意见）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditOpinion_2String(String defaultValue) {
		return null != auditOpinion ? auditOpinion : defaultValue;
	}

	/**
	 * auditResult字段的获取（审核结果）
	 * @return
	 */
	public Boolean getAuditResult() {
		return auditResult;
	}
	
	/**
	 * auditResult字段的获取（审核结果）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditResult_2String(String defaultValue) {
		return null != auditResult ? auditResult.toString() : defaultValue;
	}
	
	/**
	 * auditResult字段的获取（审核结果）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public boolean getAuditResult_2boolean(boolean defaultValue) {
		// Guarded unboxing: an unset result returns defaultValue instead of throwing.
		return null != auditResult ? auditResult : defaultValue;
	}

	/**
	 * auditTime字段的获取（审核时间）
	 * @return
	 */
	public Timestamp getAuditTime() {
		// A new Timestamp per call, so callers cannot change the stored time through the returned
		// object.
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditTime_2String(String defaultValue) {
		// Formatted in the JVM default time zone: 0 gives "1970-01-01 00:00:00.000" under UTC and
		// "1970-01-01 08:00:00.000" under UTC+8. SimpleDateFormat is built per call because it is
		// not thread-safe.
		return null != auditTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public long getAuditTime_2long(long defaultValue) {
		// The millisecond value is returned unchanged and does not depend on time zone.
		return null != auditTime ? auditTime : defaultValue;
	}

	/**
	 * auditUser字段的获取（审核用户）
	 * @return
	 */
	public String getAuditUser() {
		return auditUser;
	}
	
	/**
	 * auditUser字段的获取（审核用户）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditUser_2String(String defaultValue) {
		return null != auditUser ? auditUser : defaultValue;
	}

	/**
	 * belongGroup字段的获取（计划所归属的用户组）
	 * @return
	 */
	public String getBelongGroup() {
		return belongGroup;
	}
	
	/**
	 * belongGroup字段的获取（计划所归属的用户组）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getBelongGroup_2String(String defaultValue) {
		return null != belongGroup ? belongGroup : defaultValue;
	}

	/**
	 * editable字段的获取（编辑标识）
	 * @return
	 */
	public Boolean getEditable() {
		return editable;
	}
	
	/**
	 * editable字段的获取（编辑标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getEditable_2String(String defaultValue) {
		return null != editable ? editable.toString() : defaultValue;
	}
	
	/**
	 * editable字段的获取（编辑标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public boolean getEditable_2boolean(boolean defaultValue) {
		// Without the null check, unboxing an unset flag would throw NullPointerException.
		return null != editable ? editable : defaultValue;
	}

	/**
	 * planContent字段的获取（计划内容）
	 * @return
	 */
	public String getPlanContent() {
		return planContent;
	}
	
	/**
	 * planContent字段的获取（计划内容）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getPlanContent_2String(String defaultValue) {
		// Only null falls back to defaultValue; empty plan content is returned as is.
		return null != planContent ? planContent : defaultValue;
	}

	/**
	 * planId字段的获取（计划标识）
	 * @return
	 */
	public String getPlanId() {
		return planId;
	}
	
	/**
	 * planId字段的获取（计划标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getPlanId_2String(String defaultValue) {
		return null != planId ? planId : defaultValue;
	}

	/**
	 * planName字段的获取（计划名称）
	 * @return
	 */
	public String getPlanName() {
		return planName;
	}
	
	/**
	 * planName字段的获取（计划名称）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getPlanName_2String(String defaultValue) {
		return null != planName ? planName : defaultValue;
	}

	/**
	 * submitTime字段的获取（提交时间）
	 * @return
	 */
	public Timestamp getSubmitTime() {
		// Fresh Timestamp per call; null stays null.
		return null == submitTime ? null : new Timestamp(submitTime);
	}
	
	/**
	 * submitTime字段的获取（提交时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getSubmitTime_2String(String defaultValue) {
		// Same zone-dependent output and per-call formatter as the audit time.
		return null != submitTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime)) : defaultValue;
	}
	
	/**
	 * submitTime字段的获取（提交时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public long getSubmitTime_2long(long defaultValue) {
		return null != submitTime ? submitTime : defaultValue;
	}

	/**
	 * submitUser字段的获取（提交用户）
	 * @return
	 */
	public String getSubmitUser() {
		return submitUser;
	}
	
	/**
	 * submitUser字段的获取（提交用户）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getSubmitUser_2String(String defaultValue) {
		return null != submitUser ? submitUser : defaultValue;
	}

	/**
	 * auditOpinion字段的设置（审核意见）
	 * @param auditOpinion
	 */
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	/**
	 * auditResult字段的设置（审核结果）
	 * @param auditResult
	 */
	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}

	/**
	 * auditTime字段的设置（审核时间）
	 * @param auditTime
	 */
	public void setAuditTime(Timestamp auditTime) {
		// getTime stores whole milliseconds, dropping any finer nanoseconds; null clears the time.
		this.auditTime = (null == auditTime) ?  null : auditTime.getTime();
	}

	/**
	 * auditUser字段的设置（审核用户）
	 * @param auditUser
	 */
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	/**
	 * belongGroup字段的设置（计划所归属的用户组）
	 * @param belongGroup
	 */
	public void setBelongGroup(String belongGroup) {
		this.belongGroup = belongGroup;
	}

	/**
	 * editable字段的设置（编辑标识）
	 * @param editable
	 */
	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * planContent字段的设置（计划内容）
	 * @param planContent
	 */
	public void setPlanContent(String planContent) {
		this.planContent = planContent;
	}

	/**
	 * planId字段的设置（计划标识）
	 * @param planId
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
	}

	/**
	 * planName字段的设置（计划名称）
	 * @param planName
	 */
	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * submitTime字段的设置（提交时间）
	 * @param submitTime
	 */
	public void setSubmitTime(Timestamp submitTime) {
		// Sub-millisecond precision is lost on storage; null clears the field.
		this.submitTime = (null == submitTime) ?  null : submitTime.getTime();
	}

	/**
	 * submitUser字段的设置（提交用户）
	 * @param submitUser
	 */
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}

}
