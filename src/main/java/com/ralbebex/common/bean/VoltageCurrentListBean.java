/*
 * Keeps a timestamp together with a list of per-channel, per-phase voltage and current readings,
 * and makes both it and the nested reading type parcelable. The outer object writes its time and
 * then the list, and the list elements are rebuilt through the nested class's own CREATOR. A
 * helper formats the timestamp as local date-time text.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VoltageCurrentListBean implements Parcelable {

    /**
     * Milliseconds since the epoch, because getUpdateTime_2String passes it straight to new Date.
     */
    public long updateTime;
    public List<VoltageCurrentBean> cpvcList;

    /**
     * One reading, with channel and phase kept as text and the two measurements as primitive
     * doubles.
     */
    public static class VoltageCurrentBean implements Parcelable {

        public String channel;
        public String phase;
        public double voltage;
        public double current;

        public VoltageCurrentBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Primitive doubles use writeDouble and cannot be null; only channel and phase can
            // carry null through the Parcel.
            dest.writeString(this.channel);
            dest.writeString(this.phase);
            dest.writeDouble(this.voltage);
            dest.writeDouble(this.current);
        }

        protected VoltageCurrentBean(Parcel in) {
            this.channel = in.readString();
            this.phase = in.readString();
            this.voltage = in.readDouble();
            this.current = in.readDouble();
        }

        public static final Creator<VoltageCurrentBean> CREATOR = new Creator<VoltageCurrentBean>() {
            @Override
            public VoltageCurrentBean createFromParcel(Parcel source) {
                return new VoltageCurrentBean(source);
            }

            @Override
            public VoltageCurrentBean[] newArray(int size) {
                return new VoltageCurrentBean[size];
            }
        };
    }


    public VoltageCurrentListBean() {
    }

    /**
     * Formats in the device's default time zone; for example, updateTime 0 gives "1970-01-01
     * 08:00:00" on a UTC+8 device. A new formatter is built on each call, so no formatter instance
     * is shared between threads.
     */
    public String getUpdateTime_2String() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(updateTime);
        return sdf.format(date);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.updateTime);
        // writeList writes each element with writeValue, so each VoltageCurrentBean goes through
        // its own writeToParcel; a null list is written with a length of -1.
        dest.writeList(this.cpvcList);
    }

    protected VoltageCurrentListBean(Parcel in) {
        this.updateTime = in.readLong();
        // readList fills an existing list, so one must be created first; a list written as null
        // comes back empty rather than null.
        this.cpvcList = new ArrayList<>();
        in.readList(this.cpvcList, VoltageCurrentBean.class.getClassLoader());
    }

    /**
     * Rebuilds the outer object; the elements are recreated through VoltageCurrentBean's CREATOR,
     * found through the class loader passed to readList.
     */
    public static final Creator<VoltageCurrentListBean> CREATOR = new Creator<VoltageCurrentListBean>() {
        @Override
        public VoltageCurrentListBean createFromParcel(Parcel source) {
            return new VoltageCurrentListBean(source);
        }

        @Override
        public VoltageCurrentListBean[] newArray(int size) {
            return new VoltageCurrentListBean[size];
        }
    };
}
