/*
 * Holds one device's detail record as wrapper-typed fields, each paired with a Boolean companion
 * whose name ends in _isNull and which is stored and set on its own. Every setter assigns one
 * field and returns the same instance, so a record can be filled in one chained expression, for
 * example new UnderDeviceDetail().setDeviceId(id).setDeviceId_isNull(false). Nothing ties a value
 * to its flag: setting a value leaves the flag as it was, and both start as null because no
 * constructor assigns them. Only the power meter address, the voltage current address and their
 * two flags can be read back through getters.
 */
package com.ralbebex.common.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field, including each
 * _isNull flag, at null.
 */
public class UnderDeviceDetail{

    /**
     * Latitude and longitude are separate Double values for each of the baidu, gaode and gps sets,
     * and each set has its own update time kept as an unparsed String, so no date format is
     * checked here.
     */
    private Double baiduLatitude;
    /**
     * The flag is a nullable Boolean with three states (true, false and null), so a caller that
     * tests it must not treat null as false by unboxing it.
     */
    private Boolean baiduLatitude_isNull;
    private String baiduLocationUpdateTime;
    private Boolean baiduLocationUpdateTime_isNull;
    private Double baiduLongitude;
    private Boolean baiduLongitude_isNull;
    private String belongProject;
    private Boolean belongProject_isNull;
    /**
     * An Integer rather than an int, so an absent count stays null instead of defaulting to 0.
     */
    private Integer channelNum;
    private Boolean channelNum_isNull;
    private String closeCommand;
    private Boolean closeCommand_isNull;
    private String deviceDescription;
    private Boolean deviceDescription_isNull;
    private String deviceId;
    private Boolean deviceId_isNull;
    private String deviceName;
    private Boolean deviceName_isNull;
    private String deviceSerial;
    private Boolean deviceSerial_isNull;
    private String deviceShortName;
    private Boolean deviceShortName_isNull;
    /**
     * Each *Enable field is a Boolean wrapper, so it can be null, and code that unboxes it into a
     * boolean would throw NullPointerException when it was never set.
     */
    private Boolean doorDetectorEnable;
    private Boolean doorDetectorEnable_isNull;
    private String earthAddress;
    private Boolean earthAddress_isNull;
    private Double gaodeLatitude;
    private Boolean gaodeLatitude_isNull;
    private String gaodeLocationUpdateTime;
    private Boolean gaodeLocationUpdateTime_isNull;
    private Double gaodeLongitude;
    private Boolean gaodeLongitude_isNull;
    private Double gpsLatitude;
    private Boolean gpsLatitude_isNull;
    private String gpsLocationUpdateTime;
    private Boolean gpsLocationUpdateTime_isNull;
    private Double gpsLongitude;
    private Boolean gpsLongitude_isNull;
    private Boolean gpsSensorEnable;
    private Boolean gpsSensorEnable_isNull;
    private String iccid;
    private Boolean iccid_isNull;
    private Boolean lightSensorEnable;
    private Boolean lightSensorEnable_isNull;
    private Boolean mobileDataEnable;
    private Boolean mobileDataEnable_isNull;
    private String powerMeterAddress;
    private Boolean powerMeterAddress_isNull;
    /**
     * The scale is a nullable Double; no range or sign is enforced when it is set.
     */
    private Double powerMeterScale;
    private Boolean powerMeterScale_isNull;
    private String voltageCurrentAddress;
    private Boolean voltageCurrentAddress_isNull;
    private Boolean voltageCurrentEnable;
    private Boolean voltageCurrentEnable_isNull;
    private Boolean wifiDataEnable;
    private Boolean wifiDataEnable_isNull;

    /**
     * Returns the field as stored, which is null until setPowerMeterAddress is called with a
     * value.
     */
    public String getPowerMeterAddress() {
        return powerMeterAddress;
    }

    /**
     * Returns the stored flag, not a check of powerMeterAddress, so it can read false or null
     * while getPowerMeterAddress() returns null, unless the caller keeps the two in step.
     */
    public Boolean getPowerMeterAddress_isNull() {
        return powerMeterAddress_isNull;
    }

    /**
     * Returns the stored value, which is null until setVoltageCurrentAddress has been called.
     */
    public String getVoltageCurrentAddress() {
        return voltageCurrentAddress;
    }

    /**
     * Like the other flag getters, this returns only what setVoltageCurrentAddress_isNull stored
     * and is never derived from voltageCurrentAddress.
     */
    public Boolean getVoltageCurrentAddress_isNull() {
        return voltageCurrentAddress_isNull;
    }

