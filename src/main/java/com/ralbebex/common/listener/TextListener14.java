package com.ralbebex.common.listener;

public interface TextListener14 {
    /**
     * The parameter is named key, but the signature accepts any String.
     */
    void onText(String key);
}
