package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface TextListener6 {
    /**
     * The signature does not reject null, so implementers decide how to treat it.
     */
    void onText(String s);
}
