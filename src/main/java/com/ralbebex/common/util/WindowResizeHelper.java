/*
 * Resizes an activity's root content view to the window's visible height whenever a global layout
 * changes that height, so content stays above the soft keyboard. attach registers a listener on
 * the first child of the android.R.id.content frame; that listener keeps the helper reachable, so
 * callers need not hold it.
 */
package com.ralbebex.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;

    /**
     * The activity's content must already be set, or getChildAt(0) returns null and the listener
     * registration fails.
     */
    private WindowResizeHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustLayout();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public static void attach(Activity activity) {
        new WindowResizeHelper(activity);
    }

    /**
     * Acts only when the visible height differs from the last pass, so the requestLayout below
     * does not trigger another adjustment on every layout callback.
     */
    private void adjustLayout() {
        int curVisibleHeight = getVisibleHeight();
        if (curVisibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            //键盘的高度
            int keyboardHeight = rootHeight - curVisibleHeight;
            // More than a quarter of the root height hidden counts as an open keyboard; e.g. a
            // root of 2000 with 1200 visible hides 800, which is more than 500, so the height
            // becomes 1200.
            if (keyboardHeight > (rootHeight / 4)) {
                //键盘展开
                contentParams.height = rootHeight - keyboardHeight;
            } else {
                //键盘收起
                contentParams.height = curVisibleHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = curVisibleHeight;
        }
    }
}
