package com.ralbebex.common.json;

import c.k.a.v.a_2;
import com.google.gson.annotations.SerializedName;

/**
 * 光照度历史对象。
 */
public class LightIntensityHistoryJson {

    /**
     * All three readings are boxed and start as null. Nothing here keeps minLight at or below
     * light, or light at or below maxLight.
     */
    @a_2
    @SerializedName("light")
    private Integer light;

    @a_2
    @SerializedName("maxLight")
    private Integer maxLight;

    @a_2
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
