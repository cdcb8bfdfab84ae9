/*
 * Callback interface with one method, onText8, which hands implementers a single string.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface UnderDeviceItemListener {
    void onText8(String s);
}
