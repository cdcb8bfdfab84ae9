/*
 * Holds a light level reading with the timestamp inherited from TimeBase.
 */
package com.ralbebex.common.bean;

import com.google.gson.annotations.SerializedName;

import com.ralbebex.common.util.DateUtils;

/**
 * @ClassName LuxBean
 * @Description 光照亮度数据对象
 */
public class LuxBean extends TimeBase {

    /**
     * Gson reads and writes this field under the JSON key light.
     */
    @SerializedName("light")
    private float lux;

    public float getLux() {
        return lux;
    }

    public String getTime_2String(String format){
        return DateUtils.formatDate(format, getTime());
    }

    /**
     * Takes an int, which is widened to float when stored.
     */
    public void setLux(int lux) {
        this.lux = lux;
    }
}
