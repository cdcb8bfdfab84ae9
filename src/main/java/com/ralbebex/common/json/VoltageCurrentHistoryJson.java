/*
 * Gson-exposed bean of four nullable Double readings with plain getters and setters and no null
 * fallbacks. @SerializedName fixes each JSON key, so renaming a field does not change the key.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoltageCurrentHistoryJson {
    @Expose
    @SerializedName("avgCurrent")
    private Double avgCurrent;
    @Expose
    @SerializedName("avgVoltage")
    private Double avgVoltage;
    /**
     * The JSON key is "current", while the Java field and its accessors use totalCurrent, so code
     * that reads payloads must map between the two names.
     */
    @Expose
    @SerializedName("current")
    private Double totalCurrent;
    @Expose
    @SerializedName("voltage")
    private Double voltage;

    public Double getAvgCurrent() {
        return avgCurrent;
    }

    public Double getAvgVoltage() {
        return avgVoltage;
    }

    public Double getTotalCurrent() {
        return totalCurrent;
    }

    public Double getVoltage() {
        return voltage;
    }

    public void setAvgCurrent(Double avgCurrent) {
        this.avgCurrent = avgCurrent;
    }

    public void setAvgVoltage(Double avgVoltage) {
        this.avgVoltage = avgVoltage;
    }

    public void setTotalCurrent(Double totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    public void setVoltage(Double voltage) {
        this.voltage = voltage;
    }
}
