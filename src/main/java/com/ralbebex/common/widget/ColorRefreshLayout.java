/*
 * A pull-to-refresh layout tinted with the theme's primary colour that lets horizontal drags reach
 * its children. onInterceptTouchEvent remembers where a gesture went down. Once a move passes the
 * touch slop horizontally and is wider than it is tall, it stops intercepting for the rest of that
 * gesture. It still calls super each time, so the base class can track the gesture.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ralbebex.common.ColorRes2;

public class ColorRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;
    private boolean mIsChildDragging;

    private float startX;
    private float startY;

    public ColorRefreshLayout(Context context) {
        this(context, null);
    }

    public ColorRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);

        final ViewConfiguration cfg = ViewConfiguration.get(context);
        mTouchSlop = cfg.getScaledTouchSlop();
    }

    private void setup(Context ctx) {
        setColorSchemeColors(ContextCompat.getColor(ctx, ColorRes2.theme_color_primary));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                mIsChildDragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsChildDragging = false;
                // super is still told about the end of the gesture so it can reset, but its answer
                // is ignored and nothing is intercepted.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                super.onInterceptTouchEvent(ev);
                return false;
        }

        // Once a horizontal drag is detected, every later move of the same gesture goes to the
        // child.
        if (mIsChildDragging) return false;
        float currentX = ev.getX();
        float currentY = ev.getY();
        float moveX = Math.abs(currentX - startX);
        float moveY = Math.abs(currentY - startY);
        // With slop 16, a move of 20 across and 5 down counts as a child drag; 20 across and 25
        // down is left to the refresh logic.
        if (moveX > mTouchSlop && moveX > moveY) {
            mIsChildDragging = true;
            super.onInterceptTouchEvent(ev);
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 将刷新指示器重置到初始偏移
     */
    public void resetView() {
        // mOriginalOffsetTop is inherited from SwipeRefreshLayout; the current end offset is kept,
        // and only the start goes back.
        setProgressViewOffset(false, mOriginalOffsetTop, getProgressViewEndOffset());
    }
}
