/*
 * One temperature sample with its maximum and minimum, timed through TimeBase.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.util.DateUtils;

/**
 * @ClassName TemperatureBean
 * @Description 温度数据对象
 */
public class TemperatureBean extends TimeBase {

    private float temperature;
    private float maxTemp;
    private float minTemp;

    public float getTemperature() {
        return temperature;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    /**
     * Passes the caller's pattern first and the millisecond time from getTime second to
     * DateUtils.formatDate.
     */
    public String getTime_2String(String format) {
        return DateUtils.formatDate(format, getTime());
    }
}
