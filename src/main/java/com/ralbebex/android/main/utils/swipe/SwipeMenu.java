/*
 * Ordered list of SwipeMenuItem; list position becomes each item's view id in SwipeMenuView, and
 * getItems returns the live list, not a copy.
 */
package com.ralbebex.android.main.utils.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    
    private List<SwipeMenuItem> items;

    public SwipeMenu() {
        items = new ArrayList<SwipeMenuItem>();
    }

    public SwipeMenu clear() {
        items.clear();
        return this;
    }

    public SwipeMenu addMenuItem(SwipeMenuItem swipeMenuItem) {
        items.add(swipeMenuItem);
        return this;
    }

    public List<SwipeMenuItem> getItems() {
        return items;
    }

}
