/*
 * Single-method callback whose implementer receives one string through onText6.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface RoleControlItemListener {
    void onText6(String s);
}
