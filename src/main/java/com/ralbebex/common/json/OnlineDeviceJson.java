package com.ralbebex.common.json;

import c.k.a.v.a_2;

/**
 * The count fields and deviceTimeOffset are primitives. They read 0 when never set, not null, so
 * they have no `_2` fallback getters. Most time fields are Strings, but temperatureUpdateTime and
 * workStatusUpdateTime are Longs.
 */
public class OnlineDeviceJson {
    @a_2
    protected String channelNum;
    @a_2
    protected String creationTime;
    @a_2
    protected String currentCommand;
    @a_2
    protected String currentCommandExpireTime;
    @a_2
    protected String currentCommandUpdateTime;
    @a_2
    protected String currentLight;
    @a_2
    protected String currentLightUpdateTime;
    @a_2
    protected String dailyCommand;
    @a_2
    protected String dailyStartTime;
    @a_2
    protected String dailyStopTime;
    @a_2
    protected String deviceId;
    @a_2
    protected String deviceName;
    @a_2
    protected String deviceSerial;
    @a_2
    protected long deviceTimeOffset;
    @a_2
    protected String deviceTimeOffsetUpdateTime;
    @a_2
    protected int errorCount;
    @a_2
    protected String firmwareVersion;
    @a_2
    protected String latitude;
    @a_2
    protected String localAddress;
    @a_2
    protected String longitude;
    @a_2
    protected String nextCommand;
    @a_2
    protected String nextCommandUpdateTime;
    @a_2
    protected String onlineDeviceNum;
    @a_2
    protected String onlineId;
    @a_2
    protected String positionUpdateTime;
    @a_2
    protected String projectName;
    @a_2
    protected int receivedCount;
    @a_2
    protected String remoteAddress;
    @a_2
    protected String replyCommand;
    @a_2
    protected String replyCommandUpdateTime;
    @a_2
    protected int sendCount;
    @a_2
    protected String serviceAddress;
    @a_2
    protected String signleCommand;
    @a_2
    protected String signleCommandUpdateTime;
    @a_2
    protected Float temperature;
    @a_2
    protected Long temperatureUpdateTime;
    @a_2
    protected String workStatus;
    @a_2
    protected Long workStatusUpdateTime;

