/*
 * Holds one device record as a Gson-mapped bean whose fields Java code reads and writes through
 * typed accessors. Every field carries @Expose, and Gson reads and writes these fields directly
 * rather than through the accessors. Time instants are stored as Long epoch milliseconds and
 * appear as java.sql.Timestamp only in the plain getters and setters, which convert on every call.
 * The two quality fields are stored as yyyy-MM-dd text and appear as java.sql.Date. Most fields
 * also have a _2String accessor, and non-String fields usually a primitive one, which return a
 * caller-supplied default when the field is null. No call order is required, and the object is
 * plain mutable state with no synchronization.
 */
package com.ralbebex.common.json;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * The fields are protected, so subclasses can read them directly and skip the null-to-default
 * handling of the accessors. Because a public no-arg constructor exists, Gson builds instances
 * through it. Any key missing from the JSON therefore leaves its field at the Java default: null
 * for every boxed field and false for isOnline.
 */
public class UnderDeviceJson {
    @Expose
    protected String auditOpinion;
    @Expose
    protected Boolean auditResult;
    /**
     * Kept as epoch milliseconds so that Gson writes a plain JSON number. The Timestamp form
     * exists only inside getAuditTime and setAuditTime, which convert on each call, so the field
     * never holds a Timestamp object.
     */
    @Expose
    protected Long auditTime;
    @Expose
    protected String auditUser;
    @Expose
    protected Integer avgLightStrength;
    /**
     * Unlike the Long time fields, this update time is a String. It is never parsed or formatted,
     * and it has no defaulted accessor, so whatever text arrives in the JSON is handed back
     * unchanged.
     */
    @Expose
    protected String avgLightStrengthUpdateTime;
    @Expose
    protected Double avgVoltage;
    /**
     * Three coordinate pairs sit side by side under the baidu, gaode and gps prefixes, and each
     * pair has its own update time. Nothing in this class converts one pair to another or chooses
     * between them, so callers decide which pair to read.
     */
    @Expose
    protected Double baiduLatitude;
    @Expose
    protected Long baiduLocationUpdateTime;
    @Expose
    protected Double baiduLongitude;
    @Expose
    protected String belongProject;
    @Expose
    protected Integer channelNum;
    @Expose
    protected String channelOption;
    /**
     * The command levels city, common, community, county, device, nation, project, province, town
     * and trace share one shape: a String command, a Long expire time, a Long update time and a
     * String operator. The fields of a level are independent, and nothing here checks that an
     * expire time lies after its update time.
     */
    @Expose
    protected String cityCommand;
    @Expose
    protected Long cityCommandExpireTime;
    @Expose
    protected Long cityCommandUpdateTime;
    @Expose
    protected String cityOperator;
    /**
     * closeCommand has no expire or update time, unlike the level-specific commands, so its getter
     * and defaulted getter are plain pass-throughs.
     */
    @Expose
    protected String closeCommand;
    @Expose
    protected String commonCommand;
    @Expose
    protected Long commonCommandExpireTime;
    @Expose
    protected Long commonCommandUpdateTime;
    @Expose
    protected String commonOperator;
    @Expose
    protected String communityCommand;
    @Expose
    protected Long communityCommandExpireTime;
    @Expose
    protected Long communityCommandUpdateTime;
    @Expose
    protected String communityOperator;
    @Expose
    protected String countyCommand;
    @Expose
    protected Long countyCommandExpireTime;
    @Expose
    protected Long countyCommandUpdateTime;
    @Expose
    protected String countyOperator;
    /**
     * currentCommand, like closeCommand, has no time fields. Nothing here derives it from the
     * level commands; it holds only what Gson or setCurrentCommand put there.
     */
    @Expose
    protected String currentCommand;
    @Expose
    protected String deviceCommand;
    @Expose
    protected Long deviceCommandExpireTime;
    @Expose
    protected Long deviceCommandUpdateTime;
    @Expose
    protected String deviceDescription;
    @Expose
    protected String deviceId;
    @Expose
    protected String deviceName;
    @Expose
    protected String deviceOperator;
    @Expose
    protected String deviceSerial;
    @Expose
    protected String deviceShortName;
    @Expose
    protected String deviceType;
    @Expose
    protected Long deviceUpdateTime;
    @Expose
    protected String deviceVersion;
    @Expose
    protected Boolean doorDetectorEnable;
    @Expose
    protected String earthAddress;
    @Expose
    protected String easyGroup1;
    @Expose
    protected String easyGroup2;
    @Expose
    protected String easyGroup3;
    @Expose
    protected Boolean editable;
    @Expose
    protected Double gaodeLatitude;
    @Expose
    protected Long gaodeLocationUpdateTime;
    @Expose
    protected Double gaodeLongitude;
    @Expose
    protected Double gpsLatitude;
    @Expose
    protected Long gpsLocationUpdateTime;
    @Expose
    protected Double gpsLongitude;
    @Expose
    protected Boolean gpsSensorEnable;
    /**
     * humidity and temperature are Float. Like avgLightStrength and the phase readings, they have
     * only a plain getter, so callers must null-check before unboxing.
     */
    @Expose
    protected Float humidity;
    @Expose
    protected String iccid;
    @Expose
    protected Long initcompleteTime;
    @Expose
    protected String initcompleteUser;
    @Expose
    protected Boolean lightSensorEnable;
    @Expose
    protected Boolean mobileDataEnable;
    @Expose
    protected String nationCommand;
    @Expose
    protected Long nationCommandExpireTime;
    @Expose
    protected Long nationCommandUpdateTime;
    @Expose
    protected String nationOperator;
    @Expose
    protected String powerMeterAddress;
    @Expose
    protected Double powerMeterScale;
    @Expose
    protected String projectCommand;
    @Expose
    protected Long projectCommandExpireTime;
    @Expose
    protected Long projectCommandUpdateTime;
    @Expose
    protected String projectOperator;
    @Expose
    protected String provinceCommand;
    @Expose
    protected Long provinceCommandExpireTime;
    @Expose
    protected Long provinceCommandUpdateTime;
    @Expose
    protected String provinceOperator;
    /**
     * Held as yyyy-MM-dd text. getQualityExpire parses it into a java.sql.Date, and
     * setQualityExpire formats one back. Text from the JSON in any other layout is kept as it is,
     * so the string accessor returns it while the Date getter gives null.
     */
    @Expose
    protected String qualityExpire;
    @Expose
    protected String qualityStart;
    @Expose
    protected Long serverUpdateTime;
    @Expose
    protected Long submitTime;
    @Expose
    protected String submitUser;
    @Expose
    protected Float temperature;
    @Expose
    protected Double totalCurrent;
    @Expose
    protected Double totalPower;
    @Expose
    protected String townCommand;
    @Expose
    protected Long townCommandExpireTime;
    @Expose
    protected Long townCommandUpdateTime;
    @Expose
    protected String townOperator;
    @Expose
    protected String traceCommand;
    @Expose
    protected Long traceCommandExpireTime;
    @Expose
    protected Long traceCommandUpdateTime;
    @Expose
    protected String traceOperator;
    @Expose
    protected String voltageCurrentAddress;
    @Expose
    protected Boolean voltageCurrentEnable;
    @Expose
    protected String workStatus;
    /**
     * Primitive, so it is never null and has no defaulted accessor, and a key missing from the
     * JSON leaves it false. Because Gson uses the field name, the JSON key is isOnline, while the
     * Java accessors are isOnline() and setOnline().
     */
    @Expose
    protected boolean isOnline;
    /**
     * Each phase field name starts with a lowercase letter followed by an uppercase one, which is
     * why the accessors read getaPhaseVoltage and setaPhaseVoltage. Their setters return this so
     * several readings can be set in one chained expression.
     */
    @Expose
    protected Double aPhaseVoltage;
    @Expose
    protected Double aPhaseCurrent;
    @Expose
    protected Double bPhaseVoltage;
    @Expose
    protected Double bPhaseCurrent;
    @Expose
    protected Double cPhaseVoltage;
    @Expose
    protected Double cPhaseCurrent;
    @Expose
    protected Boolean wifiDataEnable;

