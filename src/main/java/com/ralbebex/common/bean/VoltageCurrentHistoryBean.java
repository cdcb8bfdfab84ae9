/*
 * One voltage and current sample timed through TimeBase; getTime_2String passes the caller's
 * pattern and that time to DateUtils.formatDate.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.util.DateUtils;

/**
 * @ClassName VoltageCurrentHistoryBean
 * @Description 电压电流历史数据对象
 */
public class VoltageCurrentHistoryBean extends TimeBase {

    private float voltage;
    private float current;

    public float getVoltage() {
        return voltage;
    }

    public float getCurrent() {
        return current;
    }

    public String getTime_2String(String format) {
        return DateUtils.formatDate(format, getTime());
    }
}