    /**
     * Returns this so that calls can be chained; the matching _isNull flag is not touched, so it
     * needs its own setter call when it must agree with the value.
     */
    public UnderDeviceDetail setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
        return this;
    }

    /**
     * Stores the flag as given; null is accepted, and the latitude value itself is not changed.
     */
    public UnderDeviceDetail setBaiduLatitude_isNull(Boolean baiduLatitude_isNull) {
        this.baiduLatitude_isNull = baiduLatitude_isNull;
        return this;
    }

    public UnderDeviceDetail setBaiduLocationUpdateTime(String baiduLocationUpdateTime) {
        this.baiduLocationUpdateTime = baiduLocationUpdateTime;
        return this;
    }

    public UnderDeviceDetail setBaiduLocationUpdateTime_isNull(Boolean baiduLocationUpdateTime_isNull) {
        this.baiduLocationUpdateTime_isNull = baiduLocationUpdateTime_isNull;
        return this;
    }

    public UnderDeviceDetail setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
        return this;
    }

    public UnderDeviceDetail setBaiduLongitude_isNull(Boolean baiduLongitude_isNull) {
        this.baiduLongitude_isNull = baiduLongitude_isNull;
        return this;
    }

    public UnderDeviceDetail setBelongProject(String belongProject) {
        this.belongProject = belongProject;
        return this;
    }

    public UnderDeviceDetail setBelongProject_isNull(Boolean belongProject_isNull) {
        this.belongProject_isNull = belongProject_isNull;
        return this;
    }

    /**
     * Accepts null, so a count can be cleared as well as set.
     */
    public UnderDeviceDetail setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
        return this;
    }

    public UnderDeviceDetail setChannelNum_isNull(Boolean channelNum_isNull) {
        this.channelNum_isNull = channelNum_isNull;
        return this;
    }

    public UnderDeviceDetail setCloseCommand(String closeCommand) {
        this.closeCommand = closeCommand;
        return this;
    }

    public UnderDeviceDetail setCloseCommand_isNull(Boolean closeCommand_isNull) {
        this.closeCommand_isNull = closeCommand_isNull;
        return this;
    }

    public UnderDeviceDetail setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
        return this;
    }

    public UnderDeviceDetail setDeviceDescription_isNull(Boolean deviceDescription_isNull) {
        this.deviceDescription_isNull = deviceDescription_isNull;
        return this;
    }

    public UnderDeviceDetail setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public UnderDeviceDetail setDeviceId_isNull(Boolean deviceId_isNull) {
        this.deviceId_isNull = deviceId_isNull;
        return this;
    }

    public UnderDeviceDetail setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public UnderDeviceDetail setDeviceName_isNull(Boolean deviceName_isNull) {
        this.deviceName_isNull = deviceName_isNull;
        return this;
    }

    public UnderDeviceDetail setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
        return this;
    }

    public UnderDeviceDetail setDeviceSerial_isNull(Boolean deviceSerial_isNull) {
        this.deviceSerial_isNull = deviceSerial_isNull;
        return this;
    }

    public UnderDeviceDetail setDeviceShortName(String deviceShortName) {
        this.deviceShortName = deviceShortName;
        return this;
    }

    public UnderDeviceDetail setDeviceShortName_isNull(Boolean deviceShortName_isNull) {
        this.deviceShortName_isNull = deviceShortName_isNull;
        return this;
    }

    /**
     * Stores the Boolean as given, so passing null leaves the setting unknown rather than false.
     */
    public UnderDeviceDetail setDoorDetectorEnable(Boolean doorDetectorEnable) {
        this.doorDetectorEnable = doorDetectorEnable;
        return this;
    }

    public UnderDeviceDetail setDoorDetectorEnable_isNull(Boolean doorDetectorEnable_isNull) {
        this.doorDetectorEnable_isNull = doorDetectorEnable_isNull;
        return this;
    }

    public UnderDeviceDetail setEarthAddress(String earthAddress) {
        this.earthAddress = earthAddress;
        return this;
    }

    public UnderDeviceDetail setEarthAddress_isNull(Boolean earthAddress_isNull) {
        this.earthAddress_isNull = earthAddress_isNull;
        return this;
    }

    public UnderDeviceDetail setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
        return this;
    }

    public UnderDeviceDetail setGaodeLatitude_isNull(Boolean gaodeLatitude_isNull) {
        this.gaodeLatitude_isNull = gaodeLatitude_isNull;
        return this;
    }

    public UnderDeviceDetail setGaodeLocationUpdateTime(String gaodeLocationUpdateTime) {
        this.gaodeLocationUpdateTime = gaodeLocationUpdateTime;
        return this;
    }

    public UnderDeviceDetail setGaodeLocationUpdateTime_isNull(Boolean gaodeLocationUpdateTime_isNull) {
        this.gaodeLocationUpdateTime_isNull = gaodeLocationUpdateTime_isNull;
        return this;
    }

    public UnderDeviceDetail setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
        return this;
    }

    public UnderDeviceDetail setGaodeLongitude_isNull(Boolean gaodeLongitude_isNull) {
        this.gaodeLongitude_isNull = gaodeLongitude_isNull;
        return this;
    }

    /**
     * The gps coordinates are set one at a time, so a caller that sets only the latitude leaves
     * the longitude and update time at their earlier values.
     */
    public UnderDeviceDetail setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
        return this;
    }

    public UnderDeviceDetail setGpsLatitude_isNull(Boolean gpsLatitude_isNull) {
        this.gpsLatitude_isNull = gpsLatitude_isNull;
        return this;
    }

    public UnderDeviceDetail setGpsLocationUpdateTime(String gpsLocationUpdateTime) {
        this.gpsLocationUpdateTime = gpsLocationUpdateTime;
        return this;
    }

    public UnderDeviceDetail setGpsLocationUpdateTime_isNull(Boolean gpsLocationUpdateTime_isNull) {
        this.gpsLocationUpdateTime_isNull = gpsLocationUpdateTime_isNull;
        return this;
    }

    public UnderDeviceDetail setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
        return this;
    }

    public UnderDeviceDetail setGpsLongitude_isNull(Boolean gpsLongitude_isNull) {
        this.gpsLongitude_isNull = gpsLongitude_isNull;
        return this;
    }

    /**
     * Like the other *Enable setters, this takes a Boolean wrapper and stores null unchanged.
     */
    public UnderDeviceDetail setGpsSensorEnable(Boolean gpsSensorEnable) {
        this.gpsSensorEnable = gpsSensorEnable;
        return this;
    }

    public UnderDeviceDetail setGpsSensorEnable_isNull(Boolean gpsSensorEnable_isNull) {
        this.gpsSensorEnable_isNull = gpsSensorEnable_isNull;
        return this;
    }

    public UnderDeviceDetail setIccid(String iccid) {
        this.iccid = iccid;
        return this;
    }

    public UnderDeviceDetail setIccid_isNull(Boolean iccid_isNull) {
        this.iccid_isNull = iccid_isNull;
        return this;
    }

    public UnderDeviceDetail setLightSensorEnable(Boolean lightSensorEnable) {
        this.lightSensorEnable = lightSensorEnable;
        return this;
    }

    public UnderDeviceDetail setLightSensorEnable_isNull(Boolean lightSensorEnable_isNull) {
        this.lightSensorEnable_isNull = lightSensorEnable_isNull;
        return this;
    }

    public UnderDeviceDetail setMobileDataEnable(Boolean mobileDataEnable) {
        this.mobileDataEnable = mobileDataEnable;
        return this;
    }

    public UnderDeviceDetail setMobileDataEnable_isNull(Boolean mobileDataEnable_isNull) {
        this.mobileDataEnable_isNull = mobileDataEnable_isNull;
        return this;
    }

    /**
     * The address is stored as text with no format check, and this is one of the two values that
     * has a matching getter.
     */
    public UnderDeviceDetail setPowerMeterAddress(String powerMeterAddress) {
        this.powerMeterAddress = powerMeterAddress;
        return this;
    }

    public UnderDeviceDetail setPowerMeterAddress_isNull(Boolean powerMeterAddress_isNull) {
        this.powerMeterAddress_isNull = powerMeterAddress_isNull;
        return this;
    }

    /**
     * No check is made on the value; a negative or zero scale is stored as given.
     */
    public UnderDeviceDetail setPowerMeterScale(Double powerMeterScale) {
        this.powerMeterScale = powerMeterScale;
        return this;
    }

    public UnderDeviceDetail setPowerMeterScale_isNull(Boolean powerMeterScale_isNull) {
        this.powerMeterScale_isNull = powerMeterScale_isNull;
        return this;
    }

    /**
     * The address is stored as text; getVoltageCurrentAddress returns it unchanged.
     */
    public UnderDeviceDetail setVoltageCurrentAddress(String voltageCurrentAddress) {
        this.voltageCurrentAddress = voltageCurrentAddress;
        return this;
    }

    public UnderDeviceDetail setVoltageCurrentAddress_isNull(Boolean voltageCurrentAddress_isNull) {
        this.voltageCurrentAddress_isNull = voltageCurrentAddress_isNull;
        return this;
    }

    /**
     * Stores null unchanged, the same as the other Boolean setters.
     */
    public UnderDeviceDetail setVoltageCurrentEnable(Boolean voltageCurrentEnable) {
        this.voltageCurrentEnable = voltageCurrentEnable;
        return this;
    }

    public UnderDeviceDetail setVoltageCurrentEnable_isNull(Boolean voltageCurrentEnable_isNull) {
        this.voltageCurrentEnable_isNull = voltageCurrentEnable_isNull;
        return this;
    }

    /**
     * Returns this like every setter here, so this call can end a chain that builds the whole
     * record.
     */
    public UnderDeviceDetail setWifiDataEnable(Boolean wifiDataEnable) {
        this.wifiDataEnable = wifiDataEnable;
        return this;
    }

    /**
     * The last flag setter; like the others, it stores the flag without checking wifiDataEnable.
     */
    public UnderDeviceDetail setWifiDataEnable_isNull(Boolean wifiDataEnable_isNull) {
        this.wifiDataEnable_isNull = wifiDataEnable_isNull;
        return this;
    }

}
