/*
 * Describes one connected device's state for Gson: identity, network addresses, position, command
 * slots with their update times, counters, temperature and work status. Most timestamps are held
 * as Strings and passed through unparsed, while temperatureUpdateTime and workStatusUpdateTime are
 * Longs, so callers must know which form each time takes. Four fields are primitives that read as
 * 0 rather than null when unset, and only some String fields have _2String companions that
 * substitute a caller's default for null.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class OnlineDeviceJson {
    @Expose
    protected String channelNum;
    @Expose
    protected String creationTime;
    @Expose
    protected String currentCommand;
    @Expose
    protected String currentCommandExpireTime;
    @Expose
    protected String currentCommandUpdateTime;
    @Expose
    protected String currentLight;
    @Expose
    protected String currentLightUpdateTime;
    @Expose
    protected String dailyCommand;
    @Expose
    protected String dailyStartTime;
    @Expose
    protected String dailyStopTime;
    @Expose
    protected String deviceId;
    @Expose
    protected String deviceName;
    @Expose
    protected String deviceSerial;
    /**
     * Primitive long, so it has no null state; a JSON document without this key leaves 0,
     * indistinguishable from a real zero offset.
     */
    @Expose
    protected long deviceTimeOffset;
    @Expose
    protected String deviceTimeOffsetUpdateTime;
    /**
     * The three int counters share the primitive rule: absent means 0, and each has an int setter
     * plus a long setter that narrows.
     */
    @Expose
    protected int errorCount;
    @Expose
    protected String firmwareVersion;
    @Expose
    protected String latitude;
    @Expose
    protected String localAddress;
    @Expose
    protected String longitude;
    @Expose
    protected String nextCommand;
    @Expose
    protected String nextCommandUpdateTime;
    @Expose
    protected String onlineDeviceNum;
    @Expose
    protected String onlineId;
    @Expose
    protected String positionUpdateTime;
    @Expose
    protected String projectName;
    @Expose
    protected int receivedCount;
    @Expose
    protected String remoteAddress;
    @Expose
    protected String replyCommand;
    @Expose
    protected String replyCommandUpdateTime;
    @Expose
    protected int sendCount;
    @Expose
    protected String serviceAddress;
    @Expose
    protected String signleCommand;
    @Expose
    protected String signleCommandUpdateTime;
    /**
     * Nullable wrapper with no default-taking getter; reading it into a primitive float without a
     * null check throws NullPointerException.
     */
    @Expose
    protected Float temperature;
    /**
     * Unlike the String update times above, this one is a Long, so its JSON value is a number
     * rather than quoted text.
     */
    @Expose
    protected Long temperatureUpdateTime;
    @Expose
    protected String workStatus;
    /**
     * Same numeric Long form as temperatureUpdateTime, kept apart from the String-typed timestamps
     * of the command and light fields.
     */
    @Expose
    protected Long workStatusUpdateTime;

    public String getChannelNum() {
        return channelNum;
    }

    /**
     * Returns null when no creation time was set; getCreationTime_2String is the null-free
     * variant.
     */
    public String getCreationTime() {
        return creationTime;
    }

    /**
     * Returns the stored text unchanged; no parsing or format check is applied, so any string set
     * earlier comes back as is.
     */
    public String getCreationTime_2String(String defaultValue) {
        return creationTime != null ? creationTime : defaultValue;
    }

    public String getCurrentCommand() {
        return currentCommand;
    }

    /**
     * Only stored and returned; this class never compares the expiry text with any clock.
     */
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
     * Returns 0 when the value was never set, since the field cannot be null.
     */
    public long getDeviceTimeOffset() {
        return deviceTimeOffset;
    }

    public String getDeviceTimeOffsetUpdateTime() {
        return deviceTimeOffsetUpdateTime;
    }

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
     * Takes a default like the _2String getters while sharing the plain getter's name; Java picks
     * this overload whenever one String argument is passed, e.g. getPositionUpdateTime("n/a")
     * returns "n/a" when unset.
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
     * Like the other counters, this can be negative if a long above Integer.MAX_VALUE was passed
     * to the long setter.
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
     * Returns the wrapper so that null stays distinct from a stored reading of 0.0.
     */
    public Float getTemperature() {
        return temperature;
    }

    public Long getTemperatureUpdateTime() {
        return temperatureUpdateTime;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public Long getWorkStatusUpdateTime() {
        return workStatusUpdateTime;
    }

    /**
     * Stored as text, so leading zeros or non-digit content survive untouched.
     */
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

    /**
     * Chosen by overload resolution when the argument is int or narrower, storing it as is.
     */
    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /**
     * Narrows with an (int) cast that keeps only the low 32 bits, so values outside the int range
     * wrap rather than fail; e.g. 2147483648L stores -2147483648 and 4294967297L stores 1.
     */
    public void setErrorCount(long errorCount) {
        this.errorCount = (int)errorCount;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Latitude and longitude are Strings, so no numeric range such as -90 to 90 is checked when
     * set or read.
     */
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
     * Same narrowing cast as setErrorCount(long): 3000000000L becomes -1294967296.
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
     * Same low-32-bit wrap; a long within the int range, such as 42L, is stored unchanged.
     */
    public void setSendCount(long sendCount) {
        this.sendCount = (int)sendCount;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    /**
     * Accepts null, which clears any earlier reading; there is no range check on the value.
     */
    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    /**
     * Null clears the time; nothing ties this to setTemperature, so the two can be set
     * independently.
     */
    public void setTemperatureUpdateTime(Long temperatureUpdateTime) {
        this.temperatureUpdateTime = temperatureUpdateTime;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * Likewise independent of setWorkStatus; updating the status does not touch this time.
     */
    public void setWorkStatusUpdateTime(Long workStatusUpdateTime) {
        this.workStatusUpdateTime = workStatusUpdateTime;
    }

}
