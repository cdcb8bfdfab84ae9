/*
 * Callback interface whose only method, onTextPair2, delivers both strings in a single call.
 */
package com.ralbebex.common.listener;

/*
 * @Description 包含两个字符串信息的接口的回调
 */

public interface VoltageCurrentAlertListener {
    void onTextPair2(String s1, String s2);
}
