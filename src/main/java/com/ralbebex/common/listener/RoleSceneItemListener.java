/*
 * Single-method callback that hands the implementer one string through onRoleSceneItemChanged.
 */
package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface RoleSceneItemListener {
    void onRoleSceneItemChanged(String s);
}
