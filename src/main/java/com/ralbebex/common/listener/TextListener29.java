package com.ralbebex.common.listener;

public interface TextListener29 {
    /**
     * One abstract method, so a lambda can implement it.
     */
    void onText(String s);
}
