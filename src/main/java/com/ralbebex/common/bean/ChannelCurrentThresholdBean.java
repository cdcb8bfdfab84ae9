/*
 * Holds a circuit's current thresholds: a channel ID, a maximum and a minimum, each paired with a
 * public _isNull flag. Nothing here ties a flag to its value, so callers set and read both
 * themselves. For Parcelable, each flag is written as a byte before its value, and the fields are
 * read back in the same order.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelCurrentThresholdBean implements Parcelable {

    public boolean channelId_isNull;
    public String channelId;//回路ID

    public boolean electricCurrentMax_isNull;
    public Double electricCurrentMax;//最大阈值

    public boolean electricCurrentMin_isNull;
    public Double electricCurrentMin;//最小阈值

    public ChannelCurrentThresholdBean() {
    }

    protected ChannelCurrentThresholdBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1.
        channelId_isNull = in.readByte() != 0;
        channelId = in.readString();
        electricCurrentMax_isNull = in.readByte() != 0;
        // readValue keeps a null Double null, whatever the matching flag says.
        electricCurrentMax = (Double) in.readValue(Double.class.getClassLoader());
        electricCurrentMin_isNull = in.readByte() != 0;
        electricCurrentMin = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag then value for each field; this order must match the Parcel constructor exactly.
        dest.writeByte((byte) (channelId_isNull ? 1 : 0));
        dest.writeString(channelId);
        dest.writeByte((byte) (electricCurrentMax_isNull ? 1 : 0));
        dest.writeValue(electricCurrentMax);
        dest.writeByte((byte) (electricCurrentMin_isNull ? 1 : 0));
        dest.writeValue(electricCurrentMin);
    }

    public static final Creator<ChannelCurrentThresholdBean> CREATOR = new Creator<ChannelCurrentThresholdBean>() {
        @Override
        public ChannelCurrentThresholdBean createFromParcel(Parcel in) {
            return new ChannelCurrentThresholdBean(in);
        }

        @Override
        public ChannelCurrentThresholdBean[] newArray(int size) {
            return new ChannelCurrentThresholdBean[size];
        }
    };

}
