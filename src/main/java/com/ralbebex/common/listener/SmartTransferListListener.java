/*
 * Parameterless callback: the call to onEmpty is the whole signal and carries no data.
 */
package com.ralbebex.common.listener;

/*
 * @Description 不需要携带参数的接口
 */

public interface SmartTransferListListener {
    void onEmpty();
}
