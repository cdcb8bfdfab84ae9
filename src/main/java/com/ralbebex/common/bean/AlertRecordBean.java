/*
 * Carries one alert record: a time, a device name, an event, detail text, a loosely typed state
 * and a level. Every field is marked @Expose, so each one is included when Gson is set to
 * serialize only exposed fields. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them; changing one side without the other would give fields the wrong
 * values.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class AlertRecordBean implements Parcelable {

    @Expose
    private Long time;
    @Expose
    private String name;
    @Expose
    private String event;
    @Expose
    private String detail;
    @Expose
    private Object state;
    @Expose
    private Integer level;

    public AlertRecordBean() {
    }

    protected AlertRecordBean(Parcel in) {
        // Boxed fields use readValue, so a null written by writeValue comes back as null instead
        // of zero.
        time = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        event = in.readString();
        detail = in.readString();
        // state is written with writeValue, so it must be null or a type that Parcel.writeValue
        // supports when writeToParcel runs.
        state = in.readValue(AlertRecordBean.class.getClassLoader());
        level = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the name field; there is no getter called getName.
     */
    public String getDeviceName() {
        return name;
    }

    public String getEventName() {
        return event;
    }

    public Integer getLevel() {
        return level;
    }

    /**
     * Unboxes level, using defaultValue when level is null.
     */
    public int getLevelOrDefault(int defaultValue) {
        return level != null ? level : defaultValue;
    }

    public Object getState() {
        return state;
    }

    public Long getTime() {
        return time;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: time, name, event, detail, state, level.
        dest.writeValue(time);
        dest.writeString(name);
        dest.writeString(event);
        dest.writeString(detail);
        dest.writeValue(state);
        dest.writeValue(level);
    }

    public static final Creator<AlertRecordBean> CREATOR = new Creator<AlertRecordBean>() {
        @Override
        public AlertRecordBean createFromParcel(Parcel in) {
            return new AlertRecordBean(in);
        }

        @Override
        public AlertRecordBean[] newArray(int size) {
            return new AlertRecordBean[size];
        }
    };
}
