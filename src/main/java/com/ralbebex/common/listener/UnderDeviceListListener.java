/*
 * Callback interface whose only method, onText, takes the where string.
 */
package com.ralbebex.common.listener;

public interface UnderDeviceListListener {
    void onText(String where);
}
