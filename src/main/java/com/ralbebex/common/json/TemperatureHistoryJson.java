package com.ralbebex.common.json;

import c.k.a.v.a_2;
import com.google.gson.annotations.SerializedName;

/**
 * Readings are Float wrappers, so a missing value stays null. Unboxing to float without a null
 * check throws NullPointerException.
 */
public class TemperatureHistoryJson {
	@a_2
	@SerializedName("maxTemp")
	private Float maxTemperature;
	@a_2
	@SerializedName("minTemp")
	private Float minTemperature;
	@a_2
	@SerializedName("temperature")
	private Float temperature;

	public Float getMaxTemperature() {
		return maxTemperature;
	}

	public Float getMinTemperature() {
		return minTemperature;
	}

	public Float getTemperature() {
		return temperature;
	}

	public void setMaxTemperature(Float maxTemperature) {
		this.maxTemperature = maxTemperature;
	}

	public void setMinTemperature(Float minTemperature) {
		this.minTemperature = minTemperature;
	}

	public void setTemperature(Float temperature) {
		this.temperature = temperature;
	}
}
