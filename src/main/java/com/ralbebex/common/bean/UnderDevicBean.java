/*
 * Device record that adds display helpers, copy-in updates and Android Parcel support on top of
 * the fields it inherits from UnderDeviceJson. Several _2String getters are overridden to format
 * nullable Long timestamps through DateUtils with one fixed pattern, or to return a
 * caller-supplied default when the timestamp is null. update copies each listed field from another
 * instance onto this one. The Parcel constructor and writeToParcel move that same field list in
 * the same order, so all three lists have to be edited together whenever a field is added. CREATOR
 * is how the Android framework rebuilds an instance from a Parcel.
 */
package com.ralbebex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralbebex.common.json.UnderDeviceJson;
import com.ralbebex.common.util.DateUtils;

/**
 * Mutable and Parcelable; apart from the two type constants and CREATOR, all state lives in the
 * inherited UnderDeviceJson fields that these methods read and write directly.
 */
public class UnderDevicBean extends UnderDeviceJson implements Parcelable {
    public static final String DEVICE_TYPE_PAVT = "pavt";
    public static final String DEVICE_TYPE_RISECOMM = "risecomm";

    /**
     * Derives the type from the serial rather than returning the deviceType field, which update
     * and the parcel code still carry. The serial is fetched with an empty-string default, and
     * everything before the first hyphen is returned. For a serial of abc-0042 the split gives
     * [abc, 0042] and the result is abc, while a serial with no hyphen comes back whole.
     */
    @Override
    public String getDeviceType() {
        String[] splits = getDeviceSerial_2String("").split("-");
        // A serial that begins with a hyphen, such as -abc, splits into ["", "abc"], so the result
        // is an empty string.
        return splits[0];
    }

    /**
     * True only when both coordinates are non-null, so a half-filled pair counts as unavailable.
     * The values are not range-checked, so a stored 0.0 still counts as available.
     */
    public boolean isGaodeLatlngAvailable() {
        return (getGaodeLatitude() != null && getGaodeLongitude() != null);
    }

    /**
     * Same both-non-null rule as the Gaode pair, applied to the GPS coordinates; the Baidu pair
     * has no such check here.
     */
    public boolean isGpsLatlngAvailable() {
        return (getGpsLatitude() != null && getGpsLongitude() != null);
    }

    /**
     * Formats serverUpdateTime with the pattern yyyy-MM-dd HH:mm:ss through DateUtils, or returns
     * defaultStr unchanged when the field is null. defaultStr may itself be null and is then
     * passed straight through.
     */
    @Override
    public String getServerUpdateTime_2String(String defaultStr) {
        // The field is read once into a local, so the null test and the longValue unboxing see the
        // same value. Calling longValue on null would throw a NullPointerException, and the
        // ternary avoids that.
        Long serverUpdateTime = this.serverUpdateTime;
        return serverUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", serverUpdateTime.longValue()) : defaultStr;
    }

    /**
     * Same null-or-format rule as the server time, applied to deviceUpdateTime.
     */
    @Override
    public String getDeviceUpdateTime_2String(String defaultStr) {
        Long deviceUpdateTime = this.deviceUpdateTime;
        return deviceUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", deviceUpdateTime.longValue()) : defaultStr;
    }

    /**
     * Same null-or-format rule, applied to initcompleteTime.
     */
    @Override
    public String getInitcompleteTime_2String(String defaultStr) {
        Long initcompleteTime = this.initcompleteTime;
        return initcompleteTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", initcompleteTime.longValue()) : defaultStr;
    }

