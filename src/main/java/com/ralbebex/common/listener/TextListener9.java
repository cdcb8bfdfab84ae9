package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 */
public interface TextListener9 {
    /**
     * Any String, including null or empty, can be passed; the type enforces nothing.
     */
    void onText(String s);
}
