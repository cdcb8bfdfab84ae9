/*
 * Holds a rule's id, name, order, enabled flag, executor, source and target strings as a
 * Gson-exposed object. Boxed fields keep an absent value as null, and the _2String, _2boolean and
 * _2int getters return the caller's default in that case; the setters store values unchanged.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class RuleDefineJson {

	/**
	 * Boxed, so a missing flag stays null; getEnabled_2boolean(false) then reports false, and
	 * getEnabled_2boolean(true) reports true.
	 */
	@Expose
	protected Boolean enabled;
	
	@Expose
	protected String executor;
	
	@Expose
	protected String ruleId;
	
	@Expose
	protected String ruleName;
	
	@Expose
	protected Integer ruleOrder;
	
	@Expose
	protected String source;
	
	@Expose
	protected String target;

	public Boolean getEnabled() {
		return enabled;
	}
	
	public String getEnabled_2String(String def) {
		return enabled != null ? enabled.toString() : def;
	}
	
	public boolean getEnabled_2boolean(boolean def) {
		return enabled != null ? enabled.booleanValue() : def;
	}
	
	public String getExecutor() {
		return executor;
	}
	
	public String getExecutor_2String(String def) {
		return executor != null ? executor : def;
	}
	
	public String getRuleId() {
		return ruleId;
	}
	
	public String getRuleId_2String(String def) {
		return ruleId != null ? ruleId : def;
	}
	
	public String getRuleName() {
		return ruleName;
	}
	
	public String getRuleName_2String(String def) {
		return ruleName != null ? ruleName : def;
	}
	
	public Integer getRuleOrder() {
		return ruleOrder;
	}
	
	/**
	 * Integer.toString gives the decimal form, so 7 becomes "7"; null gives def.
	 */
	public String getRuleOrder_2String(String def) {
		return ruleOrder != null ? ruleOrder.toString() : def;
	}
	
	/**
	 * ruleOrder is unboxed only when it is non-null; a null order returns def, so
	 * getRuleOrder_2int(0) gives 0.
	 */
	public int getRuleOrder_2int(int def) {
		return ruleOrder != null ? ruleOrder : def;
	}
	
	public String getSource() {
		return source;
	}
	
	public String getSource_2String(String def) {
		return source != null ? source : def;
	}
	
	public String getTarget() {
		return target;
	}
	
	public String getTarget_2String(String def) {
		return target != null ? target : def;
	}
	
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setExecutor(String executor) {
		this.executor = executor;
	}
	
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}
	
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	
	public void setRuleOrder(Integer ruleOrder) {
		this.ruleOrder = ruleOrder;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public void setTarget(String target) {
		this.target = target;
	}
}
