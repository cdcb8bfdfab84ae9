/*
 * Single-method callback whose implementer receives one string through onText.
 */
package com.ralbebex.common.listener;

public interface ProjectGroupItemListener {
    void onText(String s);
}
