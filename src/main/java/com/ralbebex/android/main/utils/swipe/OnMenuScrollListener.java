/*
 * Callback taking a duration and a menu scroll offset, both as ints.
 */
package com.ralbebex.android.main.utils.swipe;

public interface OnMenuScrollListener {

    public void onMenuScrolled(int duration, int menuScrollX);
}