    /**
     * Gson calls this constructor when deserializing. Fields therefore start at their Java
     * defaults until a JSON key or a setter replaces them.
     */
    public UnderDeviceJson() {
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    /**
     * Only null falls back to defaultValue; an empty string is returned as it is, unlike in
     * getDeviceName_2String. With auditOpinion null and defaultValue "-", the result is "-".
     */
    public String getAuditOpinion_2String(String defaultValue) {
        if (auditOpinion != null) {
            return auditOpinion;
        } else {
            return defaultValue;
        }
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString yields "true" or "false", so a set value never produces defaultValue. Only
     * null does: with null and "unknown" the result is "unknown".
     */
    public String getAuditResult_2String(String defaultValue) {
        if (auditResult != null) {
            return auditResult.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * The null check must come first, because auto-unboxing a null Boolean throws
     * NullPointerException. A set value is returned as its primitive, ignoring defaultValue.
     */
    public boolean getAuditResult_2boolean(boolean defaultValue) {
        if (auditResult != null) {
            return auditResult;
        } else {
            return defaultValue;
        }
    }

    /**
     * Builds a new Timestamp from the stored milliseconds on each call, so changing the returned
     * object leaves auditTime untouched, and null stays null. For a stored value of 1500, the
     * Timestamp's getNanos is 500000000.
     */
    public Timestamp getAuditTime() {
        return (auditTime == null) ? null : new Timestamp(auditTime);
    }

    /**
     * Formats in the default time zone and locale, so the same instant prints differently on
     * devices in different zones. The pattern keeps milliseconds, so 1500 ms past the epoch ends
     * in :01.500. A fresh SimpleDateFormat is made per call because that class keeps mutable
     * parsing state, and one instance shared across threads could mix results.
     */
    public String getAuditTime_2String(String defaultValue) {
        if (auditTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime));
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the raw epoch milliseconds, which do not depend on time zone, or defaultValue when
     * unset. A caller passing 0 cannot tell an unset time from one exactly at the epoch.
     */
    public long getAuditTime_2long(long defaultValue) {
        if (auditTime != null) {
            return auditTime;
        } else {
            return defaultValue;
        }
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultValue) {
        if (auditUser != null) {
            return auditUser;
        } else {
            return defaultValue;
        }
    }

    /**
     * There is no _2String or _2int variant for this field, so null reaches the caller unchanged.
     */
    public Integer getAvgLightStrength() {
        return avgLightStrength;
    }

    /**
     * Returns the stored text without parsing it, so its format is whatever the JSON supplied.
     */
    public String getAvgLightStrengthUpdateTime() {
        return avgLightStrengthUpdateTime;
    }

    public Double getAvgVoltage() {
        return avgVoltage;
    }

    /**
     * Double.toString renders 220.0 as "220.0", and switches to exponent form for large or small
     * magnitudes, for example "1.0E7" for ten million. Callers that need fixed decimals must
     * format the value themselves.
     */
    public String getAvgVoltage_2String(String defaultValue) {
        if (avgVoltage != null) {
            return avgVoltage.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes the stored Double after the null check and returns it as a double with no narrowing,
     * so 3.3 comes back as 3.3. With avgVoltage null and defaultValue -1, the result is -1.
     */
    public double getAvgVoltage_2float(double defaultValue) {
        if (avgVoltage != null) {
            return avgVoltage;
        } else {
            return defaultValue;
        }
    }

    public Double getBaiduLatitude() {
        return baiduLatitude;
    }

    /**
     * Produces the full Double.toString digits, for example "39.915" for 39.915. No rounding is
     * applied, so long binary fractions print all their digits.
     */
    public String getBaiduLatitude_2String(String defaultValue) {
        if (baiduLatitude != null) {
            return baiduLatitude.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * An unset latitude returns defaultValue, so a default of 0.0 makes an unset point look like
     * one on the equator. Use getBaiduLatitude and test for null when the two must be told apart.
     */
    public double getBaiduLatitude_2double(double defaultValue) {
        if (baiduLatitude != null) {
            return baiduLatitude;
        } else {
            return defaultValue;
        }
    }

    /**
     * Converts the baidu update time on its own terms. Each coordinate source keeps a separate
     * update time, so the three location times can disagree.
     */
    public Timestamp getBaiduLocationUpdateTime() {
        return (baiduLocationUpdateTime == null) ? null : new Timestamp(baiduLocationUpdateTime);
    }

    public String getBaiduLocationUpdateTime_2String(String defaultValue) {
        if (baiduLocationUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(baiduLocationUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getBaiduLocationUpdateTime_2long(long defaultValue) {
        if (baiduLocationUpdateTime != null) {
            return baiduLocationUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public Double getBaiduLongitude() {
        return baiduLongitude;
    }

    public String getBaiduLongitude_2String(String defaultValue) {
        if (baiduLongitude != null) {
            return baiduLongitude.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Same unboxing as the latitude accessor. An unset longitude and a set latitude can coexist,
     * because each coordinate is set separately.
     */
    public double getBaiduLongitude_2double(double defaultValue) {
        if (baiduLongitude != null) {
            return baiduLongitude;
        } else {
            return defaultValue;
        }
    }

    public String getBelongProject() {
        return belongProject;
    }

    /**
     * Null-only fallback; any non-null text, including "", is returned unchanged.
     */
    public String getBelongProject_2String(String defaultValue) {
        if (belongProject != null) {
            return belongProject;
        } else {
            return defaultValue;
        }
    }

    public Integer getChannelNum() {
        return channelNum;
    }

    /**
     * Integer.toString renders 8 as "8". A null channelNum returns defaultValue, whatever that
     * string is.
     */
    public String getChannelNum_2String(String defaultValue) {
        if (channelNum != null) {
            return channelNum.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes channelNum. With channelNum null and defaultValue 1, the result is 1; with
     * channelNum 0, the result is 0 even if defaultValue is 1.
     */
    public int getChannelNum_2int(int defaultValue) {
        if (channelNum != null) {
            return channelNum;
        } else {
            return defaultValue;
        }
    }

    public String getChannelOption() {
        return channelOption;
    }

    public String getChannelOption_2String(String defaultValue) {
        if (channelOption != null) {
            return channelOption;
        } else {
            return defaultValue;
        }
    }

    public String getCityCommand() {
        return cityCommand;
    }

    /**
     * Only converts the stored instant. Nothing compares it with the current time, so
     * getCityCommand still returns a command whose expire time has passed.
     */
    public Timestamp getCityCommandExpireTime() {
        return (cityCommandExpireTime == null) ? null : new Timestamp(cityCommandExpireTime);
    }

    public String getCityCommandExpireTime_2String(String defaultValue) {
        if (cityCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(cityCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getCityCommandExpireTime_2long(long defaultValue) {
        if (cityCommandExpireTime != null) {
            return cityCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * Independent of cityCommandExpireTime. Each is stored exactly as set, and neither is computed
     * from the other or from the command text.
     */
    public Timestamp getCityCommandUpdateTime() {
        return (cityCommandUpdateTime == null) ? null : new Timestamp(cityCommandUpdateTime);
    }

    /**
     * Uses the same millisecond pattern as the other time formatters, so strings from different
     * fields can be compared as text only when they come from one time zone.
     */
    public String getCityCommandUpdateTime_2String(String defaultValue) {
        if (cityCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(cityCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getCityCommandUpdateTime_2long(long defaultValue) {
        if (cityCommandUpdateTime != null) {
            return cityCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * Falls back only on null. An empty command string is returned, not defaultValue.
     */
    public String getCityCommand_2String(String defaultValue) {
        if (cityCommand != null) {
            return cityCommand;
        } else {
            return defaultValue;
        }
    }

    public String getCityOperator() {
        return cityOperator;
    }

    public String getCityOperator_2String(String defaultValue) {
        if (cityOperator != null) {
            return cityOperator;
        } else {
            return defaultValue;
        }
    }

    public String getCloseCommand() {
        return closeCommand;
    }

    public String getCloseCommand_2String(String defaultValue) {
        if (closeCommand != null) {
            return closeCommand;
        } else {
            return defaultValue;
        }
    }

    public String getCommonCommand() {
        return commonCommand;
    }

    public Timestamp getCommonCommandExpireTime() {
        return (commonCommandExpireTime == null) ? null : new Timestamp(commonCommandExpireTime);
    }

    /**
     * A fresh formatter per call means the output follows the default time zone in effect at call
     * time; changing that zone while the app runs changes what later calls print.
     */
    public String getCommonCommandExpireTime_2String(String defaultValue) {
        if (commonCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(commonCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getCommonCommandExpireTime_2long(long defaultValue) {
        if (commonCommandExpireTime != null) {
            return commonCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * A stored update time of 0 is a real value here: it converts to the epoch instant rather than
     * to null, since only a null field yields null.
     */
    public Timestamp getCommonCommandUpdateTime() {
        return (commonCommandUpdateTime == null) ? null : new Timestamp(commonCommandUpdateTime);
    }

    public String getCommonCommandUpdateTime_2String(String defaultValue) {
        if (commonCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(commonCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getCommonCommandUpdateTime_2long(long defaultValue) {
        if (commonCommandUpdateTime != null) {
            return commonCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getCommonCommand_2String(String defaultValue) {
        if (commonCommand != null) {
            return commonCommand;
        } else {
            return defaultValue;
        }
    }

    public String getCommonOperator() {
        return commonOperator;
    }

    public String getCommonOperator_2String(String defaultValue) {
        if (commonOperator != null) {
            return commonOperator;
        } else {
            return defaultValue;
        }
    }

    public String getCommunityCommand() {
        return communityCommand;
    }

    /**
     * Returns null when the community expire time is unset. Otherwise it is a new Timestamp per
     * call, so the caller can keep or modify it freely.
     */
    public Timestamp getCommunityCommandExpireTime() {
        return (communityCommandExpireTime == null) ? null : new Timestamp(communityCommandExpireTime);
    }

    public String getCommunityCommandExpireTime_2String(String defaultValue) {
        if (communityCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(communityCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getCommunityCommandExpireTime_2long(long defaultValue) {
        if (communityCommandExpireTime != null) {
            return communityCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getCommunityCommandUpdateTime() {
        return (communityCommandUpdateTime == null) ? null : new Timestamp(communityCommandUpdateTime);
    }

    public String getCommunityCommandUpdateTime_2String(String defaultValue) {
        if (communityCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(communityCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the stored milliseconds or defaultValue. Negative values, instants before the epoch,
     * pass through unchanged.
     */
    public long getCommunityCommandUpdateTime_2long(long defaultValue) {
        if (communityCommandUpdateTime != null) {
            return communityCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getCommunityCommand_2String(String defaultValue) {
        if (communityCommand != null) {
            return communityCommand;
        } else {
            return defaultValue;
        }
    }

    public String getCommunityOperator() {
        return communityOperator;
    }

    public String getCommunityOperator_2String(String defaultValue) {
        if (communityOperator != null) {
            return communityOperator;
        } else {
            return defaultValue;
        }
    }

    public String getCountyCommand() {
        return countyCommand;
    }

    public Timestamp getCountyCommandExpireTime() {
        return (countyCommandExpireTime == null) ? null : new Timestamp(countyCommandExpireTime);
    }

    /**
     * Formatting a stored negative millisecond count still works and yields a time before the
     * epoch in the default zone; no range check is made.
     */
    public String getCountyCommandExpireTime_2String(String defaultValue) {
        if (countyCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(countyCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getCountyCommandExpireTime_2long(long defaultValue) {
        if (countyCommandExpireTime != null) {
            return countyCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getCountyCommandUpdateTime() {
        return (countyCommandUpdateTime == null) ? null : new Timestamp(countyCommandUpdateTime);
    }

    public String getCountyCommandUpdateTime_2String(String defaultValue) {
        if (countyCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(countyCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getCountyCommandUpdateTime_2long(long defaultValue) {
        if (countyCommandUpdateTime != null) {
            return countyCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getCountyCommand_2String(String defaultValue) {
        if (countyCommand != null) {
            return countyCommand;
        } else {
            return defaultValue;
        }
    }

    public String getCountyOperator() {
        return countyOperator;
    }

    public String getCountyOperator_2String(String defaultValue) {
        if (countyOperator != null) {
            return countyOperator;
        } else {
            return defaultValue;
        }
    }

    public String getCurrentCommand() {
        return currentCommand;
    }

    public String getCurrentCommand_2String(String defaultValue) {
        if (currentCommand != null) {
            return currentCommand;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the device-level command text as stored, with no reference to its expire or update
     * time.
     */
    public String getDeviceCommand() {
        return deviceCommand;
    }

    public Timestamp getDeviceCommandExpireTime() {
        return (deviceCommandExpireTime == null) ? null : new Timestamp(deviceCommandExpireTime);
    }

    public String getDeviceCommandExpireTime_2String(String defaultValue) {
        if (deviceCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(deviceCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    /**
     * With deviceCommandExpireTime null and defaultValue Long.MAX_VALUE, the result is
     * Long.MAX_VALUE, which a caller can use so that an unset expiry compares as never reached.
     */
    public long getDeviceCommandExpireTime_2long(long defaultValue) {
        if (deviceCommandExpireTime != null) {
            return deviceCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getDeviceCommandUpdateTime() {
        return (deviceCommandUpdateTime == null) ? null : new Timestamp(deviceCommandUpdateTime);
    }

    public String getDeviceCommandUpdateTime_2String(String defaultValue) {
        if (deviceCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(deviceCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getDeviceCommandUpdateTime_2long(long defaultValue) {
        if (deviceCommandUpdateTime != null) {
            return deviceCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceCommand_2String(String defaultValue) {
        if (deviceCommand != null) {
            return deviceCommand;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getDeviceDescription_2String(String defaultValue) {
        if (deviceDescription != null) {
            return deviceDescription;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Falls back only on null; the id is not trimmed or validated.
     */
    public String getDeviceId_2String(String defaultValue) {
        if (deviceId != null) {
            return deviceId;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Unlike the other _2String accessors, this one falls back on the empty string as well as on
     * null, through TextUtils.isEmpty. For example, deviceName "" with defaultValue "Device"
     * returns "Device". TextUtils is an Android framework class, so this method needs it present
     * at run time.
     */
    public String getDeviceName_2String(String defaultValue) {
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceOperator() {
        return deviceOperator;
    }

    public String getDeviceOperator_2String(String defaultValue) {
        if (deviceOperator != null) {
            return deviceOperator;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * Returns the serial as stored or defaultValue when null; no formatting or case change is
     * applied.
     */
    public String getDeviceSerial_2String(String defaultValue) {
        if (deviceSerial != null) {
            return deviceSerial;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceShortName() {
        return deviceShortName;
    }

    public String getDeviceShortName_2String(String defaultValue) {
        if (deviceShortName != null) {
            return deviceShortName;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceType_2String(String defaultValue) {
        if (deviceType != null) {
            return deviceType;
        } else {
            return defaultValue;
        }
    }

    /**
     * deviceUpdateTime is separate from serverUpdateTime and from every command update time. Each
     * getter reads only its own field.
     */
    public Timestamp getDeviceUpdateTime() {
        return (deviceUpdateTime == null) ? null : new Timestamp(deviceUpdateTime);
    }

    public String getDeviceUpdateTime_2String(String defaultValue) {
        if (deviceUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(deviceUpdateTime));
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes deviceUpdateTime, or returns defaultValue when unset; it never throws.
     */
    public long getDeviceUpdateTime_2long(long defaultValue) {
        if (deviceUpdateTime != null) {
            return deviceUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceVersion_2String(String defaultValue) {
        if (deviceVersion != null) {
            return deviceVersion;
        } else {
            return defaultValue;
        }
    }

    public Boolean getDoorDetectorEnable() {
        return doorDetectorEnable;
    }

    /**
     * "true" or "false" for a set flag. A null flag gives defaultValue, which need not be one of
     * those two strings.
     */
    public String getDoorDetectorEnable_2String(String defaultValue) {
        if (doorDetectorEnable != null) {
            return doorDetectorEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * With doorDetectorEnable null and defaultValue false, the result is false, which looks the
     * same as an explicit false; use getDoorDetectorEnable to tell them apart.
     */
    public boolean getDoorDetectorEnable_2boolean(boolean defaultValue) {
        if (doorDetectorEnable != null) {
            return doorDetectorEnable;
        } else {
            return defaultValue;
        }
    }

    public String getEarthAddress() {
        return earthAddress;
    }

    /**
     * Null-only fallback on the stored text, with no parsing of its contents.
     */
    public String getEarthAddress_2String(String defaultValue) {
        if (earthAddress != null) {
            return earthAddress;
        } else {
            return defaultValue;
        }
    }

    public String getEasyGroup1() {
        return easyGroup1;
    }

    /**
     * The three easyGroup fields are independent strings with identical null-only fallback, and
     * nothing links or orders them.
     */
    public String getEasyGroup1_2String(String defaultValue) {
        if (easyGroup1 != null) {
            return easyGroup1;
        } else {
            return defaultValue;
        }
    }

    public String getEasyGroup2() {
        return easyGroup2;
    }

    public String getEasyGroup2_2String(String defaultValue) {
        if (easyGroup2 != null) {
            return easyGroup2;
        } else {
            return defaultValue;
        }
    }

    public String getEasyGroup3() {
        return easyGroup3;
    }

    public String getEasyGroup3_2String(String defaultValue) {
        if (easyGroup3 != null) {
            return easyGroup3;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the flag as stored. Nothing in this class consults it, so every setter changes its
     * field whatever editable holds.
     */
    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultValue) {
        if (editable != null) {
            return editable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes editable after the null check; a null flag returns defaultValue.
     */
    public boolean getEditable_2boolean(boolean defaultValue) {
        if (editable != null) {
            return editable;
        } else {
            return defaultValue;
        }
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude;
    }

    public String getGaodeLatitude_2String(String defaultValue) {
        if (gaodeLatitude != null) {
            return gaodeLatitude.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Same rule as the other coordinate accessors: only null triggers defaultValue, and 0.0 is
     * returned as a real value.
     */
    public double getGaodeLatitude_2double(double defaultValue) {
        if (gaodeLatitude != null) {
            return gaodeLatitude;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getGaodeLocationUpdateTime() {
        return (gaodeLocationUpdateTime == null) ? null : new Timestamp(gaodeLocationUpdateTime);
    }

    /**
     * Formats the gaode update time in the default zone with milliseconds, like the other time
     * formatters.
     */
    public String getGaodeLocationUpdateTime_2String(String defaultValue) {
        if (gaodeLocationUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(gaodeLocationUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getGaodeLocationUpdateTime_2long(long defaultValue) {
        if (gaodeLocationUpdateTime != null) {
            return gaodeLocationUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getGaodeLongitude_2String(String defaultValue) {
        if (gaodeLongitude != null) {
            return gaodeLongitude.toString();
        } else {
            return defaultValue;
        }
    }

    public double getGaodeLongitude_2double(double defaultValue) {
        if (gaodeLongitude != null) {
            return gaodeLongitude;
        } else {
            return defaultValue;
        }
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    public String getGpsLatitude_2String(String defaultValue) {
        if (gpsLatitude != null) {
            return gpsLatitude.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the GPS latitude unboxed, or defaultValue when unset. Note that the gps pair and its
     * update time are stored independently of the other two pairs.
     */
    public double getGpsLatitude_2double(double defaultValue) {
        if (gpsLatitude != null) {
            return gpsLatitude;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getGpsLocationUpdateTime() {
        return (gpsLocationUpdateTime == null) ? null : new Timestamp(gpsLocationUpdateTime);
    }

    public String getGpsLocationUpdateTime_2String(String defaultValue) {
        if (gpsLocationUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(gpsLocationUpdateTime));
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes gpsLocationUpdateTime or returns defaultValue; no conversion between time zones is
     * involved, because the value is raw milliseconds.
     */
    public long getGpsLocationUpdateTime_2long(long defaultValue) {
        if (gpsLocationUpdateTime != null) {
            return gpsLocationUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsLongitude_2String(String defaultValue) {
        if (gpsLongitude != null) {
            return gpsLongitude.toString();
        } else {
            return defaultValue;
        }
    }

    public double getGpsLongitude_2double(double defaultValue) {
        if (gpsLongitude != null) {
            return gpsLongitude;
        } else {
            return defaultValue;
        }
    }

    public Boolean getGpsSensorEnable() {
        return gpsSensorEnable;
    }

    public String getGpsSensorEnable_2String(String defaultValue) {
        if (gpsSensorEnable != null) {
            return gpsSensorEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * gpsSensorEnable null and defaultValue true gives true; only a stored false returns false.
     */
    public boolean getGpsSensorEnable_2boolean(boolean defaultValue) {
        if (gpsSensorEnable != null) {
            return gpsSensorEnable;
        } else {
            return defaultValue;
        }
    }

    /**
     * Float with no defaulted variant, so unboxing a null result in calling code throws
     * NullPointerException.
     */
    public Float getHumidity() {
        return humidity;
    }

    public String getIccid() {
        return iccid;
    }

    /**
     * Returns the stored iccid text or defaultValue; the text is not checked for length or digits.
     */
    public String getIccid_2String(String defaultValue) {
        if (iccid != null) {
            return iccid;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns null when initcompleteTime is unset, else a new Timestamp built from its
     * milliseconds.
     */
    public Timestamp getInitcompleteTime() {
        return (initcompleteTime == null) ? null : new Timestamp(initcompleteTime);
    }

    public String getInitcompleteTime_2String(String defaultValue) {
        if (initcompleteTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(initcompleteTime));
        } else {
            return defaultValue;
        }
    }

    public long getInitcompleteTime_2long(long defaultValue) {
        if (initcompleteTime != null) {
            return initcompleteTime;
        } else {
            return defaultValue;
        }
    }

    public String getInitcompleteUser() {
        return initcompleteUser;
    }

    public String getInitcompleteUser_2String(String defaultValue) {
        if (initcompleteUser != null) {
            return initcompleteUser;
        } else {
            return defaultValue;
        }
    }

    public Boolean getLightSensorEnable() {
        return lightSensorEnable;
    }

    public String getLightSensorEnable_2String(String defaultValue) {
        if (lightSensorEnable != null) {
            return lightSensorEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes lightSensorEnable after testing for null, so an unset flag returns defaultValue
     * rather than throwing.
     */
    public boolean getLightSensorEnable_2boolean(boolean defaultValue) {
        if (lightSensorEnable != null) {
            return lightSensorEnable;
        } else {
            return defaultValue;
        }
    }

    public Boolean getMobileDataEnable() {
        return mobileDataEnable;
    }

    public String getMobileDataEnable_2String(String defaultValue) {
        if (mobileDataEnable != null) {
            return mobileDataEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * With mobileDataEnable null, the result is defaultValue, so true and false defaults give
     * different answers for the same unset field.
     */
    public boolean getMobileDataEnable_2boolean(boolean defaultValue) {
        if (mobileDataEnable != null) {
            return mobileDataEnable;
        } else {
            return defaultValue;
        }
    }

    public String getNationCommand() {
        return nationCommand;
    }

    /**
     * Converts the nation-level expire time only; the nation command and operator are read through
     * their own getters.
     */
    public Timestamp getNationCommandExpireTime() {
        return (nationCommandExpireTime == null) ? null : new Timestamp(nationCommandExpireTime);
    }

    public String getNationCommandExpireTime_2String(String defaultValue) {
        if (nationCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(nationCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getNationCommandExpireTime_2long(long defaultValue) {
        if (nationCommandExpireTime != null) {
            return nationCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getNationCommandUpdateTime() {
        return (nationCommandUpdateTime == null) ? null : new Timestamp(nationCommandUpdateTime);
    }

    public String getNationCommandUpdateTime_2String(String defaultValue) {
        if (nationCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(nationCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getNationCommandUpdateTime_2long(long defaultValue) {
        if (nationCommandUpdateTime != null) {
            return nationCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * Falls back only when nationCommand is null.
     */
    public String getNationCommand_2String(String defaultValue) {
        if (nationCommand != null) {
            return nationCommand;
        } else {
            return defaultValue;
        }
    }

    public String getNationOperator() {
        return nationOperator;
    }

    public String getNationOperator_2String(String defaultValue) {
        if (nationOperator != null) {
            return nationOperator;
        } else {
            return defaultValue;
        }
    }

    public String getPowerMeterAddress() {
        return powerMeterAddress;
    }

    public String getPowerMeterAddress_2String(String defaultValue) {
        if (powerMeterAddress != null) {
            return powerMeterAddress;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the stored scale as is; nothing here applies it to totalPower, totalCurrent or any
     * other reading.
     */
    public Double getPowerMeterScale() {
        return powerMeterScale;
    }

    public String getPowerMeterScale_2String(String defaultValue) {
        if (powerMeterScale != null) {
            return powerMeterScale.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes powerMeterScale. A defaultValue of 1.0 lets callers multiply by the result without
     * changing the reading when no scale is set.
     */
    public double getPowerMeterScale_2double(double defaultValue) {
        if (powerMeterScale != null) {
            return powerMeterScale;
        } else {
            return defaultValue;
        }
    }

    public String getProjectCommand() {
        return projectCommand;
    }

    /**
     * Same conversion as the other command expire times, applied to the project level.
     */
    public Timestamp getProjectCommandExpireTime() {
        return (projectCommandExpireTime == null) ? null : new Timestamp(projectCommandExpireTime);
    }

    public String getProjectCommandExpireTime_2String(String defaultValue) {
        if (projectCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(projectCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getProjectCommandExpireTime_2long(long defaultValue) {
        if (projectCommandExpireTime != null) {
            return projectCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getProjectCommandUpdateTime() {
        return (projectCommandUpdateTime == null) ? null : new Timestamp(projectCommandUpdateTime);
    }

    public String getProjectCommandUpdateTime_2String(String defaultValue) {
        if (projectCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(projectCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getProjectCommandUpdateTime_2long(long defaultValue) {
        if (projectCommandUpdateTime != null) {
            return projectCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getProjectCommand_2String(String defaultValue) {
        if (projectCommand != null) {
            return projectCommand;
        } else {
            return defaultValue;
        }
    }

    public String getProjectOperator() {
        return projectOperator;
    }

    public String getProjectOperator_2String(String defaultValue) {
        if (projectOperator != null) {
            return projectOperator;
        } else {
            return defaultValue;
        }
    }

    public String getProvinceCommand() {
        return provinceCommand;
    }

    public Timestamp getProvinceCommandExpireTime() {
        return (provinceCommandExpireTime == null) ? null : new Timestamp(provinceCommandExpireTime);
    }

    /**
     * Prints the province expire time with millisecond precision in the default time zone, or
     * returns defaultValue when unset.
     */
    public String getProvinceCommandExpireTime_2String(String defaultValue) {
        if (provinceCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(provinceCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getProvinceCommandExpireTime_2long(long defaultValue) {
        if (provinceCommandExpireTime != null) {
            return provinceCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getProvinceCommandUpdateTime() {
        return (provinceCommandUpdateTime == null) ? null : new Timestamp(provinceCommandUpdateTime);
    }

    public String getProvinceCommandUpdateTime_2String(String defaultValue) {
        if (provinceCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(provinceCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getProvinceCommandUpdateTime_2long(long defaultValue) {
        if (provinceCommandUpdateTime != null) {
            return provinceCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public String getProvinceCommand_2String(String defaultValue) {
        if (provinceCommand != null) {
            return provinceCommand;
        } else {
            return defaultValue;
        }
    }

    public String getProvinceOperator() {
        return provinceOperator;
    }

    public String getProvinceOperator_2String(String defaultValue) {
        if (provinceOperator != null) {
            return provinceOperator;
        } else {
            return defaultValue;
        }
    }

    /**
     * Parses the stored text with a fresh yyyy-MM-dd SimpleDateFormat in the default zone, giving
     * local midnight of that day as a java.sql.Date. Every exception is caught and returned as
     * null, including the one raised when the field is null, so a missing string and a malformed
     * one look alike. DateFormat.parse(String) need not consume the whole string, so text after a
     * leading date match is ignored. The default lenient mode rolls an out-of-range month or day
     * over instead of failing.
     */
    public Date getQualityExpire() {
        try {
            return new Date(new SimpleDateFormat("yyyy-MM-dd").parse(qualityExpire).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the raw stored text, not a reformatted date, so a string the Date getter rejects
     * still comes back here unchanged.
     */
    public String getQualityExpire_2String(String defaultValue) {
        if (qualityExpire != null) {
            return qualityExpire;
        } else {
            return defaultValue;
        }
    }

    /**
     * Parses in the same way and with the same null-on-exception rule as getQualityExpire. Nothing
     * checks that the start comes before the expiry.
     */
    public Date getQualityStart() {
        try {
            return new Date(new SimpleDateFormat("yyyy-MM-dd").parse(qualityStart).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    public String getQualityStart_2String(String defaultValue) {
        if (qualityStart != null) {
            return qualityStart;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns null when the server update time is unset, otherwise a new Timestamp for its
     * milliseconds.
     */
    public Timestamp getServerUpdateTime() {
        return (serverUpdateTime == null) ? null : new Timestamp(serverUpdateTime);
    }

    public String getServerUpdateTime_2String(String defaultValue) {
        if (serverUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(serverUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getServerUpdateTime_2long(long defaultValue) {
        if (serverUpdateTime != null) {
            return serverUpdateTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getSubmitTime() {
        return (submitTime == null) ? null : new Timestamp(submitTime);
    }

    /**
     * Formats submitTime in the default zone; an unset value returns defaultValue without creating
     * a formatter.
     */
    public String getSubmitTime_2String(String defaultValue) {
        if (submitTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime));
        } else {
            return defaultValue;
        }
    }

    public long getSubmitTime_2long(long defaultValue) {
        if (submitTime != null) {
            return submitTime;
        } else {
            return defaultValue;
        }
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String defaultValue) {
        if (submitUser != null) {
            return submitUser;
        } else {
            return defaultValue;
        }
    }

    /**
     * Float with no defaulted variant, passed through as stored, including null.
     */
    public Float getTemperature() {
        return temperature;
    }

    public Double getTotalCurrent() {
        return totalCurrent;
    }

    /**
     * Uses Double.toString, so a current of 0.5 prints as "0.5" and an unset one gives
     * defaultValue.
     */
    public String getTotalCurrent_2String(String defaultValue) {
        if (totalCurrent != null) {
            return totalCurrent.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the stored double unboxed with no narrowing, or defaultValue when totalCurrent is
     * null.
     */
    public double getTotalCurrent_2float(double defaultValue) {
        if (totalCurrent != null) {
            return totalCurrent;
        } else {
            return defaultValue;
        }
    }

    public Double getTotalPower() {
        return totalPower;
    }

    public String getTotalPower_2String(String defaultValue) {
        if (totalPower != null) {
            return totalPower.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes totalPower. Nothing here relates it to totalCurrent or avgVoltage; each is stored as
     * received.
     */
    public double getTotalPower_2double(double defaultValue) {
        if (totalPower != null) {
            return totalPower;
        } else {
            return defaultValue;
        }
    }

    public String getTownCommand() {
        return townCommand;
    }

    /**
     * Town-level expire time, converted the same way as the other levels; null stays null.
     */
    public Timestamp getTownCommandExpireTime() {
        return (townCommandExpireTime == null) ? null : new Timestamp(townCommandExpireTime);
    }

    public String getTownCommandExpireTime_2String(String defaultValue) {
        if (townCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(townCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getTownCommandExpireTime_2long(long defaultValue) {
        if (townCommandExpireTime != null) {
            return townCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getTownCommandUpdateTime() {
        return (townCommandUpdateTime == null) ? null : new Timestamp(townCommandUpdateTime);
    }

    public String getTownCommandUpdateTime_2String(String defaultValue) {
        if (townCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(townCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getTownCommandUpdateTime_2long(long defaultValue) {
        if (townCommandUpdateTime != null) {
            return townCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * Null-only fallback for the town command text.
     */
    public String getTownCommand_2String(String defaultValue) {
        if (townCommand != null) {
            return townCommand;
        } else {
            return defaultValue;
        }
    }

    public String getTownOperator() {
        return townOperator;
    }

    public String getTownOperator_2String(String defaultValue) {
        if (townOperator != null) {
            return townOperator;
        } else {
            return defaultValue;
        }
    }

    public String getTraceCommand() {
        return traceCommand;
    }

    /**
     * Trace-level expire time as a new Timestamp, or null when unset.
     */
    public Timestamp getTraceCommandExpireTime() {
        return (traceCommandExpireTime == null) ? null : new Timestamp(traceCommandExpireTime);
    }

    public String getTraceCommandExpireTime_2String(String defaultValue) {
        if (traceCommandExpireTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(traceCommandExpireTime));
        } else {
            return defaultValue;
        }
    }

    public long getTraceCommandExpireTime_2long(long defaultValue) {
        if (traceCommandExpireTime != null) {
            return traceCommandExpireTime;
        } else {
            return defaultValue;
        }
    }

    public Timestamp getTraceCommandUpdateTime() {
        return (traceCommandUpdateTime == null) ? null : new Timestamp(traceCommandUpdateTime);
    }

    public String getTraceCommandUpdateTime_2String(String defaultValue) {
        if (traceCommandUpdateTime != null) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(traceCommandUpdateTime));
        } else {
            return defaultValue;
        }
    }

    public long getTraceCommandUpdateTime_2long(long defaultValue) {
        if (traceCommandUpdateTime != null) {
            return traceCommandUpdateTime;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns traceCommand, or defaultValue only when it is null.
     */
    public String getTraceCommand_2String(String defaultValue) {
        if (traceCommand != null) {
            return traceCommand;
        } else {
            return defaultValue;
        }
    }

    public String getTraceOperator() {
        return traceOperator;
    }

    public String getTraceOperator_2String(String defaultValue) {
        if (traceOperator != null) {
            return traceOperator;
        } else {
            return defaultValue;
        }
    }

    public String getVoltageCurrentAddress() {
        return voltageCurrentAddress;
    }

    /**
     * Null-only fallback; the address text is not parsed.
     */
    public String getVoltageCurrentAddress_2String(String defaultValue) {
        if (voltageCurrentAddress != null) {
            return voltageCurrentAddress;
        } else {
            return defaultValue;
        }
    }

    public Boolean getVoltageCurrentEnable() {
        return voltageCurrentEnable;
    }

    public String getVoltageCurrentEnable_2String(String defaultValue) {
        if (voltageCurrentEnable != null) {
            return voltageCurrentEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * Unboxes voltageCurrentEnable after the null check; an unset flag returns defaultValue.
     */
    public boolean getVoltageCurrentEnable_2boolean(boolean defaultValue) {
        if (voltageCurrentEnable != null) {
            return voltageCurrentEnable;
        } else {
            return defaultValue;
        }
    }

    public Boolean getWifiDataEnable() {
        return wifiDataEnable;
    }

    public String getWifiDataEnable_2String(String defaultValue) {
        if (wifiDataEnable != null) {
            return wifiDataEnable.toString();
        } else {
            return defaultValue;
        }
    }

    /**
     * With wifiDataEnable null and defaultValue false, the result is false; the boxed getter
     * distinguishes an unset flag from an explicit false.
     */
    public boolean getWifiDataEnable_2boolean(boolean defaultValue) {
        if (wifiDataEnable != null) {
            return wifiDataEnable;
        } else {
            return defaultValue;
        }
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Returns workStatus as stored; no set of allowed values is enforced here.
     */
    public String getWorkStatus_2String(String defaultValue) {
        if (workStatus != null) {
            return workStatus;
        } else {
            return defaultValue;
        }
    }

    /**
     * Named after the field, so tools following JavaBeans naming see a boolean property called
     * online. Gson still uses the isOnline key, because it reads the field and not this method.
     */
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * The phase getters return the boxed reading as stored, possibly null, and there are no
     * defaulted variants for them.
     */
    public Double getaPhaseVoltage() {
        return aPhaseVoltage;
    }

    public Double getaPhaseCurrent() {
        return aPhaseCurrent;
    }

    public Double getbPhaseVoltage() {
        return bPhaseVoltage;
    }

    public Double getbPhaseCurrent() {
        return bPhaseCurrent;
    }

    public Double getcPhaseVoltage() {
        return cPhaseVoltage;
    }

    public Double getcPhaseCurrent() {
        return cPhaseCurrent;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Stores only getTime(), the millisecond count, so a Timestamp's nanos below one millisecond
     * are dropped. For example, nanos of 123456789 keep 123 ms and lose the rest. Passing null
     * clears the field, after which the _2 getters fall back to their defaults.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = (auditTime == null) ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setAvgLightStrength(Integer avgLightStrength) {
        this.avgLightStrength = avgLightStrength;
    }

    /**
     * Stores the text as given; no format is enforced, so getAvgLightStrengthUpdateTime returns
     * exactly this string.
     */
    public void setAvgLightStrengthUpdateTime(String avgLightStrengthUpdateTime) {
        this.avgLightStrengthUpdateTime = avgLightStrengthUpdateTime;
    }

    public void setAvgVoltage(Double avgVoltage) {
        this.avgVoltage = avgVoltage;
    }

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    /**
     * Converts the Timestamp to milliseconds for storage, or stores null. The Timestamp passed in
     * is not kept, so later changes to it have no effect here.
     */
    public void setBaiduLocationUpdateTime(Timestamp baiduLocationUpdateTime) {
        this.baiduLocationUpdateTime = (baiduLocationUpdateTime == null) ? null : baiduLocationUpdateTime.getTime();
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setBelongProject(String belongProject) {
        this.belongProject = belongProject;
    }

    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }

    public void setChannelOption(String channelOption) {
        this.channelOption = channelOption;
    }

    public void setCityCommand(String cityCommand) {
        this.cityCommand = cityCommand;
    }

    /**
     * The value is checked neither against cityCommandUpdateTime nor against the current time. Any
     * instant, even one before the epoch, is stored as its millisecond count.
     */
    public void setCityCommandExpireTime(Timestamp cityCommandExpireTime) {
        this.cityCommandExpireTime = (cityCommandExpireTime == null) ? null : cityCommandExpireTime.getTime();
    }

    /**
     * Setting the update time leaves cityCommandExpireTime unchanged; callers that refresh a
     * command must set both themselves.
     */
    public void setCityCommandUpdateTime(Timestamp cityCommandUpdateTime) {
        this.cityCommandUpdateTime = (cityCommandUpdateTime == null) ? null : cityCommandUpdateTime.getTime();
    }

    public void setCityOperator(String cityOperator) {
        this.cityOperator = cityOperator;
    }

    public void setCloseCommand(String closeCommand) {
        this.closeCommand = closeCommand;
    }

    public void setCommonCommand(String commonCommand) {
        this.commonCommand = commonCommand;
    }

    public void setCommonCommandExpireTime(Timestamp commonCommandExpireTime) {
        this.commonCommandExpireTime = (commonCommandExpireTime == null) ? null : commonCommandExpireTime.getTime();
    }

    public void setCommonCommandUpdateTime(Timestamp commonCommandUpdateTime) {
        this.commonCommandUpdateTime = (commonCommandUpdateTime == null) ? null : commonCommandUpdateTime.getTime();
    }

    public void setCommonOperator(String commonOperator) {
        this.commonOperator = commonOperator;
    }

    public void setCommunityCommand(String communityCommand) {
        this.communityCommand = communityCommand;
    }

    public void setCommunityCommandExpireTime(Timestamp communityCommandExpireTime) {
        this.communityCommandExpireTime = (communityCommandExpireTime == null) ? null : communityCommandExpireTime.getTime();
    }

    /**
     * Null clears the community update time; a non-null Timestamp is reduced to its whole
     * milliseconds.
     */
    public void setCommunityCommandUpdateTime(Timestamp communityCommandUpdateTime) {
        this.communityCommandUpdateTime = (communityCommandUpdateTime == null) ? null : communityCommandUpdateTime.getTime();
    }

    public void setCommunityOperator(String communityOperator) {
        this.communityOperator = communityOperator;
    }

    public void setCountyCommand(String countyCommand) {
        this.countyCommand = countyCommand;
    }

    public void setCountyCommandExpireTime(Timestamp countyCommandExpireTime) {
        this.countyCommandExpireTime = (countyCommandExpireTime == null) ? null : countyCommandExpireTime.getTime();
    }

    public void setCountyCommandUpdateTime(Timestamp countyCommandUpdateTime) {
        this.countyCommandUpdateTime = (countyCommandUpdateTime == null) ? null : countyCommandUpdateTime.getTime();
    }

    public void setCountyOperator(String countyOperator) {
        this.countyOperator = countyOperator;
    }

    public void setCurrentCommand(String currentCommand) {
        this.currentCommand = currentCommand;
    }

    public void setDeviceCommand(String deviceCommand) {
        this.deviceCommand = deviceCommand;
    }

    /**
     * Stores the device-level expire instant as milliseconds. The device command text must be set
     * separately with setDeviceCommand.
     */
    public void setDeviceCommandExpireTime(Timestamp deviceCommandExpireTime) {
        this.deviceCommandExpireTime = (deviceCommandExpireTime == null) ? null : deviceCommandExpireTime.getTime();
    }

    public void setDeviceCommandUpdateTime(Timestamp deviceCommandUpdateTime) {
        this.deviceCommandUpdateTime = (deviceCommandUpdateTime == null) ? null : deviceCommandUpdateTime.getTime();
    }

    public void setDeviceDescription(String deviceDescription) {
        this.deviceDescription = deviceDescription;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Accepts an empty string. getDeviceName returns that empty string, while
     * getDeviceName_2String treats it like null and returns its default.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOperator(String deviceOperator) {
        this.deviceOperator = deviceOperator;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceShortName(String deviceShortName) {
        this.deviceShortName = deviceShortName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Stores deviceUpdateTime as milliseconds; null clears it.
     */
    public void setDeviceUpdateTime(Timestamp deviceUpdateTime) {
        this.deviceUpdateTime = (deviceUpdateTime == null) ? null : deviceUpdateTime.getTime();
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDoorDetectorEnable(Boolean doorDetectorEnable) {
        this.doorDetectorEnable = doorDetectorEnable;
    }

    public void setEarthAddress(String earthAddress) {
        this.earthAddress = earthAddress;
    }

    public void setEasyGroup1(String easyGroup1) {
        this.easyGroup1 = easyGroup1;
    }

    public void setEasyGroup2(String easyGroup2) {
        this.easyGroup2 = easyGroup2;
    }

    public void setEasyGroup3(String easyGroup3) {
        this.easyGroup3 = easyGroup3;
    }

    /**
     * Stores the flag only; no other setter reads it.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
        this.gaodeLocationUpdateTime = (gaodeLocationUpdateTime == null) ? null : gaodeLocationUpdateTime.getTime();
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLocationUpdateTime(Timestamp gpsLocationUpdateTime) {
        this.gpsLocationUpdateTime = (gpsLocationUpdateTime == null) ? null : gpsLocationUpdateTime.getTime();
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsSensorEnable(Boolean gpsSensorEnable) {
        this.gpsSensorEnable = gpsSensorEnable;
    }

    public void setHumidity(Float humidity) {
        this.humidity = humidity;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    /**
     * Reduces the Timestamp to milliseconds or clears the field on null, in the same way as the
     * other time setters.
     */
    public void setInitcompleteTime(Timestamp initcompleteTime) {
        this.initcompleteTime = (initcompleteTime == null) ? null : initcompleteTime.getTime();
    }

    public void setInitcompleteUser(String initcompleteUser) {
        this.initcompleteUser = initcompleteUser;
    }

    public void setLightSensorEnable(Boolean lightSensorEnable) {
        this.lightSensorEnable = lightSensorEnable;
    }

    public void setMobileDataEnable(Boolean mobileDataEnable) {
        this.mobileDataEnable = mobileDataEnable;
    }

    public void setNationCommand(String nationCommand) {
        this.nationCommand = nationCommand;
    }

    public void setNationCommandExpireTime(Timestamp nationCommandExpireTime) {
        this.nationCommandExpireTime = (nationCommandExpireTime == null) ? null : nationCommandExpireTime.getTime();
    }

    public void setNationCommandUpdateTime(Timestamp nationCommandUpdateTime) {
        this.nationCommandUpdateTime = (nationCommandUpdateTime == null) ? null : nationCommandUpdateTime.getTime();
    }

    public void setNationOperator(String nationOperator) {
        this.nationOperator = nationOperator;
    }

    /**
     * Apart from Gson, this is the only way to change isOnline. It takes a primitive, so there is
     * no null to clear the field to.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * Returns this, unlike most setters here, so calls can chain, for example
     * json.setPowerMeterAddress(a).setVoltageCurrentAddress(b). JavaBeans introspection expects
     * void setters, so tools relying on it may not treat this as a property writer.
     */
    public UnderDeviceJson setPowerMeterAddress(String powerMeterAddress) {
        this.powerMeterAddress = powerMeterAddress;
        return this;
    }

    public void setPowerMeterScale(Double powerMeterScale) {
        this.powerMeterScale = powerMeterScale;
    }

    public void setProjectCommand(String projectCommand) {
        this.projectCommand = projectCommand;
    }

    /**
     * Project-level expire time, stored as milliseconds or null. The project command and operator
     * keep whatever values they had.
     */
    public void setProjectCommandExpireTime(Timestamp projectCommandExpireTime) {
        this.projectCommandExpireTime = (projectCommandExpireTime == null) ? null : projectCommandExpireTime.getTime();
    }

    public void setProjectCommandUpdateTime(Timestamp projectCommandUpdateTime) {
        this.projectCommandUpdateTime = (projectCommandUpdateTime == null) ? null : projectCommandUpdateTime.getTime();
    }

    public void setProjectOperator(String projectOperator) {
        this.projectOperator = projectOperator;
    }

    public void setProvinceCommand(String provinceCommand) {
        this.provinceCommand = provinceCommand;
    }

    public void setProvinceCommandExpireTime(Timestamp provinceCommandExpireTime) {
        this.provinceCommandExpireTime = (provinceCommandExpireTime == null) ? null : provinceCommandExpireTime.getTime();
    }

    public void setProvinceCommandUpdateTime(Timestamp provinceCommandUpdateTime) {
        this.provinceCommandUpdateTime = (provinceCommandUpdateTime == null) ? null : provinceCommandUpdateTime.getTime();
    }

    public void setProvinceOperator(String provinceOperator) {
        this.provinceOperator = provinceOperator;
    }

    /**
     * Formats the java.sql.Date as yyyy-MM-dd in the default time zone, dropping any time of day.
     * The stored text then parses back in getQualityExpire to local midnight of the same day, as
     * long as the zone has not changed. null clears the field.
     */
    public void setQualityExpire(Date qualityExpire) {
        this.qualityExpire = (qualityExpire == null) ? null : new SimpleDateFormat("yyyy-MM-dd").format(qualityExpire);
    }

    /**
     * Formats like setQualityExpire. Setting the start does not touch qualityExpire, and their
     * order is not checked.
     */
    public void setQualityStart(Date qualityStart) {
        this.qualityStart = (qualityStart == null) ? null : new SimpleDateFormat("yyyy-MM-dd").format(qualityStart);
    }

    /**
     * Stores the server update instant as milliseconds; sub-millisecond nanos are lost.
     */
    public void setServerUpdateTime(Timestamp serverUpdateTime) {
        this.serverUpdateTime = (serverUpdateTime == null) ? null : serverUpdateTime.getTime();
    }

    /**
     * Null clears submitTime, making getSubmitTime return null and the _2 getters their defaults.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = (submitTime == null) ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public void setTotalCurrent(Double totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    public void setTotalPower(Double totalPower) {
        this.totalPower = totalPower;
    }

    public void setTownCommand(String townCommand) {
        this.townCommand = townCommand;
    }

    /**
     * Town-level expire time, reduced to milliseconds; the town update time is left as it was.
     */
    public void setTownCommandExpireTime(Timestamp townCommandExpireTime) {
        this.townCommandExpireTime = (townCommandExpireTime == null) ? null : townCommandExpireTime.getTime();
    }

    public void setTownCommandUpdateTime(Timestamp townCommandUpdateTime) {
        this.townCommandUpdateTime = (townCommandUpdateTime == null) ? null : townCommandUpdateTime.getTime();
    }

    public void setTownOperator(String townOperator) {
        this.townOperator = townOperator;
    }

    public void setTraceCommand(String traceCommand) {
        this.traceCommand = traceCommand;
    }

    /**
     * Trace-level expire time, stored as its millisecond count or null.
     */
    public void setTraceCommandExpireTime(Timestamp traceCommandExpireTime) {
        this.traceCommandExpireTime = (traceCommandExpireTime == null) ? null : traceCommandExpireTime.getTime();
    }

    public void setTraceCommandUpdateTime(Timestamp traceCommandUpdateTime) {
        this.traceCommandUpdateTime = (traceCommandUpdateTime == null) ? null : traceCommandUpdateTime.getTime();
    }

    public void setTraceOperator(String traceOperator) {
        this.traceOperator = traceOperator;
    }

    /**
     * Returns this for chaining, like setPowerMeterAddress and the phase setters.
     */
    public UnderDeviceJson setVoltageCurrentAddress(String voltageCurrentAddress) {
        this.voltageCurrentAddress = voltageCurrentAddress;
        return this;
    }

    public void setVoltageCurrentEnable(Boolean voltageCurrentEnable) {
        this.voltageCurrentEnable = voltageCurrentEnable;
    }

    public void setWifiDataEnable(Boolean wifiDataEnable) {
        this.wifiDataEnable = wifiDataEnable;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Returning this lets all six phase readings be set in one expression, for example
     * json.setaPhaseVoltage(v1).setaPhaseCurrent(i1).
     */
    public UnderDeviceJson setaPhaseVoltage(Double aPhaseVoltage) {
        this.aPhaseVoltage = aPhaseVoltage;
        return this;
    }

    public UnderDeviceJson setaPhaseCurrent(Double aPhaseCurrent) {
        this.aPhaseCurrent = aPhaseCurrent;
        return this;
    }

    public UnderDeviceJson setbPhaseVoltage(Double bPhaseVoltage) {
        this.bPhaseVoltage = bPhaseVoltage;
        return this;
    }

    public UnderDeviceJson setbPhaseCurrent(Double bPhaseCurrent) {
        this.bPhaseCurrent = bPhaseCurrent;
        return this;
    }

    public UnderDeviceJson setcPhaseVoltage(Double cPhaseVoltage) {
        this.cPhaseVoltage = cPhaseVoltage;
        return this;
    }

    /**
     * Last of the chained phase setters. The readings are stored as given, and nothing derives
     * totalCurrent or totalPower from them.
     */
    public UnderDeviceJson setcPhaseCurrent(Double cPhaseCurrent) {
        this.cPhaseCurrent = cPhaseCurrent;
        return this;
    }
}
