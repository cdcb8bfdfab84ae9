package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 流程路径的JSON序列化模型
 */
public class FlowPathJson {
	
	@Expose
	protected String actionScript;
	
	@Expose
	protected String afterAction;
	
	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Audit and submit times are held as epoch milliseconds; null means the step has not happened
	 * or was not recorded.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	/**
	 * inNode and outNode are separate strings that may be null independently of each other.
	 */
	@Expose
	protected String inNode;
	
	@Expose
	protected String outNode;
	
	@Expose
	protected String pathId;
	
	@Expose
	protected String pathName;
	
	@Expose
	protected Long submitTime;
	
	@Expose
	protected String submitUser;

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
		// Only null falls back; an empty string is returned as is.
		return null != actionScript ? actionScript : defaultValue;
	}

	/**
	 * afterAction字段的获取（路径后续动作）
	 * @return
	 */
	public String getAfterAction() {
		return afterAction;
	}
	
	/**
	 * afterAction字段的获取（路径后续动作）如果为空，返回下面的值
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
		// Unboxing is guarded by the null check, so an unset result returns defaultValue.
		return null != auditResult ? auditResult : defaultValue;
	}

	/**
	 * auditTime字段的获取（审核时间）
	 * @return
	 */
	public Timestamp getAuditTime() {
		// A new Timestamp is created per call, so callers cannot modify the stored value through
		// the result.
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditTime_2String(String defaultValue) {
		// The pattern is applied in the JVM default time zone: 0 gives "1970-01-01 00:00:00.000"
		// under UTC and "1970-01-01 08:00:00.000" under UTC+8. A fresh SimpleDateFormat per call
		// keeps threads from sharing one.
		return null != auditTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public long getAuditTime_2long(long defaultValue) {
		// Gives the stored milliseconds directly, independent of time zone.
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
	 * inNode字段的获取（流入节点）
	 * @return
	 */
	public String getInNode() {
		return inNode;
	}
	
	/**
	 * inNode字段的获取（流入节点）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getInNode_2String(String defaultValue) {
		return null != inNode ? inNode : defaultValue;
	}

	/**
	 * outNode字段的获取（流出节点）
	 * @return
	 */
	public String getOutNode() {
		return outNode;
	}
	
	/**
	 * outNode字段的获取（流出节点）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getOutNode_2String(String defaultValue) {
		return null != outNode ? outNode : defaultValue;
	}

	/**
	 * pathId字段的获取（路径标识）
	 * @return
	 */
	public String getPathId() {
		return pathId;
	}
	
	/**
	 * pathId字段的获取（路径标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getPathId_2String(String defaultValue) {
		return null != pathId ? pathId : defaultValue;
	}

	/**
	 * pathName字段的获取（路径名称）
	 * @return
	 */
	public String getPathName() {
		return pathName;
	}
	
	/**
	 * pathName字段的获取（路径名称）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getPathName_2String(String defaultValue) {
		return null != pathName ? pathName : defaultValue;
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
	 * actionScript字段的设置（执行脚本）
	 * @param actionScript
	 */
	public void setActionScript(String actionScript) {
		this.actionScript = actionScript;
	}

	/**
	 * afterAction字段的设置（路径后续动作）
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
		// Only whole milliseconds survive getTime, so finer nanoseconds are lost on a round trip;
		// null clears the field.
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
	 * inNode字段的设置（流入节点）
	 * @param inNode
	 */
	public void setInNode(String inNode) {
		this.inNode = inNode;
	}

	/**
	 * outNode字段的设置（流出节点）
	 * @param outNode
	 */
	public void setOutNode(String outNode) {
		this.outNode = outNode;
	}

	/**
	 * pathId字段的设置（路径标识）
	 * @param pathId
	 */
	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	/**
	 * pathName字段的设置（路径名称）
	 * @param pathName
	 */
	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	/**
	 * submitTime字段的设置（提交时间）
	 * @param submitTime
	 */
	public void setSubmitTime(Timestamp submitTime) {
		// Nanoseconds below one millisecond are dropped; null clears the field.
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
