/*
 * Single-method callback whose onText hands the implementer one string, named sn.
 */
package com.ralbebex.common.listener;

public interface SmartTransferItemListener {
    void onText(String sn);
}
