/*
 * Carries one workflow node's identifiers, audit details and submission details as a Gson data
 * object. Every field may be null. The plain getters return a field as stored, while each
 * _2String, _2boolean or _2long variant returns the caller's fallback instead of null. The two
 * times are stored as epoch-millisecond Long values and are converted to and from
 * java.sql.Timestamp only inside the accessors, so serialized output shows them as plain numbers.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class WorkNodeJson {
	/**
	 * 节点ID
	 */
	@Expose
	protected String nodeId;
	/**
	 * 名称
	 */
	@Expose
	protected String nodeName;
	/**
	 * 所属流程ID
	 */
	@Expose
	protected String belongFlowNode;
	/**
	 * 所属的工作任务ID
	 */
	@Expose
	protected String belongWorkTask;
	/**
	 * 审核意见
	 */
	@Expose
	protected String auditOpinion;
	/**
	 * 审核结果，通过，不通过
	 */
	@Expose
	protected Boolean auditResult;
	/**
	 * 审核时间
	 */
	@Expose
	protected Long auditTime;
	/**
	 * 审核用户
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


	public String getAuditOpinion_2String(String returnIfNull) {
		return auditOpinion != null ? auditOpinion : returnIfNull;
	}


	public Boolean getAuditResult() {
		return auditResult;
	}


	public String getAuditResult_2String(String returnIfNull) {
		// Boolean.toString yields "true" or "false"; the fallback is returned only when no result
		// has been set.
		return auditResult != null ? auditResult.toString() : returnIfNull;
	}


	public boolean getAuditResult_2boolean(boolean returnIfNull) {
		// Checking for null first keeps the unboxing from throwing a NullPointerException; an
		// unset result with fallback false returns false.
		return auditResult != null ? auditResult.booleanValue() : returnIfNull;
	}


	public Timestamp getAuditTime() {
		// Builds a new Timestamp from the stored milliseconds on each call, so changing the
		// returned object leaves the field untouched.
		return (auditTime == null ? null : new Timestamp(auditTime));
	}


	public String getAuditTime_2String(String returnIfNull) {
		// A new SimpleDateFormat is made on each call because that class is not thread-safe. It
		// renders in the JVM default time zone, so 0 ms prints as 1970-01-01 00:00:00.000 only
		// when that zone is UTC.
		return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(
				new Timestamp(auditTime)) : returnIfNull;
	}


	public long getAuditTime_2long(long returnIfNull) {
		return auditTime != null ? auditTime.longValue() : returnIfNull;
	}


	public String getAuditUser() {
		return auditUser;
	}


	public String getAuditUser_2String(String returnIfNull) {
		return auditUser != null ? auditUser : returnIfNull;
	}


	public String getBelongFlowNode() {
		return belongFlowNode;
	}


	public String getBelongFlowNode_2String(String returnIfNull) {
		return belongFlowNode != null ? belongFlowNode : returnIfNull;
	}

	public String getBelongWorkTask() {
		return belongWorkTask;
	}


	public String getBelongWorkTask_2String(String returnIfNull) {
		return belongWorkTask != null ? belongWorkTask : returnIfNull;
	}


	public String getNodeId() {
		return nodeId;
	}


	public String getNodeId_2String(String returnIfNull) {
		return nodeId != null ? nodeId : returnIfNull;
	}


	public String getNodeName() {
		return nodeName;
	}


	public String getNodeName_2String(String returnIfNull) {
		return nodeName != null ? nodeName : returnIfNull;
	}


	public Timestamp getSubmitTime() {
		return (submitTime == null ? null : new Timestamp(submitTime));
	}


	public String getSubmitTime_2String(String returnIfNull) {
		return submitTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(
				new Timestamp(submitTime)) : returnIfNull;
	}


	public long getSubmitTime_2long(long returnIfNull) {
		return submitTime != null ? submitTime.longValue() : returnIfNull;
	}


	public String getSubmitUser() {
		return submitUser;
	}


	public String getSubmitUser_2String(String returnIfNull) {
		return submitUser != null ? submitUser : returnIfNull;
	}


	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}


	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}


	public void setAuditTime(Timestamp auditTime) {
		// Keeps only the getTime() milliseconds, so any nanoseconds below one millisecond in the
		// Timestamp are lost; passing null clears the time.
		this.auditTime = (auditTime == null ? null : auditTime.getTime());
	}


	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}


	public void setBelongFlowNode(String belongFlowNode) {
		this.belongFlowNode = belongFlowNode;
	}


	public void setBelongWorkTask(String belongWorkTask) {
		this.belongWorkTask = belongWorkTask;
	}


	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}


	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}


	public void setSubmitTime(Timestamp submitTime) {
		this.submitTime = (submitTime == null ? null : submitTime.getTime());
	}


	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}

}
