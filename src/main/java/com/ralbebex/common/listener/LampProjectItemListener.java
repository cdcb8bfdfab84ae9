/*
 * Single-method callback whose onText hands the implementer one string, named isFirstSetPwd.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 */

public interface LampProjectItemListener {
    void onText(String isFirstSetPwd);
}
