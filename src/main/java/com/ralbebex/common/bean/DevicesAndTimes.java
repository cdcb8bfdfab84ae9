/*
 * Pairs an array of owning device IDs with an array of Long times.
 */
package com.ralbebex.common.bean;

public class DevicesAndTimes {

    private String[] belongDevices;
    private Long[] times;

    public DevicesAndTimes() {

    }

    /**
     * Keeps the caller's arrays by reference and does not copy them or compare their lengths, so
     * later changes to those arrays show here.
     */
    public DevicesAndTimes(String[] belongDevices, Long[] times) {
        this.belongDevices = belongDevices;
        this.times = times;
    }

    public String[] getBelongDevices() {
        return belongDevices;
    }

    public Long[] getTimes() {
        return times;
    }

    public void setBelongDevices(String[] belongDevices) {
        this.belongDevices = belongDevices;
    }

    public void setTimes(Long[] times) {
        this.times = times;
    }

}
