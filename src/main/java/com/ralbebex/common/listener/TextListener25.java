package com.ralbebex.common.listener;

public interface TextListener25 {
    /**
     * The parameter is named type; any String is accepted.
     */
    void onText(String type);
}
