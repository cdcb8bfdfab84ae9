/*
 * Callback interface with one method, onText, which hands implementers the groupId string.
 */
package com.ralbebex.common.listener;

/*
 * @Description 包含string参数的接口
 */

public interface TransferLightShowListListener {
    void onText(String groupId);
}
