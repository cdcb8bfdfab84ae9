package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface TextListener7 {
    /**
     * One abstract method and no defaults, so a lambda can implement it.
     */
    void onText(String s);
}
