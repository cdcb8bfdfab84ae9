package com.ralbebex.common.listener;

public interface EmptyListener3 {
    /**
     * A lambda with an empty parameter list can implement this.
     */
    void onEmpty();
}
