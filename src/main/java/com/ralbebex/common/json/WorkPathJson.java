/*
 * Describes one workflow path as a Gson data object: it references an input node ID and an output
 * node ID, along with audit and submission details. The plain getters return fields as stored. The
 * _2String, _2boolean and _2long variants return the caller's fallback when the field is null.
 * Both times are held internally as Long epoch milliseconds and become java.sql.Timestamp only
 * when they are read or written through the accessors.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

public class WorkPathJson {
	/**
	 * 主键ID
	 */
	@Expose
	protected String pathId;
	/**
	 * 名称
	 */
	@Expose
	protected String pathName;
	/**
	 * 所属流程
	 */
	@Expose
	protected String belongFlowPath;
	/**
	 * 输入工作节点
	 */
	@Expose
	protected String inWorkNode;
	/**
	 * 输出工作节点
	 */
	@Expose
	protected String outWorkNode;
	/**
	 * 审核标记
	 */
	@Expose
	protected Boolean auditResult;
	/**
	 * 审核意见
	 */
	@Expose
	protected String auditOpinion;
	/**
	 * 审核用户
	 */
	@Expose
	protected String auditUser;
	/**
	 * 审核时间
	 */
	@Expose
	protected Long auditTime;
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
	 * The format argument is used only as a fallback: it is returned unchanged when the opinion is
	 * null and is never parsed as a pattern.
	 */
	public String getAuditOpinion_2String(String format) {
		return auditOpinion != null ? auditOpinion : format;
	}

	public Boolean getAuditResult() {
		return auditResult;
	}

	public String getAuditResult_2String(String returnIfNull) {
		// Returns "true" or "false"; for example, an unset flag with fallback "-" returns "-".
		return auditResult != null ? auditResult.toString() : returnIfNull;
	}

	public boolean getAuditResult_2boolean(boolean returnIfNull) {
		// Checking for null first avoids a NullPointerException when unboxing.
		return auditResult != null ? auditResult.booleanValue() : returnIfNull;
	}

	public Timestamp getAuditTime() {
		// Each call wraps the milliseconds in a new Timestamp, so a caller cannot change the
		// stored value through the returned object.
		return (auditTime == null ? null : new Timestamp(auditTime));
	}

	public String getAuditTime_2String(String returnIfNull) {
		// Creates its SimpleDateFormat on each call because that class is not thread-safe. Output
		// uses the default time zone; for example, 1500 ms in UTC prints 1970-01-01 00:00:01.500.
		return auditTime != null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime)) : returnIfNull;
	}

	public long getAuditTime_2long(long returnIfNull) {
		return auditTime != null ? auditTime.longValue() : returnIfNull;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public String getAuditUser_2String(String format) {
		return auditUser != null ? auditUser : format;
	}

	public String getBelongFlowPath() {
		return belongFlowPath;
	}

	public String getBelongFlowPath_2String(String format) {
		return belongFlowPath != null ? belongFlowPath : format;
	}

	public String getInWorkNode() {
		return inWorkNode;
	}

	public String getInWorkNode_2String(String format) {
		// The fallback applies only to null; an empty string is returned as it is.
		return inWorkNode != null ? inWorkNode : format;
	}

	public String getOutWorkNode() {
		return outWorkNode;
	}

	public String getOutWorkNode_2String(String format) {
		return outWorkNode != null ? outWorkNode : format;
	}

	public String getPathId() {
		return pathId;
	}

	public String getPathId_2String(String format) {
		return pathId != null ? pathId : format;
	}

	public String getPathName() {
		return pathName;
	}

	public String getPathName_2String(String format) {
		return pathName != null ? pathName : format;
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

	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}

	public void setAuditResult(Boolean auditResult) {
		this.auditResult = auditResult;
	}

	public void setAuditTime(Timestamp auditTime) {
		// Only millisecond precision is kept, because getTime() drops sub-millisecond nanos, so
		// the value read back may differ from the Timestamp set here.
		this.auditTime = (auditTime == null ? null : auditTime.getTime());
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public void setBelongFlowPath(String belongFlowPath) {
		this.belongFlowPath = belongFlowPath;
	}

	public void setInWorkNode(String inWorkNode) {
		this.inWorkNode = inWorkNode;
	}

	public void setOutWorkNode(String outWorkNode) {
		this.outWorkNode = outWorkNode;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	public void setSubmitTime(Timestamp submitTime) {
		this.submitTime = (submitTime == null ? null : submitTime.getTime());
	}

	public void setSubmitUser(String submitUser) {
		this.submitUser = submitUser;
	}

}
