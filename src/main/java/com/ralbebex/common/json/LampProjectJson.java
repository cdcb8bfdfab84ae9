/*
 * Holds one lighting project's descriptive, audit, map-location and low-light-control values as a
 * Gson data object. Every field is marked @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation writes and reads all of them. Instants are kept as
 * epoch-millisecond Long fields, so they travel in JSON as plain numbers: Timestamp setters
 * convert in and Timestamp getters convert out. Most fields also have suffixed getters that turn a
 * null field into a caller-supplied default, either as text or as a primitive. Null means "not
 * set" throughout, and setting null clears a field so every derived getter falls back again.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 工程JSON数据对象。
 */
public class LampProjectJson {

    /**
     * 审核备注
     */
    @Expose
    protected String auditOpinion;

    /**
     * 审核结果  true:通过审核  false:未通过审核
     */
    @Expose
    protected Boolean auditResult;

    /**
     * 审核时间
     */
    @Expose
    protected Long auditTime;

    /**
     * 审核人
     */
    @Expose
    protected String auditUser;

    /**
     * 工程现场百度纬度值
     */
    @Expose
    protected Double baiduLatitude;

    /**
     * 百度地址更新时间
     */
    @Expose
    protected Long baiduLocationUpdateTime;

    /**
     * 百度经度值
     */
    @Expose
    protected Double baiduLongitude;

    /**
     * 行政区划名称
     */
    @Expose
    protected String districtLocation;

    /**
     * 现场地址
     */
    @Expose
    protected String earthAddress;

    /**
     * 简易分组1
     */
    @Expose
    protected String easyGroup1;

    /**
     * 简易分组2
     */
    @Expose
    protected String easyGroup2;

    /**
     * 简易分组3
     */
    @Expose
    protected String easyGroup3;

    /**
     * 是否允许编辑
     */
    @Expose
    protected Boolean editable;

    /**
     * 工程现场高德纬度值
     */
    @Expose
    protected Double gaodeLatitude;

    /**
     * 高德地址更新时间
     */
    @Expose
    protected Long gaodeLocationUpdateTime;

    /**
     * 高德经度值
     */
    @Expose
    protected Double gaodeLongitude;

    /**
     * GPS纬度值
     */
    @Expose
    protected Double gpsLatitude;

    /**
     * GPS地址更新时间
     */
    @Expose
    protected Long gpsLocationUpdateTime;

    /**
     * GPS经度值
     */
    @Expose
    protected Double gpsLongitude;

    /**
     * 最近一个场景
     */
    @Expose
    protected String lastScene;

    /**
     * 最近一个场景名字
     */
    @Expose
    protected String lastSceneName;

    /**
     * 低照度关灯灯具点亮比例
     */
    @Expose
    protected Integer lowLightCloseDevicePercent;

    /**
     * 低照度关灯阈值
     */
    @Expose
    protected Integer lowLightCloseThreshold;

    /**
     * 低照度最小保持持续时间
     */
    @Expose
    protected Integer lowLightKeepMinTime;

    /**
     * 低照度开灯灯具点亮比例
     */
    @Expose
    protected Integer lowLightOpenDevicePercent;

    /**
     * 低照度开灯门限值
     */
    @Expose
    protected Integer lowLightOpenThreshold;

    /**
     * 低照度场景
     */
    @Expose
    protected String lowLightScene;

    /**
     * 低照度场景开灯时间
     */
    @Expose
    protected Long lowLightSceneOpenTime;

    /**
     * 手动控制剩余时间
     */
    @Expose
    protected Long manualRemainTime;

    /**
     * 离线策略重建时间
     */
    @Expose
    protected Long offlineSequenceRebuildTime;

    /**
     * 工程描述
     */
    @Expose
    protected String projectDescription;

    /**
     * 工程ID
     */
    @Expose
    protected String projectId;

    /**
     * 工程名称
     */
    @Expose
    protected String projectName;

    /**
     * 工程简称
     */
    @Expose
    protected String projectShortName;

    /**
     * 自动运行状态
     */
    @Expose
    protected Boolean runningAutoStatus;

    /**
     * 提交审核时间
     */
    @Expose
    protected Long submitTime;

    /**
     * 提交人
     */
    @Expose
    protected String submitUser;

