/*
 * Single-method callback that hands the implementer three strings through onTextTriple.
 */
package com.ralbebex.common.listener;

/**
 * desc:包含三个字符串消息的回调
 */

public interface DoorStatusAlertListener {
    void onTextTriple(String s1,String s2,String s3);
}
