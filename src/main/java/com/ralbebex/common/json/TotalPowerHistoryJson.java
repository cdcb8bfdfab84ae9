package com.ralbebex.common.json;

import c.k.a.v.a_2;
import c.k.a.v.c_2;

/**
 * Either value may be null, and nothing here derives one from the other.
 */
public class TotalPowerHistoryJson {
	@a_2
	@c_2("power")
	private Float incrementPower;
	@a_2
	@c_2("totalPower")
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
