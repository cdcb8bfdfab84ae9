package com.ralbebex.common.listener;

public interface TextListener30 {
    /**
     * Void return and no checked exceptions, so failures can surface only as unchecked exceptions.
     */
    void onText(String s);
}
