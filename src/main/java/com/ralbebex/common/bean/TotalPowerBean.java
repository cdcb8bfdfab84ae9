/*
 * Adds a float power reading to the inherited time, and formats that time with DateUtils using a
 * pattern the caller supplies.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.util.DateUtils;

public class TotalPowerBean extends TimeBase {

    /**
     * 总功率
     */
    private float power;

    public float getPower() {
        return power;
    }

    public String getTime_2String(String format) {
        return DateUtils.formatDate(format, getTime());
    }

    public void setPower(float power) {
        this.power = power;
    }
}
