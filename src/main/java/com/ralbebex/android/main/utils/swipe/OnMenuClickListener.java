/*
 * Receives the menu view and the tapped item's index, which is its view id.
 */
package com.ralbebex.android.main.utils.swipe;

public interface OnMenuClickListener {
    
    public void onMenuItemClick(SwipeMenuView swipeMenuView, int position);

}
