/*
 * Carries one light-intensity history record of current, maximum and minimum readings as nullable
 * Integers for Gson, with plain getters and setters and no checks between the three values.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 光照度历史对象。
 */
public class LightIntensityHistoryJson {

    @Expose
    @SerializedName("light")
    private Integer light;

    @Expose
    @SerializedName("maxLight")
    private Integer maxLight;

    @Expose
    @SerializedName("minLight")
    private Integer minLight;

    public LightIntensityHistoryJson() {
    }

    public Integer getLight() {
        return light;
    }

    public Integer getMaxLight() {
        return maxLight;
    }

    public Integer getMinLight() {
        return minLight;
    }

    public void setLight(Integer light) {
        this.light = light;
    }

    public void setMaxLight(Integer maxLight) {
        this.maxLight = maxLight;
    }

    public void setMinLight(Integer minLight) {
        this.minLight = minLight;
    }

}
