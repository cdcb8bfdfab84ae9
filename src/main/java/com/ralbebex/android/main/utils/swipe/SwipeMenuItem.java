/*
 * Holds one menu entry's title, icon, background, text color, text size and width; setters return
 * this for chaining and resolve resource ids through the stored Context when called.
 */
package com.ralbebex.android.main.utils.swipe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

public class SwipeMenuItem {
    private Context context;
    private String title;
//    左右滑的图标
    private Drawable icon;
    private Drawable background;
    /**
     * Opaque white in ARGB; no setter changes it.
     */
    private int titleColor=0xFFFFFFFF;
    /**
     * Passed to TextView.setTextSize, which reads it as sp.
     */
    private int textSize=16;
    
    /**
     * Used directly as the item's layout width in pixels.
     */
    private int width=80;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }
    public Drawable getBackground() {
        return background;
    }
    /**
     * Takes a color resource id, not a color value.
     */
    public SwipeMenuItem setBackgroundColor(@ColorRes int background) {
        this.background = new ColorDrawable(ContextCompat.getColor(context,background));
        return this;
    }
    public SwipeMenuItem setTitle(String title) {
        this.title = title;
        return this;
    }
    
//图标
    public Drawable getIcon() {
        return icon;
    }
    /**
     * Resolves the drawable now; SwipeMenuView adds an icon view only when this is non-null.
     */
    public SwipeMenuItem setIcon(@DrawableRes int icon) {
        this.icon = ContextCompat.getDrawable(context,icon);
        return this;
    }
    public int getTitleColor() {
        return titleColor;
    }

    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
    public int getTextSize() {
        return textSize;
    }
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }
    public String getTitle() {
        return title;
    }
    public int getWidth() {
        return width;
    }
}
