/*
 * Single-method callback whose implementer receives one string through onText.
 */
package com.ralbebex.common.listener;

public interface OfflineWorkSequenceListListener {
    void onText(String s);
}
