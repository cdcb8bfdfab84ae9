/*
 * Holds one strategy's configuration for Gson: id, name, description and three flags (enabled,
 * multiThread, writeLog). Each flag is a boxed Boolean with a string variant and a primitive
 * variant that fall back to the caller's default when null. The string fields have null-default
 * variants as well.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class StrategyConfigJson {
	@Expose
	protected String strategyId, strategyName, strategyDescription;
	/**
	 * Boxed, so each flag can be left out of the JSON and stay null, which the _2boolean getters
	 * then map to the caller's default.
	 */
	@Expose
	protected Boolean enabled, multiThread, writeLog;

	public Boolean getEnabled() {
		return enabled;
	}

	public String getEnabled_2String(String defaultStr) {
		return enabled != null ? enabled.toString() : defaultStr;
	}

	/**
	 * Checks for null before unboxing, since enabled.booleanValue() on a null field would throw.
	 */
	public boolean getEnabled_2boolean(boolean defaultVal) {
		return enabled != null ? enabled.booleanValue() : defaultVal;
	}

	public Boolean getMultiThread() {
		return multiThread;
	}

	public String getMultiThread_2String(String defaultStr) {
		return multiThread != null ? multiThread.toString() : defaultStr;
	}

	/**
	 * Returns defaultVal whenever multiThread was never set or was set to null.
	 */
	public boolean getMultiThread_2boolean(boolean defaultVal) {
		return multiThread != null ? multiThread.booleanValue() : defaultVal;
	}

	public String getStrategyDescription() {
		return strategyDescription;
	}

	public String getStrategyDescription_2String(String defaultStr) {
		return strategyDescription != null ? strategyDescription : defaultStr;
	}

	public String getStrategyId() {
		return strategyId;
	}

	public String getStrategyId_2String(String defaultStr) {
		return strategyId != null ? strategyId : defaultStr;
	}

	public String getStrategyName() {
		return strategyName;
	}

	public String getStrategyName_2String(String defaultStr) {
		return strategyName != null ? strategyName : defaultStr;
	}

	public Boolean getWriteLog() {
		return writeLog;
	}

	public String getWriteLog_2String(String defaultStr) {
		return writeLog != null ? writeLog.toString() : defaultStr;
	}

	/**
	 * writeLog follows the same rule as the other flags: null falls back to defaultVal.
	 */
	public boolean getWriteLog_2boolean(boolean defaultVal) {
		return writeLog != null ? writeLog.booleanValue() : defaultVal;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setMultiThread(Boolean multiThread) {
		this.multiThread = multiThread;
	}

	public void setStrategyDescription(String strategyDescription) {
		this.strategyDescription = strategyDescription;
	}

	public void setStrategyId(String strategyId) {
		this.strategyId = strategyId;
	}

	public void setStrategyName(String strategyName) {
		this.strategyName = strategyName;
	}

	public void setWriteLog(Boolean writeLog) {
		this.writeLog = writeLog;
	}
}
