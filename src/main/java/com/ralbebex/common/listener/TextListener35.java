package com.ralbebex.common.listener;

public interface TextListener35 {
    /**
     * Same signature as TextListener40, yet the two types are unrelated.
     */
    void onText(String deviceType);
}
