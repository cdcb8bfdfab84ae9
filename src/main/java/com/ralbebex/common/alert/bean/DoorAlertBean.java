/*
 * Door open or close alarm stored as a Realm record and exposed through Alert. init builds an
 * AlertSource from the first two input strings, stamps the current time, assigns a random UUID as
 * the id, and sets the open flag from the third string. The Alert getters read those fields back,
 * and getCategory chooses its text from the open flag.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.UUID;

/**
 * 开关门保警
 */
public class DoorAlertBean extends RealmObject implements Alert {

    private AlertSource device;
    //是否开门
    private boolean open;

    private long time;

    @NonNull
    private String uuid;

    @Override
    public String getTypeKey() {
        // The key is a literal, so it stays the same if the class is renamed.
        return "DoorAlertBean";
    }

    @Override
    public RealmObject toRealmObject(Realm realm) {
        // Returns the managed copy Realm creates, not this object, and must run inside a write
        // transaction; later edits to this unmanaged instance do not reach the stored copy.
        return realm.copyToRealm(this);
    }

    @Override
    public String getId() {
        return getUuid();
    }

    @Override
    public String getTitle() {
        return "开关门报警";
    }

    @Override
    public long getTimestamp() {
        return getTime();
    }

    @Override
    public AlertSource getSource() {
        return getDevice();
    }

    public DoorAlertBean withUuid(@NonNull String uuid) {
        setUuid(uuid);
        return this;
    }

    // values: device id, device name, door state ("open" when the door was opened)
    public void init(String[] values) {
        // Needs at least three entries or indexing throws; each call replaces the time and the id,
        // so calling it twice yields a new id.
        AlertSource source = new AlertSource();
        source.setDeviceId(values[0]);
        source.setDeviceName(values[1]);
        setSource(source);
        setTimeMillis(System.currentTimeMillis());
        withUuid(UUID.randomUUID().toString());
        // TextUtils.equals is null-safe and case-sensitive: only "open" sets true, while "Open",
        // "closed" or a null entry all set false.
        setOpen(TextUtils.equals(values[2],"open"));
    }

    @Override
    public String getCategory() {
        // Shows the door-open text when the flag is true and the door-close text otherwise.
        return  isOpen()?"开门异常":"关门异常";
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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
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
