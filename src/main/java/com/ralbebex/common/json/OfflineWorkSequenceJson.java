/*
 * Wraps one work-sequence record for Gson with seven exposed, nullable fields and, for most of
 * them, a getter that falls back to a caller-given default. The send time is kept as epoch
 * milliseconds in a Long, so JSON carries a plain number while Java callers see it as a
 * java.sql.Timestamp through the getter and setter pair.
 */
package com.ralbebex.common.json;

import com.google.gson.annotations.Expose;

public class OfflineWorkSequenceJson {
    @Expose
    protected String belongDevice;
    @Expose
    protected String deviceName;
    /**
     * Epoch milliseconds; null means no send time was set or present in the JSON.
     */
    @Expose
    protected Long sendTime;
    @Expose
    protected String sequenceId;
    @Expose
    protected String sequenceMonth;
    @Expose
    protected Integer sequenceVersion;
    @Expose
    protected String workSequence;


    public String getBelongDevice() {
        return belongDevice;
    }

    public String getBelongDevice_2String(String defaultValue) {
        return belongDevice!=null?belongDevice:defaultValue;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public java.sql.Timestamp getSendTime() {
        return sendTime == null ? null : new java.sql.Timestamp(sendTime);
    }

    public String getSendTime_2String(String defaultValue) {
        // Builds a new formatter on each call and formats in the JVM's default time zone, so the
        // text shifts with that zone; e.g. sendTime 0 under UTC gives "1970-01-01 00:00:00.000".
        return sendTime != null ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.sql.Timestamp(sendTime)) : defaultValue;
    }

    public long getSendTime_2long(long defaultValue) {
        return sendTime != null ? sendTime : defaultValue;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public String getSequenceId_2String(String defaultValue) {
        return sequenceId!=null?sequenceId:defaultValue;
    }

    public String getSequenceMonth() {
        return sequenceMonth;
    }

    public String getSequenceMonth_2String(String defaultValue) {
        return sequenceMonth != null?sequenceMonth:defaultValue;
    }

    public Integer getSequenceVersion() {
        return sequenceVersion;
    }

    public String getSequenceVersion_2String(String defaultValue) {
        return sequenceVersion != null ? sequenceVersion.toString() : defaultValue;
    }

    /**
     * Unboxes only when non-null, so a missing version yields defaultValue instead of throwing.
     */
    public int getSequenceVersion_2int(int defaultValue) {
        return sequenceVersion != null ? sequenceVersion : defaultValue;
    }

    public String getWorkSequence() {
        return workSequence;
    }

    public String getWorkSequence_2String(String defaultValue) {
        return workSequence!=null?workSequence:defaultValue;
    }


    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Stores Timestamp.getTime(), so any precision below one millisecond in the Timestamp's nanos
     * is dropped; null clears the field.
     */
    public void setSendTime(java.sql.Timestamp sendTime) {
        this.sendTime = sendTime == null ? null : sendTime.getTime();
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setSequenceMonth(String sequenceMonth) {
        this.sequenceMonth = sequenceMonth;
    }

    public void setSequenceVersion(Integer sequenceVersion) {
        this.sequenceVersion = sequenceVersion;
    }

    public void setWorkSequence(String workSequence) {
        this.workSequence = workSequence;
    }

}
