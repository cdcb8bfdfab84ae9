/*
 * Callback interface whose only method, onText, receives the pn string.
 */
package com.ralbebex.common.listener;

public interface UserControlItemListener {
    void onText(String pn);
}
