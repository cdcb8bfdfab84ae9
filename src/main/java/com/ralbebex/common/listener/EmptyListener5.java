package com.ralbebex.common.listener;

public interface EmptyListener5 {
    /**
     * Nothing is passed, so context must come from the implementing object.
     */
    void onEmpty();
}
