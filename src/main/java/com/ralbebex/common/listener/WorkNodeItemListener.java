/*
 * Callback interface with one method, onText2, which hands implementers a single string.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface WorkNodeItemListener {
    void onText2(String s);
}
