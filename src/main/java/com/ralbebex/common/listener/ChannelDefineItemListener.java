/*
 * Single-method callback whose implementer receives one string through onText3.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface ChannelDefineItemListener {
    void onText3(String s);
}