    /**
     * The trace, common, project and device command pairs below each repeat the pattern: a null
     * timestamp gives defaultStr, and any other value is formatted.
     */
    @Override
    public String getTraceCommandUpdateTime_2String(String defaultStr) {
        Long traceCommandUpdateTime = this.traceCommandUpdateTime;
        return traceCommandUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandUpdateTime.longValue()) : defaultStr;
    }

    @Override
    public String getTraceCommandExpireTime_2String(String defaultStr) {
        Long traceCommandExpireTime = this.traceCommandExpireTime;
        return traceCommandExpireTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandExpireTime.longValue()) : defaultStr;
    }

    /**
     * The local reuses the name traceCommandUpdateTime, but it holds commonCommandUpdateTime. Only
     * the field on the right decides what is formatted.
     */
    @Override
    public String getCommonCommandUpdateTime_2String(String defaultStr) {
        Long traceCommandUpdateTime = this.commonCommandUpdateTime;
        return traceCommandUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandUpdateTime.longValue()) : defaultStr;
    }

    @Override
    public String getCommonCommandExpireTime_2String(String defaultStr) {
        Long traceCommandExpireTime = this.commonCommandExpireTime;
        return traceCommandExpireTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandExpireTime.longValue()) : defaultStr;
    }

    @Override
    public String getProjectCommandUpdateTime_2String(String defaultStr) {
        Long traceCommandUpdateTime = this.projectCommandUpdateTime;
        return traceCommandUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandUpdateTime.longValue()) : defaultStr;
    }

    @Override
    public String getProjectCommandExpireTime_2String(String defaultStr) {
        Long traceCommandExpireTime = this.projectCommandExpireTime;
        return traceCommandExpireTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandExpireTime.longValue()) : defaultStr;
    }

    @Override
    public String getDeviceCommandUpdateTime_2String(String defaultStr) {
        Long traceCommandUpdateTime = this.deviceCommandUpdateTime;
        return traceCommandUpdateTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandUpdateTime.longValue()) : defaultStr;
    }

    @Override
    public String getDeviceCommandExpireTime_2String(String defaultStr) {
        Long traceCommandExpireTime = this.deviceCommandExpireTime;
        return traceCommandExpireTime != null ?
                DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", traceCommandExpireTime.longValue()) : defaultStr;
    }

    /**
     * No-argument constructor; the inherited fields keep whatever defaults UnderDeviceJson gives
     * them until they are set directly or filled by update.
     */
    public UnderDevicBean() {
    }

    /**
     * Overwrites this instance's fields with those of other, one by one, in the same order as the
     * parcel code. Nulls are copied too, so a null in other clears the value here rather than
     * keeping the old one. Object fields are assigned by reference, so afterwards both instances
     * point at the same field objects. Passing this as other leaves every field as it was.
     */
    public void update(UnderDevicBean other) {
        // A null source is ignored and leaves every field untouched, so callers can pass a
        // possibly missing result without a check.
        if (other == null) {
            return;
        }
        this.deviceId = other.deviceId;
        this.deviceSerial = other.deviceSerial;
        this.deviceName = other.deviceName;
        this.deviceDescription = other.deviceDescription;
        this.belongProject = other.belongProject;
        this.deviceShortName = other.deviceShortName;
        this.easyGroup1 = other.easyGroup1;
        this.easyGroup2 = other.easyGroup2;
        this.easyGroup3 = other.easyGroup3;
        this.deviceType = other.deviceType;
        this.channelOption = other.channelOption;
        this.channelNum = other.channelNum;
        this.iccid = other.iccid;
        this.gaodeLongitude = other.gaodeLongitude;
        this.gaodeLatitude = other.gaodeLatitude;
        this.gaodeLocationUpdateTime = other.gaodeLocationUpdateTime;
        this.baiduLongitude = other.baiduLongitude;
        this.baiduLatitude = other.baiduLatitude;
        this.baiduLocationUpdateTime = other.baiduLocationUpdateTime;
        this.gpsLongitude = other.gpsLongitude;
        this.gpsLatitude = other.gpsLatitude;
        this.gpsLocationUpdateTime = other.gpsLocationUpdateTime;
        this.earthAddress = other.earthAddress;
        this.lightSensorEnable = other.lightSensorEnable;
        this.gpsSensorEnable = other.gpsSensorEnable;
        this.mobileDataEnable = other.mobileDataEnable;
        this.wifiDataEnable = other.wifiDataEnable;
        this.voltageCurrentEnable = other.voltageCurrentEnable;
        this.doorDetectorEnable = other.doorDetectorEnable;
        this.editable = other.editable;
        this.serverUpdateTime = other.serverUpdateTime;
        this.deviceUpdateTime = other.deviceUpdateTime;
        this.deviceVersion = other.deviceVersion;
        this.totalPower = other.totalPower;
        this.powerMeterScale = other.powerMeterScale;
        this.qualityStart = other.qualityStart;
        this.qualityExpire = other.qualityExpire;
        this.initcompleteUser = other.initcompleteUser;
        this.initcompleteTime = other.initcompleteTime;
        this.closeCommand = other.closeCommand;
        this.submitUser = other.submitUser;
        this.submitTime = other.submitTime;
        this.auditUser = other.auditUser;
        this.auditTime = other.auditTime;
        this.auditResult = other.auditResult;
        this.auditOpinion = other.auditOpinion;
        this.traceCommand = other.traceCommand;
        this.traceCommandUpdateTime = other.traceCommandUpdateTime;
        this.traceCommandExpireTime = other.traceCommandExpireTime;
        this.traceOperator = other.traceOperator;
        this.nationCommand = other.nationCommand;
        this.nationCommandUpdateTime = other.nationCommandUpdateTime;
        this.nationCommandExpireTime = other.nationCommandExpireTime;
        this.nationOperator = other.nationOperator;
        this.provinceCommand = other.provinceCommand;
        this.provinceCommandUpdateTime = other.provinceCommandUpdateTime;
        this.provinceCommandExpireTime = other.provinceCommandExpireTime;
        this.provinceOperator = other.provinceOperator;
        this.cityCommand = other.cityCommand;
        this.cityCommandUpdateTime = other.cityCommandUpdateTime;
        this.cityCommandExpireTime = other.cityCommandExpireTime;
        this.cityOperator = other.cityOperator;
        this.countyCommand = other.countyCommand;
        this.countyCommandUpdateTime = other.countyCommandUpdateTime;
        this.countyCommandExpireTime = other.countyCommandExpireTime;
        this.countyOperator = other.countyOperator;
        this.townCommand = other.townCommand;
        this.townCommandUpdateTime = other.townCommandUpdateTime;
        this.townCommandExpireTime = other.townCommandExpireTime;
        this.townOperator = other.townOperator;
        this.communityCommand = other.communityCommand;
        this.communityCommandUpdateTime = other.communityCommandUpdateTime;
        this.communityCommandExpireTime = other.communityCommandExpireTime;
        this.communityOperator = other.communityOperator;
        this.commonCommand = other.commonCommand;
        this.commonCommandUpdateTime = other.commonCommandUpdateTime;
        this.commonCommandExpireTime = other.commonCommandExpireTime;
        this.commonOperator = other.commonOperator;
        this.projectCommand = other.projectCommand;
        this.projectCommandUpdateTime = other.projectCommandUpdateTime;
        this.projectCommandExpireTime = other.projectCommandExpireTime;
        this.projectOperator = other.projectOperator;
        this.deviceCommand = other.deviceCommand;
        this.deviceCommandUpdateTime = other.deviceCommandUpdateTime;
        this.deviceCommandExpireTime = other.deviceCommandExpireTime;
        this.deviceOperator = other.deviceOperator;
        // isOnline is copied with the rest here; in the parcel format it is the one flag sent as a
        // raw byte instead of through writeValue.
        this.isOnline = other.isOnline;
        this.avgLightStrength = other.avgLightStrength;
        this.avgLightStrengthUpdateTime = other.avgLightStrengthUpdateTime;
        this.totalCurrent = other.totalCurrent;
        this.avgVoltage = other.avgVoltage;
        this.currentCommand = other.currentCommand;
        this.workStatus = other.workStatus;
        this.temperature = other.temperature;
        this.humidity = other.humidity;
        this.powerMeterAddress = other.powerMeterAddress;
        this.voltageCurrentAddress = other.voltageCurrentAddress;
        this.aPhaseVoltage = other.aPhaseVoltage;
        this.aPhaseCurrent = other.aPhaseCurrent;
        this.bPhaseVoltage = other.bPhaseVoltage;
        this.bPhaseCurrent = other.bPhaseCurrent;
        this.cPhaseVoltage = other.cPhaseVoltage;
        // cPhaseCurrent is the last field copied. A new field must be added here as well as to
        // both parcel methods, or update will silently leave it stale.
        this.cPhaseCurrent = other.cPhaseCurrent;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag the
     * Parcelable contract asks about.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Reads are positional: each call
     * consumes the next value. This order must therefore match writeToParcel exactly. Inserting,
     * removing or reordering one line on only one side shifts every later field, which gives wrong
     * values or a ClassCastException on the casts. The constructor is protected, so outside code
     * goes through CREATOR.
     */
    protected UnderDevicBean(Parcel in) {
        super();
        // readString returns null wherever writeString wrote null, so missing strings survive the
        // round trip.
        deviceId = in.readString();
        deviceSerial = in.readString();
        deviceName = in.readString();
        deviceDescription = in.readString();
        belongProject = in.readString();
        deviceShortName = in.readString();
        easyGroup1 = in.readString();
        easyGroup2 = in.readString();
        easyGroup3 = in.readString();
        deviceType = in.readString();
        channelOption = in.readString();
        // readValue restores the boxed type that writeValue tagged, including null. That is why
        // nullable numbers, timestamps and flags use it rather than readInt or readLong, which
        // cannot carry null. The class loader argument matters only for custom types, and these
        // are platform boxes.
        channelNum = (Integer) in.readValue(Integer.class.getClassLoader());
        iccid = in.readString();
        gaodeLongitude = (Double) in.readValue(Double.class.getClassLoader());
        gaodeLatitude = (Double) in.readValue(Double.class.getClassLoader());
        gaodeLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        baiduLongitude = (Double) in.readValue(Double.class.getClassLoader());
        baiduLatitude = (Double) in.readValue(Double.class.getClassLoader());
        baiduLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        gpsLongitude = (Double) in.readValue(Double.class.getClassLoader());
        gpsLatitude = (Double) in.readValue(Double.class.getClassLoader());
        gpsLocationUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        earthAddress = in.readString();
        lightSensorEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        gpsSensorEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mobileDataEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        wifiDataEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        voltageCurrentEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        doorDetectorEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        editable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        serverUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        deviceUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        deviceVersion = in.readString();
        totalPower = (Double) in.readValue(Double.class.getClassLoader());
        powerMeterScale = (Double) in.readValue(Double.class.getClassLoader());
        qualityStart = in.readString();
        qualityExpire = in.readString();
        initcompleteUser = in.readString();
        initcompleteTime = (Long) in.readValue(Long.class.getClassLoader());
        closeCommand = in.readString();
        submitUser = in.readString();
        submitTime = (Long) in.readValue(Long.class.getClassLoader());
        auditUser = in.readString();
        auditTime = (Long) in.readValue(Long.class.getClassLoader());
        auditResult = (Boolean) in.readValue(Boolean.class.getClassLoader());
        auditOpinion = in.readString();
        traceCommand = in.readString();
        traceCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        traceCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        traceOperator = in.readString();
        nationCommand = in.readString();
        nationCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        nationCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        nationOperator = in.readString();
        provinceCommand = in.readString();
        provinceCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        provinceCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        provinceOperator = in.readString();
        cityCommand = in.readString();
        cityCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        cityCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        cityOperator = in.readString();
        countyCommand = in.readString();
        countyCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        countyCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        countyOperator = in.readString();
        townCommand = in.readString();
        townCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        townCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        townOperator = in.readString();
        communityCommand = in.readString();
        communityCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        communityCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        communityOperator = in.readString();
        commonCommand = in.readString();
        commonCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        commonCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        commonOperator = in.readString();
        projectCommand = in.readString();
        projectCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        projectCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        projectOperator = in.readString();
        deviceCommand = in.readString();
        deviceCommandUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        deviceCommandExpireTime = (Long) in.readValue(Long.class.getClassLoader());
        deviceOperator = in.readString();
        // Any nonzero byte reads back as true and zero as false. Unlike the readValue fields, this
        // flag therefore has no null state after a round trip.
        isOnline = in.readByte() != 0;
        avgLightStrength = (Integer) in.readValue(Integer.class.getClassLoader());
        avgLightStrengthUpdateTime = in.readString();
        totalCurrent = (Double) in.readValue(Double.class.getClassLoader());
        avgVoltage = (Double) in.readValue(Double.class.getClassLoader());
        currentCommand = in.readString();
        workStatus = in.readString();
        temperature = (Float) in.readValue(Float.class.getClassLoader());
        humidity = (Float) in.readValue(Float.class.getClassLoader());
        powerMeterAddress = in.readString();
        voltageCurrentAddress= in.readString();
        aPhaseVoltage = (Double) in.readValue(Double.class.getClassLoader());
        aPhaseCurrent = (Double) in.readValue(Double.class.getClassLoader());
        bPhaseVoltage = (Double) in.readValue(Double.class.getClassLoader());
        bPhaseCurrent = (Double) in.readValue(Double.class.getClassLoader());
        cPhaseVoltage = (Double) in.readValue(Double.class.getClassLoader());
        cPhaseCurrent = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. Strings go through
     * writeString. Boxed numbers, timestamps and Boolean flags go through writeValue, which stores
     * a type tag ahead of each value so that null and the exact box type come back on the read
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(deviceDescription);
        dest.writeString(belongProject);
        dest.writeString(deviceShortName);
        dest.writeString(easyGroup1);
        dest.writeString(easyGroup2);
        dest.writeString(easyGroup3);
        dest.writeString(deviceType);
        dest.writeString(channelOption);
        dest.writeValue(channelNum);
        dest.writeString(iccid);
        dest.writeValue(gaodeLongitude);
        dest.writeValue(gaodeLatitude);
        dest.writeValue(gaodeLocationUpdateTime);
        dest.writeValue(baiduLongitude);
        dest.writeValue(baiduLatitude);
        dest.writeValue(baiduLocationUpdateTime);
        dest.writeValue(gpsLongitude);
        dest.writeValue(gpsLatitude);
        dest.writeValue(gpsLocationUpdateTime);
        dest.writeString(earthAddress);
        dest.writeValue(lightSensorEnable);
        dest.writeValue(gpsSensorEnable);
        dest.writeValue(mobileDataEnable);
        dest.writeValue(wifiDataEnable);
        dest.writeValue(voltageCurrentEnable);
        dest.writeValue(doorDetectorEnable);
        dest.writeValue(editable);
        dest.writeValue(serverUpdateTime);
        dest.writeValue(deviceUpdateTime);
        dest.writeString(deviceVersion);
        dest.writeValue(totalPower);
        dest.writeValue(powerMeterScale);
        dest.writeString(qualityStart);
        dest.writeString(qualityExpire);
        dest.writeString(initcompleteUser);
        dest.writeValue(initcompleteTime);
        dest.writeString(closeCommand);
        dest.writeString(submitUser);
        dest.writeValue(submitTime);
        dest.writeString(auditUser);
        dest.writeValue(auditTime);
        dest.writeValue(auditResult);
        dest.writeString(auditOpinion);
        dest.writeString(traceCommand);
        dest.writeValue(traceCommandUpdateTime);
        dest.writeValue(traceCommandExpireTime);
        dest.writeString(traceOperator);
        dest.writeString(nationCommand);
        dest.writeValue(nationCommandUpdateTime);
        dest.writeValue(nationCommandExpireTime);
        dest.writeString(nationOperator);
        dest.writeString(provinceCommand);
        dest.writeValue(provinceCommandUpdateTime);
        dest.writeValue(provinceCommandExpireTime);
        dest.writeString(provinceOperator);
        dest.writeString(cityCommand);
        dest.writeValue(cityCommandUpdateTime);
        dest.writeValue(cityCommandExpireTime);
        dest.writeString(cityOperator);
        dest.writeString(countyCommand);
        dest.writeValue(countyCommandUpdateTime);
        dest.writeValue(countyCommandExpireTime);
        dest.writeString(countyOperator);
        dest.writeString(townCommand);
        dest.writeValue(townCommandUpdateTime);
        dest.writeValue(townCommandExpireTime);
        dest.writeString(townOperator);
        dest.writeString(communityCommand);
        dest.writeValue(communityCommandUpdateTime);
        dest.writeValue(communityCommandExpireTime);
        dest.writeString(communityOperator);
        dest.writeString(commonCommand);
        dest.writeValue(commonCommandUpdateTime);
        dest.writeValue(commonCommandExpireTime);
        dest.writeString(commonOperator);
        dest.writeString(projectCommand);
        dest.writeValue(projectCommandUpdateTime);
        dest.writeValue(projectCommandExpireTime);
        dest.writeString(projectOperator);
        dest.writeString(deviceCommand);
        dest.writeValue(deviceCommandUpdateTime);
        dest.writeValue(deviceCommandExpireTime);
        dest.writeString(deviceOperator);
        // isOnline is packed as one byte, 1 for true and 0 for false, which matches the readByte()
        // != 0 test in the constructor.
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeValue(avgLightStrength);
        dest.writeString(avgLightStrengthUpdateTime);
        dest.writeValue(totalCurrent);
        dest.writeValue(avgVoltage);
        dest.writeString(currentCommand);
        dest.writeString(workStatus);
        dest.writeValue(temperature);
        dest.writeValue(humidity);
        dest.writeString(powerMeterAddress);
        dest.writeString(voltageCurrentAddress);
        dest.writeValue(aPhaseVoltage);
        dest.writeValue(aPhaseCurrent);
        dest.writeValue(bPhaseVoltage);
        dest.writeValue(bPhaseCurrent);
        dest.writeValue(cPhaseVoltage);
        // cPhaseCurrent is the last value written. A new field has to go after it here, after the
        // matching read in the constructor, and into update.
        dest.writeValue(cPhaseCurrent);
    }

    /**
     * Factory that the Android framework looks up by the exact name CREATOR to unmarshal this
     * type. Without it, reading the object back from a Parcel or Bundle fails.
     */
    public static final Creator<UnderDevicBean> CREATOR = new Creator<UnderDevicBean>() {
        @Override
        public UnderDevicBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's values starting
            // at the parcel's current read position.
            return new UnderDevicBean(in);
        }

        @Override
        public UnderDevicBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // in when it unmarshals an array of this type.
            return new UnderDevicBean[size];
        }
    };
}
