package com.ralbebex.common.json;

import c.k.a.v.a_2;
import c.k.a.v.c_2;

/**
 * 光照度历史对象。
 */
public class LightIntensityHistoryJson {

    /**
     * All three readings are boxed and start as null. Nothing here keeps minLight at or below
     * light, or light at or below maxLight.
     */
    @a_2
    @c_2("light")
    private Integer light;

    @a_2
    @c_2("maxLight")
    private Integer maxLight;

    @a_2
    @c_2("minLight")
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
