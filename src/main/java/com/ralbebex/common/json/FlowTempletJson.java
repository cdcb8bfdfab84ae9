package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 流程模板的JSON序列化模型
 */
public class FlowTempletJson {
	
	@Expose
	protected String actionScript;
	
	@Expose
	protected String afterAction;
	
	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Stored as epoch milliseconds; the Timestamp getters and setters convert on each access.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	@Expose
	protected Long submitTime;
	
	@Expose
	protected String submitUser;
	
	@Expose
	protected String templetId;
	
	@Expose
	protected String templetName;

	/**
	 * actionScript字段的获取（执行脚本）
	 * @return
	 */
	public String getActionScript() {
		return actionScript;
	}
	
	/**
	 * actionScript字段的获取（执行脚本）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getActionScript_2String(String defaultValue) {
		// An empty string is not treated as unset; only null returns defaultValue.
		return null != actionScript ? actionScript : defaultValue;
	}

	/**
	 * afterAction字段的获取（后续动作）
	 * @return
	 */
	public String getAfterAction() {
		return afterAction;
	}
	
	/**
	 * afterAction字段的获取（后续动作）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAfterAction_2String(String defaultValue) {
		return null != afterAction ? afterAction : defaultValue;
	}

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
	 * auditResult字段的获取（审核结论）
	 * @return
	 */
	public Boolean getAuditResult() {
		return auditResult;
	}
	
	/**
	 * auditResult字段的获取（审核结论）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditResult_2String(String defaultValue) {
		return null != auditResult ? auditResult.toString() : defaultValue;
	}
	
	/**
	 * auditResult字段的获取（审核结论）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public boolean getAuditResult_2boolean(boolean defaultValue) {
		// The null check must stay ahead of unboxing, or an unset result would throw.
		return null != auditResult ? auditResult : defaultValue;
	}

	/**
	 * auditTime字段的获取（审核时间）
	 * @return
	 */
	public Timestamp getAuditTime() {
		// Each call wraps the milliseconds in a new Timestamp, so mutating it leaves this object
		// unchanged.
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditTime_2String(String defaultValue) {
		// Output depends on the JVM default time zone: 0 is "1970-01-01 00:00:00.000" in UTC and
		// "1970-01-01 08:00:00.000" at UTC+8. The formatter is created per call, not shared.
		return null != auditTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public long getAuditTime_2long(long defaultValue) {
		// Raw milliseconds, the same in every time zone.
		return null != auditTime ? auditTime : defaultValue;
	}

	/**
	 * auditUser字段的获取（审核人）
	 * @return
	 */
	public String getAuditUser() {
		return auditUser;
	}
	
	/**
	 * auditUser字段的获取（审核人）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditUser_2String(String defaultValue) {
		return null != auditUser ? auditUser : defaultValue;
	}

	/**
	 * submitTime字段的获取（提交时间）
	 * @return
	 */
	public Timestamp getSubmitTime() {
		// New Timestamp on each call; null stays null.
		return null == submitTime ? null : new Timestamp(submitTime);
	}
	
	/**
	 * submitTime字段的获取（提交时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getSubmitTime_2String(String defaultValue) {
		// Same default-zone formatting and per-call SimpleDateFormat as the audit time.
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
	 * templetId字段的获取（模板标识）
	 * @return
	 */
	public String getTempletId() {
		return templetId;
	}
	
	/**
	 * templetId字段的获取（模板标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getTempletId_2String(String defaultValue) {
		return null != templetId ? templetId : defaultValue;
	}

	/**
	 * templetName字段的获取（模板名称）
	 * @return
	 */
	public String getTempletName() {
		return templetName;
	}
	
	/**
	 * templetName字段的获取（模板名称）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getTempletName_2String(String defaultValue) {
		return null != templetName ? templetName : defaultValue;
	}

	/**
	 * actionScript字段的设置（执行脚本）
	 * @param actionScript
	 */
	public void setActionScript(String actionScript) {
		this.actionScript = actionScript;
	}

	/**
	 * afterAction字段的设置（后续动作）
	 * @param afterAction
	 */
	public void setAfterAction(String afterAction) {
		this.afterAction = afterAction;
	}

	/**
	 * auditOpinion字段的设置（审核意见）
	 * @param auditOpinion
	 */
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	/**
	 * auditResult字段的设置（审核结论）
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
		// Timestamp.getTime keeps milliseconds only, so sub-millisecond nanoseconds do not
		// survive; null clears the time.
		this.auditTime = (null == auditTime) ?  null : auditTime.getTime();
	}

	/**
	 * auditUser字段的设置（审核人）
	 * @param auditUser
	 */
	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	/**
	 * submitTime字段的设置（提交时间）
	 * @param submitTime
	 */
	public void setSubmitTime(Timestamp submitTime) {
		// Precision below one millisecond is lost here; null clears the field.
		this.submitTime = (null == submitTime) ?  null : submitTime.getTime();
	}

	/**
	 * submitUser字段的设置（提交用户）
	 * @param submitUser
	 */
	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}

	/**
	 * templetId字段的设置（模板标识）
	 * @param templetId
	 */
	public void setTempletId(String templetId) {
		this.templetId = templetId;
	}

	/**
	 * templetName字段的设置（模板名称）
	 * @param templetName
	 */
	public void setTempletName(String templetName) {
		this.templetName = templetName;
	}

}
