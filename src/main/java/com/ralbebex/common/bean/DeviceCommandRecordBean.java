/*
 * Plain record of one device command: its content, the device that triggered it, the month, send
 * and trigger times, a sequence ID and a background sync status.
 */
package com.ralbebex.common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceCommandRecordBean {

    public int backgroundStatus;//后台同步状态
    public String command;//指令内容
    public String deviceId;//指令触发设备ID
    public String deviceName;//指令触发设备名称
    public String month;//指令触发月份
    public long sendTime;//指令下发时间
    public String seqId;//指令序列ID
    public long triggerTime;//指令触发时间

    /**
     * The two named background status values. BackgroundStatus has source retention and no
     * members, so nothing limits backgroundStatus to these values.
     */
    public static final int BACKGROUND_STATUS_0 = 0;
    public static final int BACKGROUND_STATUS_1 = 1;

    @Retention(RetentionPolicy.SOURCE)
    @interface BackgroundStatus {
    }

}
