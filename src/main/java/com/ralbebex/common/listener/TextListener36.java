package com.ralbebex.common.listener;

public interface TextListener36 {
    /**
     * sn arrives as a String; its length and format are not checked here.
     */
    void onText(String sn);
}
