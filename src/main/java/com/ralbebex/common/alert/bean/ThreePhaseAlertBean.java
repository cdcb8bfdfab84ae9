/*
 * Three-phase voltage and current alarm stored as a Realm record and exposed through Alert. init
 * wraps a device id and name in a new AlertSource, records the current time and assigns a random
 * UUID as the id. The getters return those fields, and the title and category are fixed texts.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.UUID;

/**
 * 三相电报警
 */

public class ThreePhaseAlertBean extends RealmObject implements Alert {

    private AlertSource device;
    private long time;

    @NonNull
    private String uuid;

    @Override
    public String getTypeKey() {
        // The key is a literal that differs from the simple class name, so code matching on it
        // must use this exact string.
        return "RisecommThreePhaseAlertBean";
    }

    @Override
    public RealmObject toRealmObject(Realm realm) {
        // Callers get Realm's managed copy back, not this instance; a write transaction must be
        // open.
        return realm.copyToRealm(this);
    }

    @Override
    public String getId() {
        return getUuid();
    }

    @Override
    public String getTitle() {
        return "三相电压电流异常报警";
    }

    @Override
    public long getTimestamp() {
        return getTime();
    }

    @Override
    public AlertSource getSource() {
        return getDevice();
    }

    public ThreePhaseAlertBean withUuid(@NonNull String uuid) {
        setUuid(uuid);
        return this;
    }

    // values: device id, device name
    public void init(String[] values) {
        // Reads the first two entries only, so a shorter array throws; repeated calls give a new
        // id and time each time.
        AlertSource source = new AlertSource();
        source.setDeviceId(values[0]);
        source.setDeviceName(values[1]);
        setSource(source);
        setTimeMillis(System.currentTimeMillis());
        withUuid(UUID.randomUUID().toString());
    }

    @Override
    public String getCategory() {
        return "三相电压电流异常";
    }

    public long getTime() {
        return time;
    }

    @Override
    public void setSource(AlertSource source) {
        setDevice(source);
    }

    public AlertSource getDevice() {
        return device;
    }

    public void setTimeMillis(long timestamp) {
        setTime(timestamp);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDevice(AlertSource device) {
        this.device = device;
    }


}
