/*
 * Realm row for one power reading: current and voltage as floats, plus start and end times.
 * AlertDatabase fills it through the named setters and sorts on the field name createTime, so
 * renaming that field breaks the query.
 */
package com.ralbebex.common.alert.model;

import io.realm.RealmObject;
import io.realm.y0;

public class PowerSample extends RealmObject implements y0 {

    private float current; //电流
    private long createTime;
    private float voltage;
    private long endTime;

    @Override
    public float J() {
        return voltage;
    }

    /**
     * a and b are overloaded by type. With an int argument, a(5) resolves to a(long) and sets
     * createTime, not voltage, so pass a float to reach voltage or current.
     */
    @Override
    public void a(float voltage) {
        this.voltage = voltage;
    }

    @Override
    public void a(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public long b() {
        return createTime;
    }

    @Override
    public void b(float current) {
        this.current = current;
    }

    @Override
    public void b(long endTime) {
        this.endTime = endTime;
    }

    public void setVoltage(float voltage) {
        a(voltage);
    }

    public void setCurrent(float current) {
        b(current);
    }

    public void setCreateTime(long createTime) {
        a(createTime);
    }

    public void setEndTime(long endTime) {
        b(endTime);
    }

    @Override
    public float h0() {
        return current;
    }

    public float getVoltage() {
        return J();
    }

    public float getCurrent() {
        return h0();
    }

    @Override
    public long x() {
        return endTime;
    }

    public long getCreateTime() {
        return b();
    }
}
