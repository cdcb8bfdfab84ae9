/*
 * Holds a humidity reading with its maximum and minimum as nullable Integers for Gson.
 * @SerializedName maps the max and min fields to the JSON keys "maxHum" and "minHum", so renaming
 * these Java fields leaves the JSON unchanged.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HumidityHistoryJson {

    @Expose
    @SerializedName("humidity")
    private Integer humidity;

    @Expose
    @SerializedName("maxHum")
    private Integer maxHumidity;

    @Expose
    @SerializedName("minHum")
    private Integer minHumidity;

    public Integer getHumidity() {
        return humidity;
    }

    public Integer getMaxHumidity() {
        return maxHumidity;
    }

    public Integer getMinHumidity() {
        return minHumidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public void setMaxHumidity(Integer maxHumidity) {
        this.maxHumidity = maxHumidity;
    }

    public void setMinHumidity(Integer minHumidity) {
        this.minHumidity = minHumidity;
    }
}
