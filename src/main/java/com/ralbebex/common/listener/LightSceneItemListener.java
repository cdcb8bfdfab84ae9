/*
 * Single-method callback that hands the implementer one string through onSceneUpdated.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 */
public interface LightSceneItemListener {
    void onSceneUpdated(String s);
}