    /**
     * 工程时区
     */
    @Expose
    protected String timeZone;

    /**
     * 设备总数
     */
    @Expose
    protected Integer totalDevice;

    /**
     * 在线设备数
     */
    @Expose
    protected Integer totalOnline;

    /**
     * The plain getter returns the raw field, which is null when unset. The _2String companion
     * below substitutes the caller's default only for null, so an empty string stored on the field
     * is returned as is rather than replaced.
     */
    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getAuditOpinion_2String(String defaultValue) {
        return auditOpinion != null ? auditOpinion : defaultValue;
    }

    public Boolean getAuditResult() {
        return auditResult;
    }

    /**
     * Boolean.toString yields "true" or "false", so a field set to Boolean.FALSE gives "false". An
     * unset field gives whatever defaultValue was passed, which may itself be null.
     */
    public String getAuditResult_2String(String defaultValue) {
        return auditResult != null ? auditResult.toString() : defaultValue;
    }

    /**
     * Unboxing happens only on the non-null branch, so an unset field never throws here.
     * getAuditResult_2boolean(false) on an unset result reads the same as an explicit rejection,
     * so callers that must tell the two apart should use getAuditResult instead.
     */
    public boolean getAuditResult_2boolean(boolean defaultValue) {
        return auditResult != null ? auditResult : defaultValue;
    }

    /**
     * Builds a new Timestamp from the stored milliseconds on every call, so changing the returned
     * object does not alter this field; an unset field stays null.
     */
    public Timestamp getAuditTime() {
        return auditTime == null ? null : new Timestamp(auditTime);
    }

    /**
     * A fresh SimpleDateFormat is made per call, so no formatter instance is shared between
     * callers. It renders in the JVM default time zone, not the timeZone field. Example: auditTime
     * 0 gives "1970-01-01 00:00:00.000" when the default zone is UTC and "1970-01-01 08:00:00.000"
     * at UTC+8.
     */
    public String getAuditTime_2String(String defaultValue) {
        return (auditTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(auditTime))
                : defaultValue;
    }

