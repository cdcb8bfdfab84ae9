/*
 * Single-method callback whose implementer receives one string through onText.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface DeviceLoginListener {
    void onText(String s);
}
