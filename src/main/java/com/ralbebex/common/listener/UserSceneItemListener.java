/*
 * Callback interface whose only method, onUserSceneItemChanged, hands implementers the key string.
 */
package com.ralbebex.common.listener;

public interface UserSceneItemListener {
    void onUserSceneItemChanged(String key);
}
