package com.ralbebex.common.listener;

/**
 * @Desc: 包含String参数的接口
 *
 */
public interface TextListener17 {
    /**
     * Void return, so results can only flow back through side effects.
     */
    void onText(String s);
}