    public String getChannelNum() {
        return channelNum;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCreationTime_2String(String defaultValue) {
        return creationTime != null ? creationTime : defaultValue;
    }

    public String getCurrentCommand() {
        return currentCommand;
    }

    public String getCurrentCommandExpireTime() {
        return currentCommandExpireTime;
    }

    public String getCurrentCommandUpdateTime() {
        return currentCommandUpdateTime;
    }

    public String getCurrentLight() {
        return currentLight;
    }

    public String getCurrentLightUpdateTime() {
        return currentLightUpdateTime;
    }

    public String getCurrentLightUpdateTime_2String(String defaultValue) {
        return currentLightUpdateTime!=null?currentLightUpdateTime:defaultValue;
    }

    public String getCurrentLight_2String(String defaultValue) {
        return currentLight!=null?currentLight:defaultValue;
    }

    public String getDailyCommand() {
        return dailyCommand;
    }

    public String getDailyCommand_2String(String defaultValue) {
        return dailyCommand!=null?dailyCommand:defaultValue;
    }

    public String getDailyStartTime() {
        return dailyStartTime;
    }

    public String getDailyStartTime_2String(String defaultValue) {
        return dailyStartTime!=null?dailyStartTime:defaultValue;
    }

    public String getDailyStopTime() {
        return dailyStopTime;
    }

    public String getDailyStopTime_2String(String defaultValue) {
        return dailyStopTime!=null?dailyStopTime:defaultValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceId_2String(String defaultValue) {
        return deviceId!=null?deviceId:defaultValue;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceName_2String(String defaultValue) {
        return deviceName!=null?deviceName:defaultValue;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceSerial_2String(String defaultValue) {
        return deviceSerial !=null?deviceSerial:defaultValue;
    }

    /**
     * Primitive long, so 0 when unset. A reader cannot tell "unset" apart from a real zero offset.
     */
    public long getDeviceTimeOffset() {
        return deviceTimeOffset;
    }

    public String getDeviceTimeOffsetUpdateTime() {
        return deviceTimeOffsetUpdateTime;
    }

    /**
     * Primitive int, so 0 when unset.
     */
    public int getErrorCount() {
        return errorCount;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLatitude_2String(String defaultValue) {
        return latitude!=null?latitude:defaultValue;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getLocalAddress_2String(String defaultValue) {
        return localAddress!=null?localAddress:defaultValue;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLongitude_2String(String defaultValue) {
        return longitude!=null?longitude:defaultValue;
    }

    public String getNextCommand() {
        return nextCommand;
    }

    public String getNextCommandUpdateTime() {
        return nextCommandUpdateTime;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public String getOnlineId_2String(String defaultValue) {
        return onlineId !=null?onlineId:defaultValue;
    }

    public String getPositionUpdateTime() {
        return positionUpdateTime;
    }

    /**
     * Overload of the plain getter that takes a fallback. It returns defaultValue only when
     * positionUpdateTime is null, as the `_2String` getters do.
     */
    public String getPositionUpdateTime(String defaultValue) {
        return positionUpdateTime !=null?positionUpdateTime:defaultValue;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectName_2String(String defaultValue) {
        return projectName!=null?projectName:defaultValue;
    }

    /**
     * Primitive int, so 0 when unset.
     */
    public int getReceivedCount() {
        return receivedCount;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getRemoteAddress_2String(String defaultValue) {
        return remoteAddress !=null?remoteAddress:defaultValue;
    }

    public String getReplyCommand() {
        return replyCommand;
    }

    public String getReplyCommandUpdateTime() {
        return replyCommandUpdateTime;
    }

    public String getReplyCommandUpdateTime_2String(String defaultValue) {
        return replyCommandUpdateTime !=null?replyCommandUpdateTime:defaultValue;
    }

    public String getReplyCommand_2String(String defaultValue) {
        return replyCommand !=null?replyCommand:defaultValue;
    }

    /**
     * Primitive int, so 0 when unset.
     */
    public int getSendCount() {
        return sendCount;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceAddress_2String(String defaultValue) {
        return serviceAddress !=null?serviceAddress:defaultValue;
    }

    /**
     * Boxed Float, so null when no reading has been stored.
     */
    public Float getTemperature() {
        return temperature;
    }

    /**
     * Boxed Long, unlike the String update times above, so callers must handle null.
     */
    public Long getTemperatureUpdateTime() {
        return temperatureUpdateTime;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    /**
     * Boxed Long, so null when unset.
     */
    public Long getWorkStatusUpdateTime() {
        return workStatusUpdateTime;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setCurrentCommand(String currentCommand) {
        this.currentCommand = currentCommand;
    }

    public void setCurrentCommandExpireTime(String currentCommandExpireTime) {
        this.currentCommandExpireTime = currentCommandExpireTime;
    }

    public void setCurrentCommandUpdateTime(String currentCommandUpdateTime) {
        this.currentCommandUpdateTime = currentCommandUpdateTime;
    }

    public void setCurrentLight(String currentLight) {
        this.currentLight = currentLight;
    }

    public void setCurrentLightUpdateTime(String currentLightUpdateTime) {
        this.currentLightUpdateTime = currentLightUpdateTime;
    }

    public void setDailyCommand(String dailyCommand) {
        this.dailyCommand = dailyCommand;
    }

    public void setDailyStartTime(String dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public void setDailyStopTime(String dailyStopTime) {
        this.dailyStopTime = dailyStopTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceTimeOffset(long deviceTimeOffset) {
        this.deviceTimeOffset = deviceTimeOffset;
    }

    public void setDeviceTimeOffsetUpdateTime(String deviceTimeOffsetUpdateTime) {
        this.deviceTimeOffsetUpdateTime = deviceTimeOffsetUpdateTime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * The narrowing cast keeps only the low 32 bits. For example, 2147483648L is stored as
     * -2147483648 and 4294967297L as 1. Values within the int range pass through unchanged.
     */
    public void setErrorCount(long errorCount) {
        this.errorCount = (int)errorCount;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNextCommand(String nextCommand) {
        this.nextCommand = nextCommand;
    }

    public void setNextCommandUpdateTime(String nextCommandUpdateTime) {
        this.nextCommandUpdateTime = nextCommandUpdateTime;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    public void setPositionUpdateTime(String positionUpdateTime) {
        this.positionUpdateTime = positionUpdateTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    /**
     * Narrows the same way as setErrorCount(long). For example, 2147483648L becomes -2147483648,
     * and values above Integer.MAX_VALUE wrap.
     */
    public void setReceivedCount(long receivedCount) {
        this.receivedCount = (int)receivedCount;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setReplyCommand(String replyCommand) {
        this.replyCommand = replyCommand;
    }

    public void setReplyCommandUpdateTime(String replyCommandUpdateTime) {
        this.replyCommandUpdateTime = replyCommandUpdateTime;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    /**
     * Narrows the same way as setErrorCount(long). For example, 4294967296L becomes 0, and values
     * above Integer.MAX_VALUE wrap.
     */
    public void setSendCount(long sendCount) {
        this.sendCount = (int)sendCount;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Null is accepted and means no temperature reading.
     */
    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureUpdateTime(Long temperatureUpdateTime) {
        this.temperatureUpdateTime = temperatureUpdateTime;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkStatusUpdateTime(Long workStatusUpdateTime) {
        this.workStatusUpdateTime = workStatusUpdateTime;
    }

}
