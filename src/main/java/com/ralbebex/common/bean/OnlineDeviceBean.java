/*
 * Adds null-tolerant getters to OnlineDeviceJson's fields for an online lamp controller, each
 * returning a caller default when the value is missing.
 */
package com.ralbebex.common.bean;

import com.ralbebex.common.json.OnlineDeviceJson;

/**
 * 在线灯控器
 */

public class OnlineDeviceBean extends OnlineDeviceJson {

    public OnlineDeviceBean() {
    }

    public String getCurrentCommand_2String(String defaultValue) {
        return currentCommand == null ? defaultValue : currentCommand;
    }

    public double getLatitude_2double(double defaultValue) {
        // A null value, or one that Double.valueOf rejects with NumberFormatException, yields
        // defaultValue.
        if (latitude == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf(latitude);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getLongitude_2double(double defaultValue) {
        if (longitude == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf(longitude);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getWorkStatus_2String(String defaultValue) {
        return workStatus == null ? defaultValue : workStatus;
    }

    public String getTemperature_2String(String defaultValue) {
        // Calls toString only when temperature is non-null, so the stored value comes back as
        // text.
        return temperature == null ? defaultValue : temperature.toString();
    }
}
