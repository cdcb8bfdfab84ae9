/*
 * Realm model for a circuit-tripping alert, holding a uuid, the source device and a time. Its
 * letter-named accessors back the Alert getters and the named setters. populate fills it from raw
 * strings, and AlertManager's worker later stores it through toRealmObject.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.g1;

import java.util.UUID;

public class CircuitTrippingAlert extends RealmObject implements Alert, g1 {

    @NonNull
    private String uuid;
    private AlertSource device;
    private long time;

    @Override
    public AlertSource c() {
        return device;
    }

    @Override
    public long b() {
        return time;
    }

    @Override
    public String a() {
        return uuid;
    }

    @Override
    public void a(long timestamp) {
        this.time = timestamp;
    }

    @Override
    public void a(AlertSource source) {
        this.device = source;
    }

    @Override
    public void a(String alertId) {
        this.uuid = alertId;
    }

    @Override
    public String getTitle() {
        return "回路跳闸报警";
    }

    @Override
    public String getCategory() {
        return "回路跳闸";
    }

    @Override
    public String getTypeKey() {
        return "CircuitTrippingAlertBean";
    }

    /**
     * data[0] is the device id and data[1] its name, so data needs at least two elements. The time
     * is set to now in milliseconds, and each call sets a new random uuid.
     */
    public void populate(String[] data) {
        AlertSource source = new AlertSource();
        source.setDeviceId(data[0]).setDeviceName(data[1]);
        setSource(source);
        setTimestamp(System.currentTimeMillis());
        setAlertId(UUID.randomUUID().toString());
    }

    @Override
    public AlertSource getSource() {
        return c();
    }

    @Override
    public void setSource(AlertSource source) {
        a(source);
    }

    @Override
    public long getTimestamp() {
        return b();
    }

    @Override
    public String getId() {
        return a();
    }

    /**
     * Must run inside a write transaction, as it does in AlertManager's worker. The managed copy
     * it returns is the stored row; this object stays unmanaged.
     */
    @Override
    public RealmObject toRealmObject(Realm realm) {
        return realm.copyToRealm(this);
    }

    public CircuitTrippingAlert setAlertId(@NonNull String alertId) {
        a(alertId);
        return this;
    }

    public void setTimestamp(long timestamp) {
        a(timestamp);
    }
}
