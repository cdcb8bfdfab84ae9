package com.ralbebex.common.listener;

public interface TextListener33 {
    /**
     * Any String is accepted for where; nothing is checked at this boundary.
     */
    void onText(String where);
}
