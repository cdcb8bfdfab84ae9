/*
 * Groups a long time value with a list of per-device statuses, each giving an int id, an IP
 * address string and an online flag.
 */
package com.ralbebex.common.bean;

import java.util.List;

public class OplinkDeviceInfoBean {

    private long time;

    /**
     * Null until setDevices is called; the getter returns the stored list itself, not a copy.
     */
    private List<OplinkDeviceStatusBean> devices;

    public List<OplinkDeviceStatusBean> getDevices() {
        return devices;
    }

    public long getTime() {
        return time;
    }

    public void setDevices(List<OplinkDeviceStatusBean> devices) {
        this.devices = devices;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Each setter returns this, so a status can be built in one chained expression, e.g. new
     * OplinkDeviceStatusBean().setId(3).setOnline(true).
     */
    public static class OplinkDeviceStatusBean {

        private int id;
        private String ipAddress;
        private boolean online;

        public int getId() {
            return id;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public boolean isOnline() {
            return online;
        }

        public OplinkDeviceStatusBean setId(int id) {
            this.id = id;
            return this;
        }

        public OplinkDeviceStatusBean setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
            return this;
        }

        public OplinkDeviceStatusBean setOnline(boolean online) {
            this.online = online;
            return this;
        }
    }

}
