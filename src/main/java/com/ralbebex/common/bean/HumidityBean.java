/*
 * Holds a humidity reading plus maximum and minimum values, each a float defaulting to 0, next to
 * the timestamp inherited from TimeBase.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.util.DateUtils;

/**
 * @ClassName HumidityBean
 * @Description 湿度数据对象
 */
public class HumidityBean extends TimeBase {

    private float humidity;
    private float maxHum;
    private float minHum;

    public float getHumidity() {
        return humidity;
    }

    public float getMaxHum() {
        return maxHum;
    }

    public float getMinHum() {
        return minHum;
    }

    /**
     * Formats the inherited time with the caller's pattern by passing both to
     * DateUtils.formatDate.
     */
    public String getTime_2String(String format){
        return DateUtils.formatDate(format, getTime());
    }

}
