/*
 * Receives MENU_STATE_CLOSE or MENU_STATE_OPEN when the swipe layout's state changes.
 */
package com.ralbebex.android.main.utils.swipe;

public interface OnMenuStateChangeListener {

    void onMenuStateChanged(int menuState);
}
