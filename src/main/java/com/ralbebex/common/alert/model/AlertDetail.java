/*
 * Realm model for an alert detail: time, status and level as numbers, plus description, device id
 * and location. Each named getter and chaining setter delegates to a single-letter method on its
 * field. The timestamp has a getter but is set only through c(long).
 */
package com.ralbebex.common.alert.model;

import io.realm.RealmObject;
import io.realm.a1;

public class AlertDetail extends RealmObject implements a1 {

    private long timestamp;
    private int status;
    private String description;
    private String deviceId;
    private int level;
    private String location;

    @Override
    public String B() {
        return description;
    }

    @Override
    public String K() {
        return deviceId;
    }

    @Override
    public int Q() {
        return level;
    }

    @Override
    public String T() {
        return location;
    }

    /**
     * c is overloaded by argument type: c(2) with an int sets status, while c(2L) or any other
     * long sets the timestamp. Check the argument type before calling it.
     */
    @Override
    public void c(int status) {
        this.status = status;
    }

    @Override
    public void c(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long c0() {
        return timestamp;
    }

    @Override
    public void d(int level) {
        this.level = level;
    }

    @Override
    public int d0() {
        return status;
    }

    @Override
    public void i(String location) {
        this.location = location;
    }

    @Override
    public void o(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void p(String description) {
        this.description = description;
    }

    /**
     * Setters return this, so a detail can be built in one chain, such as new
     * AlertDetail().setDeviceId(id).setLevel(1).
     */
    public AlertDetail setStatus(int status) {
        c(status);
        return this;
    }

    public AlertDetail setLevel(int level) {
        d(level);
        return this;
    }

    public String getDescription() {
        return B();
    }

    public int getStatus() {
        return d0();
    }

    public String getDeviceId() {
        return K();
    }

    public int getLevel() {
        return Q();
    }

    public String getLocation() {
        return T();
    }

    public AlertDetail setDeviceId(String deviceId) {
        o(deviceId);
        return this;
    }

    public AlertDetail setLocation(String location) {
        i(location);
        return this;
    }

    public long getTimestamp() {
        return c0();
    }

    public AlertDetail setDescription(String description) {
        p(description);
        return this;
    }
}
