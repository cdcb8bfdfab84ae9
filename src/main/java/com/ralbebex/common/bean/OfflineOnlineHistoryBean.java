/*
 * Records one online or offline event for a device: a time, the device it belongs to, an offline
 * flag, a device name and a count of offline times. Every field carries Gson's @Expose. The class
 * parcels itself using writeValue for the nullable time and the boxed flag and writeInt for the
 * count. Helper getters turn the nullable time into a formatted string or a long with fixed
 * fallbacks.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import com.ralbebex.common.util.DateUtils;

public class OfflineOnlineHistoryBean implements Parcelable {
    @Expose
    private Long updateTime;
    @Expose
    private String belongDevice;
    @Expose
    private boolean isOffline;
    @Expose
    private String deviceName;
    @Expose
    private int offlineTimes;

    public OfflineOnlineHistoryBean() {
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取更新时间字串值
     *
     * @param defaultValue 默认值
     * @return 更新时间字串
     */
    public String getUpdateTime_2String(String defaultValue) {
        // Formats with the fixed pattern yyyy-MM-dd HH:mm:ss; a null time returns defaultValue
        // without calling DateUtils.
        return updateTime != null ? DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", updateTime) : defaultValue;
    }

    /**
     * 获取更新时间值
     *
     * @return 更新时间值
     */
    public long getUpdateTime_2long() {
        // Null maps to 0L, so when times are compared a missing time sorts before any positive
        // time.
        return updateTime == null ? 0L : updateTime;
    }

    public String getBelongDevice() {
        return belongDevice;
    }

    public boolean getOffline() {
        return isOffline;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getOfflineTimes() {
        return offlineTimes;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setOffline(Boolean offline) {
        isOffline = offline;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOfflineTimes(Integer offlineTimes) {
        // Same unboxing rule: a null count throws NullPointerException.
        this.offlineTimes = offlineTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.updateTime);
        dest.writeString(this.belongDevice);
        // The primitive flag is boxed here and unboxed on read, while the count goes as a plain
        // int.
        dest.writeValue(this.isOffline);
        dest.writeString(this.deviceName);
        dest.writeInt(this.offlineTimes);
    }

    protected OfflineOnlineHistoryBean(Parcel in) {
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.belongDevice = in.readString();
        this.isOffline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.deviceName = in.readString();
        this.offlineTimes = in.readInt();
    }

    public static final Creator<OfflineOnlineHistoryBean> CREATOR = new Creator<OfflineOnlineHistoryBean>() {
        @Override
        public OfflineOnlineHistoryBean createFromParcel(Parcel source) {
            return new OfflineOnlineHistoryBean(source);
        }

        @Override
        public OfflineOnlineHistoryBean[] newArray(int size) {
            return new OfflineOnlineHistoryBean[size];
        }
    };
}
