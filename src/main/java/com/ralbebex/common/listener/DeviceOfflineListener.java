/*
 * Single-method callback that hands the implementer two strings through onTextPair3.
 */
package com.ralbebex.common.listener;

/**
 * 包含两个字符串信息的接口的回调
 *
 */
public interface DeviceOfflineListener {
    void onTextPair3(String s1, String s2);
}
