/*
 * Single-method callback that hands the implementer one string through onDeviceUpdated.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface CommandPredefineListListener {
    void onDeviceUpdated(String s);
}
