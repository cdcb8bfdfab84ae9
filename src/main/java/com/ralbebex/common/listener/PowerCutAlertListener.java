/*
 * Single-method callback that hands the implementer two strings through onTextPair5.
 */
package com.ralbebex.common.listener;

/**
 * 包含两个字符串信息的接口的回调
 *
 */

public interface PowerCutAlertListener {
    void onTextPair5(String s1, String s2);
}
