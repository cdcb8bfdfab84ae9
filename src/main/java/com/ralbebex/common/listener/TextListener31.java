package com.ralbebex.common.listener;

public interface TextListener31 {
    /**
     * A separate type from its identically shaped siblings and not assignable to them.
     */
    void onText(String s);
}
