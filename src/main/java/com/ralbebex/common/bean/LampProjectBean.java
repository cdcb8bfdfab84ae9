/*
 * Carries a lighting project's data, declared in LampProjectJson, across Android component
 * boundaries and lets a held instance take on a fresh copy's values. writeToParcel flattens forty
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always change together. update copies the same forty
 * fields from another bean into this one, so existing references to this object see the new
 * values. The _2long and _2int getters unbox nullable counters with a caller default, and the two
 * availability checks require both coordinates of a pair to be set.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.LampProjectJson;

/**
 * Adds no fields of its own; every field read or written here is declared in LampProjectJson, so a
 * new field there must be added to update and to both parcel methods.
 */
public class LampProjectBean extends LampProjectJson implements Parcelable {

    /**
     * Leaves every field at the default LampProjectJson gives it.
     */
    public LampProjectBean() {
    }

    /**
     * Only the name is set; every other field keeps its LampProjectJson default.
     */
    public LampProjectBean(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 获取手动剩余时间,不可为空
     * @param defaultValue 默认值
     * @return 手动剩余时间
     */
    public long getManualRemainTime_2long(long defaultValue) {
        // A null manualRemainTime returns defaultValue, so null with a default of 0 gives 0, while
        // a stored 300 is unboxed and returned as 300.
        return manualRemainTime != null ? manualRemainTime : defaultValue;
    }

    /**
     * 获取设备总数
     * @param defaultValue 默认值
     * @return 设备总数
     */
    public int getTotalDevice_2int(int defaultValue) {
        // Same null-to-default rule: totalDevice null with a default of -1 gives -1, and a stored
        // 12 gives 12.
        return totalDevice != null ? totalDevice : defaultValue;
    }

    /**
     * 获取在线灯控器总数
     * @param defaultValue 默认值
     * @return 在线灯控器总数
     */
    public int getTotalOnline_2int(int defaultValue) {
        // Unboxes totalOnline only when it is non-null, so callers never hit an unboxing
        // NullPointerException; otherwise defaultValue is returned.
        return totalOnline != null ? totalOnline : defaultValue;
    }

    /**
     * 高德经纬度数据是否可用
     *
     * @return 是否可用
     */
    public boolean isGaodeLatlngAvailable() {
        // Both coordinates must be non-null; a latitude without a longitude counts as unavailable,
        // and only null is tested, not the range.
        return getGaodeLatitude() != null && getGaodeLongitude() != null;
    }

    /**
     * GPS经纬度是否可用
     *
     * @return GPS经纬度是否可用
     */
    public boolean isGpsLatlngAvailable() {
        // Same pairing rule for the GPS coordinates: one null value makes the pair unavailable.
        return getGpsLatitude() != null && getGpsLongitude() != null;
    }

    public void update(LampProjectBean bean) {
        // A null source is ignored, leaving every field unchanged.
        if (bean == null) {
            return;
        }
        // Overwrites all forty fields, including with nulls from the source, so a partly filled
        // source clears values here; assignment shares the source's object references.
        this.projectId = bean.projectId;
        this.projectName = bean.projectName;
        this.projectDescription = bean.projectDescription;
        this.projectShortName = bean.projectShortName;
        this.easyGroup1 = bean.easyGroup1;
        this.easyGroup2 = bean.easyGroup2;
        this.easyGroup3 = bean.easyGroup3;
        this.lastScene = bean.lastScene;
        this.runningAutoStatus = bean.runningAutoStatus;
        this.submitUser = bean.submitUser;
        this.submitTime = bean.submitTime;
        this.auditUser = bean.auditUser;
        this.auditTime = bean.auditTime;
        this.auditResult = bean.auditResult;
        this.auditOpinion = bean.auditOpinion;
        this.lowLightScene = bean.lowLightScene;
        this.lowLightSceneOpenTime = bean.lowLightSceneOpenTime;
        this.lowLightKeepMinTime = bean.lowLightKeepMinTime;
        this.lowLightOpenThreshold = bean.lowLightOpenThreshold;
        this.lowLightOpenDevicePercent = bean.lowLightOpenDevicePercent;
        this.lowLightCloseThreshold = bean.lowLightCloseThreshold;
        this.lowLightCloseDevicePercent = bean.lowLightCloseDevicePercent;
        this.gaodeLongitude = bean.gaodeLongitude;
        this.gaodeLatitude = bean.gaodeLatitude;
        this.gaodeLocationUpdateTime = bean.gaodeLocationUpdateTime;
        this.baiduLongitude = bean.baiduLongitude;
        this.baiduLatitude = bean.baiduLatitude;
        this.baiduLocationUpdateTime = bean.baiduLocationUpdateTime;
        this.timeZone = bean.timeZone;
        this.districtLocation = bean.districtLocation;
        this.gpsLongitude = bean.gpsLongitude;
        this.gpsLatitude = bean.gpsLatitude;
        this.gpsLocationUpdateTime = bean.gpsLocationUpdateTime;
        this.earthAddress = bean.earthAddress;
        this.editable = bean.editable;
        this.offlineSequenceRebuildTime = bean.offlineSequenceRebuildTime;
        this.lastSceneName = bean.lastSceneName;
        this.manualRemainTime = bean.manualRemainTime;
        this.totalDevice = bean.totalDevice;
        this.totalOnline = bean.totalOnline;
    }

    protected LampProjectBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes; strings use readString, and boxed
        // numbers and booleans use readValue so that nulls survive the round trip.
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectDescription = in.readString();
        this.projectShortName = in.readString();
        this.easyGroup1 = in.readString();
        this.easyGroup2 = in.readString();
        this.easyGroup3 = in.readString();
        this.lastScene = in.readString();
        // readValue returns Object, so each result is cast to its boxed type; a type that differs
        // from the written one throws ClassCastException.
        this.runningAutoStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.submitUser = in.readString();
        this.submitTime = (Long) in.readValue(Long.class.getClassLoader());
        this.auditUser = in.readString();
        this.auditTime = (Long) in.readValue(Long.class.getClassLoader());
        this.auditResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.auditOpinion = in.readString();
        this.lowLightScene = in.readString();
        this.lowLightSceneOpenTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lowLightKeepMinTime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lowLightOpenThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lowLightOpenDevicePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lowLightCloseThreshold = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lowLightCloseDevicePercent = (Integer) in.readValue(Integer.class.getClassLoader());
        this.gaodeLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.gaodeLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.gaodeLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.baiduLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.baiduLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.baiduLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.timeZone = in.readString();
        this.districtLocation = in.readString();
        this.gpsLongitude = (Double) in.readValue(Double.class.getClassLoader());
        this.gpsLatitude = (Double) in.readValue(Double.class.getClassLoader());
        this.gpsLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.earthAddress = in.readString();
        this.editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.offlineSequenceRebuildTime = (Long) in.readValue(Long.class.getClassLoader());
        this.lastSceneName = in.readString();
        this.manualRemainTime = (Long) in.readValue(Long.class.getClassLoader());
        this.totalDevice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.totalOnline = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; writeValue tags each boxed value with its type and
        // accepts null, and writeString also accepts null strings.
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.projectDescription);
        dest.writeString(this.projectShortName);
        dest.writeString(this.easyGroup1);
        dest.writeString(this.easyGroup2);
        dest.writeString(this.easyGroup3);
        dest.writeString(this.lastScene);
        dest.writeValue(this.runningAutoStatus);
        dest.writeString(this.submitUser);
        dest.writeValue(this.submitTime);
        dest.writeString(this.auditUser);
        dest.writeValue(this.auditTime);
        dest.writeValue(this.auditResult);
        dest.writeString(this.auditOpinion);
        dest.writeString(this.lowLightScene);
        dest.writeValue(this.lowLightSceneOpenTime);
        dest.writeValue(this.lowLightKeepMinTime);
        dest.writeValue(this.lowLightOpenThreshold);
        dest.writeValue(this.lowLightOpenDevicePercent);
        dest.writeValue(this.lowLightCloseThreshold);
        dest.writeValue(this.lowLightCloseDevicePercent);
        dest.writeValue(this.gaodeLongitude);
        dest.writeValue(this.gaodeLatitude);
        dest.writeValue(this.gaodeLocationUpdateTime);
        dest.writeValue(this.baiduLongitude);
        dest.writeValue(this.baiduLatitude);
        dest.writeValue(this.baiduLocationUpdateTime);
        dest.writeString(this.timeZone);
        dest.writeString(this.districtLocation);
        dest.writeValue(this.gpsLongitude);
        dest.writeValue(this.gpsLatitude);
        dest.writeValue(this.gpsLocationUpdateTime);
        dest.writeString(this.earthAddress);
        dest.writeValue(this.editable);
        dest.writeValue(this.offlineSequenceRebuildTime);
        dest.writeString(this.lastSceneName);
        dest.writeValue(this.manualRemainTime);
        dest.writeValue(this.totalDevice);
        dest.writeValue(this.totalOnline);
    }

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel; createFromParcel goes
     * through the protected constructor, and newArray allocates a typed array of the given size.
     */
    public static final Creator<LampProjectBean> CREATOR = new Creator<LampProjectBean>() {
        @Override
        public LampProjectBean createFromParcel(Parcel source) {
            return new LampProjectBean(source);
        }

        @Override
        public LampProjectBean[] newArray(int size) {
            return new LampProjectBean[size];
        }
    };

}
