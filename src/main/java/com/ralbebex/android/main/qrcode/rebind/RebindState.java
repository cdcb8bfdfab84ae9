/*
 * Mutable state for the rebind flow, reached through RebindDeviceActivity.getDeviceInfo and shared
 * by DeviceInfoFragment and ProjectInfoFragment. DeviceInfoFragment writes the step, and
 * ProjectInfoFragment reads it to choose between the project list and the new-project form. Every
 * member is a plain field with a getter and setter; no accessor validates or derives values.
 */
package com.ralbebex.android.main.qrcode.rebind;

/**
 * 重新绑定页面状态封装
 */
public class RebindState {

    /**
     * Values 0 and 1 select the new-project form and 2 and 3 the project list; the fragments pick
     * the odd value when projectId is empty. The field is public as well as having accessors.
     */
    public int step;
    private String projectName;
    private String projectArea;
    private String projectPrefix;
    /**
     * Checked with TextUtils.isEmpty, so null and "" both count as no project.
     */
    private String projectId;
    private String serial;

    private String deviceName;
    /**
     * Both coordinates default to 0.0; ProjectInfoFragment treats 0 in either one as no device
     * location.
     */
    private double longitude;
    private double latitude;
    private String address;
    private String note;
    private int mode;
    private boolean locationFixed;
    private boolean useDeviceLocation;
    private String verifyCode;
    private String iccid;
    private int channelNum;
    private boolean allowEdit;

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocationFixed(boolean locationFixed) {
        this.locationFixed = locationFixed;
    }

    public int getMode() {
        return mode;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setUseDeviceLocation(boolean useDeviceLocation) {
        this.useDeviceLocation = useDeviceLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSerial() {
        return serial;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setProjectPrefix(String projectPrefix) {
        this.projectPrefix = projectPrefix;
    }

    public String getNote() {
        return note;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public String getProjectPrefix() {
        return projectPrefix;
    }

    /**
     * The fragments compare this only with 0 to 3.
     */
    public int getStep() {
        return step;
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean isLocationFixed() {
        return locationFixed;
    }

    public boolean isUseDeviceLocation() {
        return useDeviceLocation;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }
}
