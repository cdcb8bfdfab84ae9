/*
 * Callback interface with one method, onUserSceneListChanged, which passes implementers a single
 * string.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface UserSceneListListener {
    void onUserSceneListChanged(String s);
}
