/*
 * Three-phase voltage and current alarm stored as a Realm record and exposed through Alert, with a
 * fixed title and category. It has no initializer, so callers must set the device, time and uuid
 * through the setters before saving; until then getId returns null and getTimestamp returns 0.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmObject;

/***
 * 三相电压电流报警
 **/

public class TemplateAlertBean extends RealmObject implements Alert {

    private AlertSource device;

    private long time;

    @NonNull
    private String uuid;

    @Override
    public String getTypeKey() {
        // The key is a literal, so it stays the same if the class is renamed.
        return "TemplateAlertBean";
    }

    @Override
    public RealmObject toRealmObject(Realm realm) {
        // Realm copies this object and returns the managed copy; it must be called inside a write
        // transaction.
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
