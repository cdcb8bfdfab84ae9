package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 流程节点的JSON序列化模型
 */
public class FlowNodeJson {
	
	@Expose
	protected String actionScript;
	
	@Expose
	protected String afterAction;
	
	@Expose
	protected String auditOpinion;
	
	@Expose
	protected Boolean auditResult;
	
	/**
	 * Times are stored as epoch milliseconds in a Long, not as Timestamp; getters and setters
	 * convert at the boundary, and null means not set.
	 */
	@Expose
	protected Long auditTime;
	
	@Expose
	protected String auditUser;
	
	@Expose
	protected String belongTemplet;
	
	@Expose
	protected String nodeId;
	
	@Expose
	protected String nodeName;
	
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
		// Only null triggers defaultValue; an empty script string is returned unchanged.
		return null != actionScript ? actionScript : defaultValue;
	}

	/**
	 * afterAction字段的获取（节点后续动作）
	 * @return
	 */
	public String getAfterAction() {
		return afterAction;
	}
	
	/**
	 * afterAction字段的获取（节点后续动作）如果为空，返回下面的值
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
		// The check precedes unboxing, so an unset audit result yields defaultValue instead of
		// throwing.
		return null != auditResult ? auditResult : defaultValue;
	}

	/**
	 * auditTime字段的获取（审核时间）
	 * @return
	 */
	public Timestamp getAuditTime() {
		// A new Timestamp is built on each call, so changing the returned object never alters the
		// stored milliseconds.
		return null == auditTime ? null : new Timestamp(auditTime);
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getAuditTime_2String(String defaultValue) {
		// Formatting uses the JVM default time zone, so 0 prints "1970-01-01 00:00:00.000" under
		// UTC but "1970-01-01 08:00:00.000" under UTC+8. Each call creates its own
		// SimpleDateFormat because that class is not thread-safe.
		return null != auditTime ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : defaultValue;
	}
	
	/**
	 * auditTime字段的获取（审核时间）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public long getAuditTime_2long(long defaultValue) {
		// Returns the raw millisecond count, which does not depend on the time zone.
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
	 * belongTemplet字段的获取（所属模板）
	 * @return
	 */
	public String getBelongTemplet() {
		return belongTemplet;
	}
	
	/**
	 * belongTemplet字段的获取（所属模板）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getBelongTemplet_2String(String defaultValue) {
		return null != belongTemplet ? belongTemplet : defaultValue;
	}

	/**
	 * nodeId字段的获取（节点标识）
	 * @return
	 */
	public String getNodeId() {
		return nodeId;
	}
	
	/**
	 * nodeId字段的获取（节点标识）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getNodeId_2String(String defaultValue) {
		return null != nodeId ? nodeId : defaultValue;
	}

	/**
	 * nodeName字段的获取（节点名称）
	 * @return
	 */
	public String getNodeName() {
		return nodeName;
	}
	
	/**
	 * nodeName字段的获取（节点名称）如果为空，返回下面的值
	 * @param defaultValue 当内容为空时返回的默认值
	 * @return
	 */
	public String getNodeName_2String(String defaultValue) {
		return null != nodeName ? nodeName : defaultValue;
	}

	/**
	 * submitTime字段的获取（提交时间）
	 * @return
	 */
	public Timestamp getSubmitTime() {
		// Each call returns a fresh Timestamp; null stays null.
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
	 * actionScript字段的设置（执行脚本）
	 * @param actionScript
	 */
	public void setActionScript(String actionScript) {
		this.actionScript = actionScript;
	}

	/**
	 * afterAction字段的设置（节点后续动作）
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
		// getTime keeps whole milliseconds only, so nanoseconds below one millisecond are lost and
		// the Timestamp read back can differ from the one passed in. Passing null clears the time.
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
	 * belongTemplet字段的设置（所属模板）
	 * @param belongTemplet
	 */
	public void setBelongTemplet(String belongTemplet) {
		this.belongTemplet = belongTemplet;
	}

	/**
	 * nodeId字段的设置（节点标识）
	 * @param nodeId
	 */
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * nodeName字段的设置（节点名称）
	 * @param nodeName
	 */
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	/**
	 * submitTime字段的设置（提交时间）
	 * @param submitTime
	 */
	public void setSubmitTime(Timestamp submitTime) {
		// Sub-millisecond nanoseconds are dropped on storage; null clears the time.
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
