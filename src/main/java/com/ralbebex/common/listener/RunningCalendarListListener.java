/*
 * Single-method callback whose onText hands the implementer one string, named deviceType.
 */
package com.ralbebex.common.listener;

public interface RunningCalendarListListener {
    void onText(String deviceType);
}
