/*
 * Callback that fills the cleared SwipeMenu passed in by createMenu.
 */
package com.ralbebex.android.main.utils.swipe;

public interface MenuCreator {

    public void onCreateMenu(SwipeMenu swipeMenu);
}
