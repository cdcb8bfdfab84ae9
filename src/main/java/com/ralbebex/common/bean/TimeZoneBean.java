/*
 * Pairs a timeZone value with display text and passes both through an Android Parcel, timeZone
 * first. toString returns the text, so a widget that renders items through toString shows the text
 * rather than the time zone value.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeZoneBean implements Parcelable {

    private String timeZone;
    private String text;

    public static final Creator<TimeZoneBean> CREATOR = new Creator<TimeZoneBean>() {
        @Override
        public TimeZoneBean createFromParcel(Parcel source) {
            return new TimeZoneBean(source);
        }

        @Override
        public TimeZoneBean[] newArray(int size) {
            return new TimeZoneBean[size];
        }
    };

    public TimeZoneBean() {
    }

    protected TimeZoneBean(Parcel in) {
        this.timeZone = in.readString();
        this.text = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        // Returns null when the text was never set.
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: timeZone first, then text.
        dest.writeString(this.timeZone);
        dest.writeString(this.text);
    }
}
