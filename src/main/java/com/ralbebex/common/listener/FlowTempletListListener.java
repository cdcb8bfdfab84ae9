/*
 * Parameterless callback: the call to onEmpty is the whole signal and carries no data.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 不需要通知参数的接口
 *
 */
public interface FlowTempletListListener {
    void onEmpty();
}
