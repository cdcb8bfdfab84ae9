package com.ralbebex.common.listener;

public interface EmptyListener6 {
    /**
     * A no-argument callback with a single abstract method.
     */
    void onEmpty();
}
