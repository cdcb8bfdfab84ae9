/*
 * Realm record for the device an alert came from, holding id, name, location and address. The
 * single-letter methods read and write those fields directly. The named getters and chaining
 * setters for id and name go through them, while location and address have only the letter-named
 * accessors.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.e1;

public class AlertSource extends RealmObject implements e1 {

    private String location;
    @NonNull
    private String deviceId;
    private String deviceName;
    private String address;

    @Override
    public String I() {
        return deviceName;
    }

    @Override
    public String S() {
        return deviceId;
    }

    @Override
    public void e(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void g(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String g0() {
        return address;
    }

    @Override
    public void k(String location) {
        this.location = location;
    }

    public String getDeviceId() {
        return S();
    }

    public String getDeviceName() {
        return I();
    }

    @Override
    public void y(String address) {
        this.address = address;
    }

    /**
     * Returns this so populate can chain setDeviceName after it.
     */
    public AlertSource setDeviceId(String deviceId) {
        e(deviceId);
        return this;
    }

    public AlertSource setDeviceName(String deviceName) {
        g(deviceName);
        return this;
    }

    @Override
    public String z() {
        return location;
    }
}