    /**
     * Returns the raw epoch milliseconds. Passing a default such as -1 lets callers distinguish
     * "never audited" from a real instant at 0.
     */
    public long getAuditTime_2long(long defaultValue) {
        return auditTime != null ? auditTime : defaultValue;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public String getAuditUser_2String(String defaultValue) {
        return auditUser != null ? auditUser : defaultValue;
    }

    /**
     * Coordinates are stored separately per source (Baidu, Gaode, GPS), each pair with its own
     * update time. Nothing in this class converts between the sources or keeps them consistent
     * with each other.
     */
    public Double getBaiduLatitude() {
        return baiduLatitude;
    }

    /**
     * Double.toString decides the text, so 116.404 gives "116.404", while very small or very large
     * magnitudes come out in exponent form, such as 0.0001 giving "1.0E-4".
     */
    public String getBaiduLatitude_2String(String defaultValue) {
        return baiduLatitude != null ? baiduLatitude.toString() : defaultValue;
    }

    /**
     * Falls back to defaultValue only for null; a stored NaN is not treated as missing and is
     * returned unchanged.
     */
    public double getBaiduLatitude_2double(double defaultValue) {
        return baiduLatitude != null ? baiduLatitude : defaultValue;
    }

    public Timestamp getBaiduLocationUpdateTime() {
        return baiduLocationUpdateTime == null ? null : new Timestamp(baiduLocationUpdateTime);
    }

    /**
     * Uses the same millisecond pattern and default-zone behaviour as the audit time. The value is
     * whatever instant setBaiduLocationUpdateTime last recorded, independent of when the Baidu
     * coordinates themselves were set.
     */
    public String getBaiduLocationUpdateTime_2String(String defaultValue) {
        return (baiduLocationUpdateTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(baiduLocationUpdateTime)) : defaultValue;
    }

    public long getBaiduLocationUpdateTime_2long(long defaultValue) {
        return baiduLocationUpdateTime != null ? baiduLocationUpdateTime : defaultValue;
    }

    public Double getBaiduLongitude() {
        return baiduLongitude;
    }

    public String getBaiduLongitude_2String(String defaultValue) {
        return baiduLongitude != null ? baiduLongitude.toString() : defaultValue;
    }

    public double getBaiduLongitude_2double(double defaultValue) {
        return baiduLongitude != null ? baiduLongitude : defaultValue;
    }

    public String getDistrictLocation() {
        return districtLocation;
    }

    public String getDistrictLocation_2String(String defaultValue) {
        return districtLocation != null ? districtLocation : defaultValue;
    }

    public String getEarthAddress() {
        return earthAddress;
    }

    public String getEarthAddress_2String(String defaultValue) {
        return earthAddress != null ? earthAddress : defaultValue;
    }

    /**
     * The three easyGroup fields are independent strings, each with the same null-to-default
     * getter pair. Nothing here validates them or links one to another.
     */
    public String getEasyGroup1() {
        return easyGroup1;
    }

    public String getEasyGroup1_2String(String defaultValue) {
        return easyGroup1 != null ? easyGroup1 : defaultValue;
    }

    public String getEasyGroup2() {
        return easyGroup2;
    }

    public String getEasyGroup2_2String(String defaultValue) {
        return easyGroup2 != null ? easyGroup2 : defaultValue;
    }

    public String getEasyGroup3() {
        return easyGroup3;
    }

    public String getEasyGroup3_2String(String defaultValue) {
        return easyGroup3 != null ? easyGroup3 : defaultValue;
    }

    /**
     * Only a stored flag. No setter in this class checks it, so a false value does not by itself
     * stop any field from being changed on this object.
     */
    public Boolean getEditable() {
        return editable;
    }

    public String getEditable_2String(String defaultValue) {
        return editable != null ? editable.toString() : defaultValue;
    }

    /**
     * For example, getEditable_2boolean(true) treats a project with no editable value as editable,
     * and getEditable_2boolean(false) treats it as locked.
     */
    public boolean getEditable_2boolean(boolean defaultValue) {
        return editable != null ? editable : defaultValue;
    }

    public Double getGaodeLatitude() {
        return gaodeLatitude;
    }

    /**
     * Same text rule as the Baidu coordinates: the Double's own toString, or the default when
     * unset.
     */
    public String getGaodeLatitude_2String(String defaultValue) {
        return gaodeLatitude != null ? gaodeLatitude.toString() : defaultValue;
    }

    public double getGaodeLatitude_2double(double defaultValue) {
        return gaodeLatitude != null ? gaodeLatitude : defaultValue;
    }

    public Timestamp getGaodeLocationUpdateTime() {
        return gaodeLocationUpdateTime == null ? null : new Timestamp(gaodeLocationUpdateTime);
    }

    /**
     * The Gaode update time is formatted on its own. Setting gaodeLatitude or gaodeLongitude does
     * not refresh it, so callers must call setGaodeLocationUpdateTime themselves to keep it
     * current.
     */
    public String getGaodeLocationUpdateTime_2String(String defaultValue) {
        return (gaodeLocationUpdateTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(gaodeLocationUpdateTime)) : defaultValue;
    }

    public long getGaodeLocationUpdateTime_2long(long defaultValue) {
        return gaodeLocationUpdateTime != null ? gaodeLocationUpdateTime : defaultValue;
    }

    public Double getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getGaodeLongitude_2String(String defaultValue) {
        return gaodeLongitude != null ? gaodeLongitude.toString() : defaultValue;
    }

    public double getGaodeLongitude_2double(double defaultValue) {
        return gaodeLongitude != null ? gaodeLongitude : defaultValue;
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    /**
     * GPS values are kept exactly as given; there is no range check, so a latitude outside -90..90
     * is stored and printed unchanged.
     */
    public String getGpsLatitude_2String(String defaultValue) {
        return gpsLatitude != null ? gpsLatitude.toString() : defaultValue;
    }

    public double getGpsLatitude_2double(double defaultValue) {
        return gpsLatitude != null ? gpsLatitude : defaultValue;
    }

    public Timestamp getGpsLocationUpdateTime() {
        return gpsLocationUpdateTime == null ? null : new Timestamp(gpsLocationUpdateTime);
    }

    public String getGpsLocationUpdateTime_2String(String defaultValue) {
        return (gpsLocationUpdateTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(gpsLocationUpdateTime)) : defaultValue;
    }

    /**
     * Example: getGpsLocationUpdateTime_2long(0) returns 0 while unset, and the stored
     * milliseconds once setGpsLocationUpdateTime has been called with a non-null Timestamp.
     */
    public long getGpsLocationUpdateTime_2long(long defaultValue) {
        return gpsLocationUpdateTime != null ? gpsLocationUpdateTime : defaultValue;
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsLongitude_2String(String defaultValue) {
        return gpsLongitude != null ? gpsLongitude.toString() : defaultValue;
    }

    public double getGpsLongitude_2double(double defaultValue) {
        return gpsLongitude != null ? gpsLongitude : defaultValue;
    }

    /**
     * lastScene and lastSceneName are separate fields and are not kept in step, so one can be set
     * while the other is null.
     */
    public String getLastScene() {
        return lastScene;
    }

    public String getLastSceneName() {
        return lastSceneName;
    }

    /**
     * Unlike most _2String getters here, this one takes no default and always maps null to the
     * empty string.
     */
    public String getLastSceneName_2String() {
        return lastSceneName == null ? "" : lastSceneName;
    }

    public String getLastScene_2String(String defaultValue) {
        return lastScene != null ? lastScene : defaultValue;
    }

    /**
     * The low-light values are stored as given. There is no range check, so a percent outside
     * 0..100 or a negative threshold is kept and returned.
     */
    public Integer getLowLightCloseDevicePercent() {
        return lowLightCloseDevicePercent;
    }

    public String getLowLightCloseDevicePercent_2String(String defaultValue) {
        return lowLightCloseDevicePercent != null ? lowLightCloseDevicePercent.toString() : defaultValue;
    }

    /**
     * Unboxes only when non-null. For example, getLowLightCloseDevicePercent_2int(100) returns 100
     * while the field is unset, and the stored value once it is set.
     */
    public int getLowLightCloseDevicePercent_2int(int defaultValue) {
        return lowLightCloseDevicePercent != null ? lowLightCloseDevicePercent : defaultValue;
    }

    public Integer getLowLightCloseThreshold() {
        return lowLightCloseThreshold;
    }

    public String getLowLightCloseThreshold_2String(String defaultValue) {
        return lowLightCloseThreshold != null ? lowLightCloseThreshold.toString() : defaultValue;
    }

    public int getLowLightCloseThreshold_2int(int defaultValue) {
        return lowLightCloseThreshold != null ? lowLightCloseThreshold : defaultValue;
    }

    /**
     * The _2String and _2int companions below follow the same null-to-default rule; no unit
     * conversion is applied to the stored Integer.
     */
    public Integer getLowLightKeepMinTime() {
        return lowLightKeepMinTime;
    }

    public String getLowLightKeepMinTime_2String(String defaultValue) {
        return lowLightKeepMinTime != null ? lowLightKeepMinTime.toString() : defaultValue;
    }

    public int getLowLightKeepMinTime_2int(int defaultValue) {
        return lowLightKeepMinTime != null ? lowLightKeepMinTime : defaultValue;
    }

    public Integer getLowLightOpenDevicePercent() {
        return lowLightOpenDevicePercent;
    }

    public String getLowLightOpenDevicePercent_2String(String defaultValue) {
        return lowLightOpenDevicePercent != null ? lowLightOpenDevicePercent.toString() : defaultValue;
    }

    public int getLowLightOpenDevicePercent_2int(int defaultValue) {
        return lowLightOpenDevicePercent != null ? lowLightOpenDevicePercent : defaultValue;
    }

    public Integer getLowLightOpenThreshold() {
        return lowLightOpenThreshold;
    }

    public String getLowLightOpenThreshold_2String(String defaultValue) {
        return lowLightOpenThreshold != null ? lowLightOpenThreshold.toString() : defaultValue;
    }

    public int getLowLightOpenThreshold_2int(int defaultValue) {
        return lowLightOpenThreshold != null ? lowLightOpenThreshold : defaultValue;
    }

    public String getLowLightScene() {
        return lowLightScene;
    }

    /**
     * Stored as milliseconds like the other instants, so the same Timestamp round trip applies.
     */
    public Timestamp getLowLightSceneOpenTime() {
        return lowLightSceneOpenTime == null ? null : new Timestamp(lowLightSceneOpenTime);
    }

    public String getLowLightSceneOpenTime_2String(String defaultValue) {
        return (lowLightSceneOpenTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(lowLightSceneOpenTime)) : defaultValue;
    }

    public long getLowLightSceneOpenTime_2long(long defaultValue) {
        return lowLightSceneOpenTime != null ? lowLightSceneOpenTime : defaultValue;
    }

    public String getLowLightScene_2String(String defaultValue) {
        return lowLightScene != null ? lowLightScene : defaultValue;
    }

    /**
     * Kept as a plain Long and, unlike the time fields, never wrapped in a Timestamp.
     */
    public Long getManualRemainTime() {
        return manualRemainTime;
    }

    /**
     * Takes no default: null gives "" and any value gives its decimal digits, for example 300
     * gives "300".
     */
    public String getManualRemainTime_2String() {
        return manualRemainTime == null ? "" : manualRemainTime.toString();
    }

    public Timestamp getOfflineSequenceRebuildTime() {
        return offlineSequenceRebuildTime == null ? null : new Timestamp(offlineSequenceRebuildTime);
    }

    /**
     * Returns defaultValue untouched when unset, so passing null yields null rather than an empty
     * string.
     */
    public String getOfflineSequenceRebuildTime_2String(String defaultValue) {
        return (offlineSequenceRebuildTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                .format(new Timestamp(offlineSequenceRebuildTime)) : defaultValue;
    }

    public long getOfflineSequenceRebuildTime_2long(long defaultValue) {
        return offlineSequenceRebuildTime != null ? offlineSequenceRebuildTime : defaultValue;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getProjectDescription_2String(String defaultValue) {
        return projectDescription != null ? projectDescription : defaultValue;
    }

    /**
     * A plain identifier string; nothing here checks that it is non-empty or unique.
     */
    public String getProjectId() {
        return projectId;
    }

    public String getProjectId_2String(String defaultValue) {
        return projectId != null ? projectId : defaultValue;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectName_2String(String defaultValue) {
        return projectName != null ? projectName : defaultValue;
    }

    public String getProjectShortName() {
        return projectShortName;
    }

    public String getProjectShortName_2String(String defaultValue) {
        return projectShortName != null ? projectShortName : defaultValue;
    }

    public Boolean getRunningAutoStatus() {
        return runningAutoStatus;
    }

    public String getRunningAutoStatus_2String(String defaultValue) {
        return runningAutoStatus != null ? runningAutoStatus.toString() : defaultValue;
    }

    /**
     * Example: getRunningAutoStatus_2boolean(false) on an unset status reports not running.
     */
    public boolean getRunningAutoStatus_2boolean(boolean defaultValue) {
        return runningAutoStatus != null ? runningAutoStatus : defaultValue;
    }

    public Timestamp getSubmitTime() {
        return submitTime == null ? null : new Timestamp(submitTime);
    }

    /**
     * Same pattern and JVM default zone as the other formatted instants; a submitTime of 1000 in
     * UTC gives "1970-01-01 00:00:01.000".
     */
    public String getSubmitTime_2String(String defaultValue) {
        return (submitTime != null) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Timestamp(submitTime))
                : defaultValue;
    }

    public long getSubmitTime_2long(long defaultValue) {
        return submitTime != null ? submitTime : defaultValue;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public String getSubmitUser_2String(String defaultValue) {
        return submitUser != null ? submitUser : defaultValue;
    }

    /**
     * Stored only as text. None of the date-formatting getters in this class read it.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZone_2String(String defaultValue) {
        return timeZone != null ? timeZone : defaultValue;
    }

    /**
     * totalDevice and totalOnline have only plain getters, so an unset count comes back as null.
     * Unboxing that null to int throws NullPointerException, and nothing ties totalOnline to stay
     * at or below totalDevice.
     */
    public Integer getTotalDevice() {
        return totalDevice;
    }

    public Integer getTotalOnline() {
        return totalOnline;
    }

    /**
     * Plain setters store the argument as given, with no validation; passing null clears the
     * field.
     */
    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditResult(Boolean auditResult) {
        this.auditResult = auditResult;
    }

    /**
     * Only getTime() is kept, so precision below the millisecond is dropped. Example: a Timestamp
     * whose nanos are 123456789 reads back with nanos 123000000. A null argument clears the field
     * rather than throwing.
     */
    public void setAuditTime(Timestamp auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.getTime();
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    /**
     * Records the instant independently of setBaiduLatitude and setBaiduLongitude; callers pair
     * them if needed.
     */
    public void setBaiduLocationUpdateTime(Timestamp baiduLocationUpdateTime) {
        this.baiduLocationUpdateTime = baiduLocationUpdateTime == null ? null : baiduLocationUpdateTime.getTime();
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setDistrictLocation(String districtLocation) {
        this.districtLocation = districtLocation;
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

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setGaodeLatitude(Double gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    /**
     * Same null-safe conversion to milliseconds as the other Timestamp setters.
     */
    public void setGaodeLocationUpdateTime(Timestamp gaodeLocationUpdateTime) {
        this.gaodeLocationUpdateTime = gaodeLocationUpdateTime == null ? null : gaodeLocationUpdateTime.getTime();
    }

    public void setGaodeLongitude(Double gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    /**
     * A later call overwrites the earlier instant; no history of GPS update times is kept.
     */
    public void setGpsLocationUpdateTime(Timestamp gpsLocationUpdateTime) {
        this.gpsLocationUpdateTime = gpsLocationUpdateTime == null ? null : gpsLocationUpdateTime.getTime();
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setLastScene(String lastScene) {
        this.lastScene = lastScene;
    }

    public void setLastSceneName(String lastSceneName) {
        this.lastSceneName = lastSceneName;
    }

    public void setLowLightCloseDevicePercent(Integer lowLightCloseDevicePercent) {
        this.lowLightCloseDevicePercent = lowLightCloseDevicePercent;
    }

    public void setLowLightCloseThreshold(Integer lowLightCloseThreshold) {
        this.lowLightCloseThreshold = lowLightCloseThreshold;
    }

    public void setLowLightKeepMinTime(Integer lowLightKeepMinTime) {
        this.lowLightKeepMinTime = lowLightKeepMinTime;
    }

    public void setLowLightOpenDevicePercent(Integer lowLightOpenDevicePercent) {
        this.lowLightOpenDevicePercent = lowLightOpenDevicePercent;
    }

    public void setLowLightOpenThreshold(Integer lowLightOpenThreshold) {
        this.lowLightOpenThreshold = lowLightOpenThreshold;
    }

    public void setLowLightScene(String lowLightScene) {
        this.lowLightScene = lowLightScene;
    }

    /**
     * Stores the low-light open time as milliseconds; a null argument clears it.
     */
    public void setLowLightSceneOpenTime(Timestamp lowLightSceneOpenTime) {
        this.lowLightSceneOpenTime = lowLightSceneOpenTime == null ? null : lowLightSceneOpenTime.getTime();
    }

    /**
     * Takes the Long directly, with no Timestamp conversion, matching its getter.
     */
    public void setManualRemainTime(Long manualRemainTime) {
        this.manualRemainTime = manualRemainTime;
    }

    /**
     * Same millisecond conversion as the other Timestamp setters.
     */
    public void setOfflineSequenceRebuildTime(Timestamp offlineSequenceRebuildTime) {
        this.offlineSequenceRebuildTime = offlineSequenceRebuildTime == null ? null : offlineSequenceRebuildTime.getTime();
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectShortName(String projectShortName) {
        this.projectShortName = projectShortName;
    }

    public void setRunningAutoStatus(Boolean runningAutoStatus) {
        this.runningAutoStatus = runningAutoStatus;
    }

    /**
     * The submit and audit instants are independent; nothing checks that submitTime precedes
     * auditTime.
     */
    public void setSubmitTime(Timestamp submitTime) {
        this.submitTime = submitTime == null ? null : submitTime.getTime();
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    /**
     * Accepts any string; it is not parsed or checked against known zone identifiers.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTotalDevice(Integer totalDevice) {
        this.totalDevice = totalDevice;
    }

    /**
     * The count is stored as given, with no check against totalDevice.
     */
    public void setTotalOnline(Integer totalOnline) {
        this.totalOnline = totalOnline;
    }
}
