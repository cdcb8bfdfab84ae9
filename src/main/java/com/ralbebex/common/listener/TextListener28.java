package com.ralbebex.common.listener;

public interface TextListener28 {
    /**
     * The parameter is named openid, but callers may pass any String.
     */
    void onText(String openid);
}
