/*
 * Callback interface with one method, onEmpty, which takes no arguments.
 */
package com.ralbebex.common.listener;

public interface UserControlListListener {
    void onEmpty();
}
