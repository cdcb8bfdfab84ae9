/*
 * Single-method callback that hands the implementer one string through onPredefineChanged.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface CommandPredefineItemListener {
    void onPredefineChanged(String s);
}
