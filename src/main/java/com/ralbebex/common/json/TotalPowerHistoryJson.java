/*
 * Carries a power increment and a running total for Gson. JSON uses "power" for the increment.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalPowerHistoryJson {
	/**
	 * The JSON key "power" maps to incrementPower, so code and JSON use different names for the
	 * same value.
	 */
	@Expose
	@SerializedName("power")
	private Float incrementPower;
	@Expose
	@SerializedName("totalPower")
	private Float totalPower;

	public Float getIncrementPower() {
		return incrementPower;
	}

	public Float getTotalPower() {
		return totalPower;
	}

	public void setIncrementPower(Float incrementPower) {
		this.incrementPower = incrementPower;
	}

	public void setTotalPower(Float totalPower) {
		this.totalPower = totalPower;
	}
}
