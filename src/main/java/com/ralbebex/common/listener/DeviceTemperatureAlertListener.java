/*
 * Callback that passes a uuid, a status and float longitude and latitude to onTextPosition.
 */
package com.ralbebex.common.listener;

public interface DeviceTemperatureAlertListener {
    void onTextPosition(String uuid, String status, float longitude, float latitude);
}
