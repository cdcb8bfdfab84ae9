package com.ralbebex.common.bean;

/**
 * Power alarm parameters, an element of RisecommPowerAlarmBean#powerAlarmParams.
 */
public class RisecommPowerAlarmParamsBean {
}
