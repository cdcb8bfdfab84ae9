/*
 * Single-method callback whose onText hands the implementer one string, named type.
 */
package com.ralbebex.common.listener;

public interface ModuleConfigItemListener {
    void onText(String type);
}
