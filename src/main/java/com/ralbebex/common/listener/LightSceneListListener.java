/*
 * Single-method callback that hands the implementer one string through onProjectUpdated.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface LightSceneListListener {
    void onProjectUpdated(String s);
}
