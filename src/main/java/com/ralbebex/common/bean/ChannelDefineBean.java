/*
 * Parcelable form of a channel definition whose fields come from ChannelDefineJson. The fields are
 * an ID, name, description, order, owning device, an editable flag, a current value, a threshold
 * percent, and a minimum and maximum current. The Parcel constructor and writeToParcel must list
 * these ten fields in the same order. update copies every field from another bean, so an instance
 * already held elsewhere can be refreshed in place.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.ChannelDefineJson;

public class ChannelDefineBean extends ChannelDefineJson implements Parcelable {

    public ChannelDefineBean() {
    }

    protected ChannelDefineBean(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelDescription = in.readString();
        // Boxed fields go through readValue and writeValue so nulls survive the round trip; the
        // casts rely on writeValue having stored the same boxed types.
        channelOrder = (Integer) in.readValue(Integer.class.getClassLoader());
        belongDevice = in.readString();
        editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        electricCurrent = (Double) in.readValue(Double.class.getClassLoader());
        thresholdPercent = (Float) in.readValue(Float.class.getClassLoader());
        electricCurrentMin = (Double) in.readValue(Double.class.getClassLoader());
        electricCurrentMax = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void update(ChannelDefineBean newItem) {
        // A null source leaves this bean unchanged.
        if (newItem == null) {
            return;
        }
        // Copies every field without conditions, so a null field in newItem overwrites the current
        // value with null.
        this.channelId = newItem.channelId;
        this.channelName = newItem.channelName;
        this.channelDescription = newItem.channelDescription;
        this.channelOrder = newItem.channelOrder;
        this.belongDevice = newItem.belongDevice;
        this.editable = newItem.editable;
        this.electricCurrent = newItem.electricCurrent;
        this.thresholdPercent = newItem.thresholdPercent;
        this.electricCurrentMin = newItem.electricCurrentMin;
        this.electricCurrentMax = newItem.electricCurrentMax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, description, order, device, editable, current, percent, min, max. Keep
        // it in step with the Parcel constructor.
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelDescription);
        dest.writeValue(channelOrder);
        dest.writeString(belongDevice);
        dest.writeValue(editable);
        dest.writeValue(electricCurrent);
        dest.writeValue(thresholdPercent);
        dest.writeValue(electricCurrentMin);
        dest.writeValue(electricCurrentMax);
    }

    public static final Creator<ChannelDefineBean> CREATOR = new Creator<ChannelDefineBean>() {
        @Override
        public ChannelDefineBean createFromParcel(Parcel in) {
            return new ChannelDefineBean(in);
        }

        @Override
        public ChannelDefineBean[] newArray(int size) {
            return new ChannelDefineBean[size];
        }
    };

}
