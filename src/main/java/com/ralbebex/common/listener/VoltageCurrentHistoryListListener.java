/*
 * Callback interface with one method, onText, which hands implementers the deviceType string.
 */
package com.ralbebex.common.listener;

/*
 * @Description 包含String参数的接口
 */

public interface VoltageCurrentHistoryListListener {
    void onText(String deviceType);
}
