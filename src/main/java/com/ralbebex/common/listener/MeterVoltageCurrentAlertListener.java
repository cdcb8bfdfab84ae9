/*
 * Single-method callback that hands the implementer two strings through onTextPair6.
 */
package com.ralbebex.common.listener;

/**
 * 包含两个字符串信息的接口的回调
 */

public interface MeterVoltageCurrentAlertListener {
    void onTextPair6(String s1, String s2);
}
