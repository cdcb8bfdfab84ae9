package com.ralbebex.common.bean;

/**
 * Base of the time series beans: one data point at the given time in milliseconds.
 */
public class TimeBase {

    private long time;

    public long getTime() {
        return time;
    }
}
