/*
 * Single-method callback whose implementer receives one string through onText.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface RoleControlListListener {
    void onText(String s);
}
