/*
 * Single-method callback whose onText hands the implementer one string, named accessKey.
 */
package com.ralbebex.common.listener;

/*
 * @Description 包含String参数的接口
 */

public interface TransferLightShowItemListener {
    void onText(String accessKey);
}
