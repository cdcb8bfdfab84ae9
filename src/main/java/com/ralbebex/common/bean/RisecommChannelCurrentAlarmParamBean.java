package com.ralbebex.common.bean;

/**
 * Alarm parameters of one channel's current, an element of
 * RisecommChannelCurrentAlarmBean#currentAlarmParams.
 */
public class RisecommChannelCurrentAlarmParamBean {
}
