/*
 * Carries one temperature reading with its max and min for Gson. The JSON keys differ from the
 * field names.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TemperatureHistoryJson {
	@Expose
	@SerializedName("maxTemp")
	private Float maxTemperature;
	/**
	 * Maps the JSON key "minTemp" to this field. Values stay boxed Floats, so a missing key leaves
	 * null.
	 */
	@Expose
	@SerializedName("minTemp")
	private Float minTemperature;
	@Expose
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
