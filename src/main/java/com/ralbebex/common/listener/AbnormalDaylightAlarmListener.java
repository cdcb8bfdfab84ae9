/*
 * Single-method callback that hands the implementer four strings through onTextQuad.
 */
package com.ralbebex.common.listener;

/**
 * desc:包含四个字符串消息的回调
 */

public interface AbnormalDaylightAlarmListener {
    void onTextQuad(String s1, String s2, String s3, String s4);
}
