/*
 * Callback interface with one method, onText4, which hands implementers a single string.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface WorkNodeListListener {
    void onText4(String s);
}
