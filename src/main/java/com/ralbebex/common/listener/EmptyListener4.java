package com.ralbebex.common.listener;

public interface EmptyListener4 {
    /**
     * Same shape as the other empty listeners, but a distinct type.
     */
    void onEmpty();
}
