package com.ralbebex.common.json;

import c.k.a.v.a_2;
import com.google.gson.annotations.SerializedName;

/**
 * There are no fallback getters here, and each getter may return null.
 */
public class VoltageCurrentHistoryJson {
    @a_2
    @SerializedName("avgCurrent")
    private Double avgCurrent;
    @a_2
    @SerializedName("avgVoltage")
    private Double avgVoltage;
    /**
     * The annotation gives the name "current", not the field name totalCurrent. Renaming the field
     * or its accessors leaves that string unchanged.
     */
    @a_2
    @SerializedName("current")
    private Double totalCurrent;
    @a_2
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
