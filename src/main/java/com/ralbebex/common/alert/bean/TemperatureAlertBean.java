/*
 * Temperature alarm stored as a Realm record and exposed through Alert. init takes a device id and
 * name for a new AlertSource, stamps the current time, assigns a random UUID as the id, and stores
 * the current temperature and the exceeded threshold as given. getCategory joins those two strings
 * into its display text, so both should be set before it is shown.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.UUID;

/**
 * 温度报警
 */

public class TemperatureAlertBean extends RealmObject implements Alert {

    private AlertSource device;
    //当前温度
    private String temperature;
    //超出阀值
    private  String threshold;

    private long time;

    @NonNull
    private String uuid;

    @Override
    public String getTypeKey() {
        return "TemperatureAlertBean";
    }

    @Override
    public RealmObject toRealmObject(Realm realm) {
        // Returns Realm's managed copy, which must be made inside a write transaction; edits to
        // this unmanaged instance afterward do not reach it.
        return realm.copyToRealm(this);
    }

    @Override
    public String getId() {
        return getUuid();
    }

    @Override
    public String getTitle() {
        return "温度异常报警";
    }

    @Override
    public long getTimestamp() {
        return getTime();
    }

    @Override
    public AlertSource getSource() {
        return getDevice();
    }

    public TemperatureAlertBean withUuid(@NonNull String uuid) {
        setUuid(uuid);
        return this;
    }

    // values: device id, device name, current temperature, threshold
    public void init(String[] values) {
        // Needs at least four entries or indexing throws; every call replaces the time and the id.
        AlertSource source = new AlertSource();
        source.setDeviceId(values[0]);
        source.setDeviceName(values[1]);
        setSource(source);
        setTimeMillis(System.currentTimeMillis());
        withUuid(UUID.randomUUID().toString());
        // Both readings are stored as text without parsing, so any unit or formatting in the input
        // is kept.
        setTemperatureText(values[2]);
        setThresholdText(values[3]);
    }

    @Override
    public String getCategory() {
      // For temperature "45" and threshold "40" this gives "当前温度：45，超出阈值：40"; a field that was
      // never set appears as "null".
      return "当前温度："+getTemperature()+"，超出阈值："+getThreshold();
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

     public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDevice(AlertSource device) {
        this.device = device;
    }

    /**
     * Returns this so it can be chained with setTemperatureText.
     */
    public TemperatureAlertBean setThresholdText(String threshold) {
        setThreshold(threshold);
        return this;
    }

    public TemperatureAlertBean setTemperatureText(String temperature) {
        setTemperature(temperature);
        return this;
    }


}
