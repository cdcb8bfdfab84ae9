/*
 * Callback interface with one method, onText5, which hands implementers the mobile string.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 */

public interface WorkPathItemListener {
    void onText5(String mobile);
}
