/*
 * Single-method callback that hands the implementer one string through onRoleSceneListChanged.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface RoleSceneListListener {
    void onRoleSceneListChanged(String s);
}
