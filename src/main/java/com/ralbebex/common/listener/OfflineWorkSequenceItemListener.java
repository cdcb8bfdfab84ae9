/*
 * Single-method callback whose onText hands the implementer one string, named openid.
 */
package com.ralbebex.common.listener;

public interface OfflineWorkSequenceItemListener {
    void onText(String openid);
}
