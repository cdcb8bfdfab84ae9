/*
 * Places a content child with a menu to its right, and swipes them sideways by laying both out
 * again at new offsets. onMeasure takes the first child as content once a second child exists and
 * sizes the menu to its items; onLayout then places both according to menuState.
 * onInterceptTouchEvent records the down point and claims horizontal drags, which onTouchEvent
 * follows and settles open or closed on release. createMenu must add the menu before layout runs.
 */
package com.ralbebex.android.main.utils.swipe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class PavtSwipeLayout extends FrameLayout {

    public static final int MENU_STATE_CLOSE = 0;
    public static final int MENU_STATE_OPEN = 1;
    private int menuState = MENU_STATE_CLOSE;
    private View contentView;
    /**
     * Created once and reused; createMenu adds it as the second child.
     */
    private SwipeMenuView menuView = new SwipeMenuView(getContext());
    private OnMenuStateChangeListener menuStateListener;
    /**
     * Raw screen coordinates of the down, set only in onInterceptTouchEvent.
     */
    private float downX, downY;
    /**
     * Set by a move that reaches onTouchEvent; a release settles the menu only when this is true.
     */
    private boolean sliding = false;

    public PavtSwipeLayout(@NonNull Context context) {
        super(context);
    }

    public PavtSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PavtSwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller();
    }

    private void initScroller() {
        Scroller scroller = new Scroller(getContext(), new DecelerateInterpolator());
    }

    /**
     * Puts the content at x 0 and parks the menu just past its right edge; content 1080 wide and
     * menu 240 wide give 0..1080 and 1080..1320. The listener fires only if the state was open
     * before.
     */
    private void closeMenu() {
        int state = menuState;
        Log.i("PavtSwipeLayout", "closeMenu---" + "(PavtSwipeLayout.java:244)");
        int contentWidth = contentView.getMeasuredWidth();
        int menuViewWidth = menuView.getMeasuredWidth();
        menuState = MENU_STATE_CLOSE;
        contentView.layout(0, contentView.getTop(), contentWidth, getMeasuredHeight());
        menuView.layout(contentWidth, menuView.getTop(), contentWidth + menuViewWidth, getMeasuredHeight());
        if (null != menuStateListener && state != menuState) {
            menuStateListener.onMenuStateChanged(menuState);
        }
    }

    /**
     * Shifts the content left by the menu width; with 1080 and 240 the content spans -240..840 and
     * the menu 840..1080.
     */
    private void openMenu() {
        int state = menuState;
        Log.i("PavtSwipeLayout", "openMenu---" + "(PavtSwipeLayout.java:224)");
        int contentWidth = contentView.getMeasuredWidth();
        int menuViewWidth = menuView.getMeasuredWidth();
        menuState = MENU_STATE_OPEN;
        contentView.layout(-menuViewWidth, contentView.getTop(), contentWidth - menuViewWidth, getMeasuredHeight());
        menuView.layout(contentWidth - menuViewWidth, menuView.getTop(), contentWidth, getMeasuredHeight());
        if (null != menuStateListener && state != menuState) {
            menuStateListener.onMenuStateChanged(menuState);
        }
    }

    public PavtSwipeLayout setOnMenuStateChangeListener(OnMenuStateChangeListener menuStateListener) {
        this.menuStateListener = menuStateListener;
        return this;
    }

    /**
     * The views move only when onLayout next runs, and the state listener is not called.
     */
    public PavtSwipeLayout setMenuOpen(boolean open) {
        menuState = open ? MENU_STATE_OPEN : MENU_STATE_CLOSE;
        postInvalidate();
        return this;
    }

    /**
     * Clears the items, lets menuCreator refill them and rebuilds the menu's views; the menu view
     * is added only if it is not already child 1.
     */
    public void createMenu(@NonNull MenuCreator menuCreator) {
        SwipeMenu swipeMenu = menuView.getMenu();
        swipeMenu.clear();
        menuCreator.onCreateMenu(swipeMenu);
        menuView.setMenu(swipeMenu);
//检查菜单是否已被添加
        boolean hasAdd = false;
        switch (getChildCount()) {
            case 0:
            case 1:
                break;
            default:
                hasAdd = true;
        }
        if (hasAdd && getChildAt(1) == menuView) {
            invalidate();
        } else {
            // WRAP_CONTENT width and MATCH_PARENT height.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-2, -1);
            addView(menuView, contentParams);
        }
    }

    public OnMenuClickListener getOnMenuClickListener() {
        return menuView.getOnMenuClickListener();
    }

    public OnMenuStateChangeListener getOnMenuStateChangeListener() {
        return menuStateListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * Lets the down reach the children and claims a move of over 3 px that is more horizontal than
     * vertical; dx 10 with dy 4 intercepts, while dx 3 does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("PavtSwipeLayout", "onInterceptTouchEvent---ACTION_DOWN" + "(PavtSwipeLayout.java:97)");
                downX = ev.getRawX();
                downY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                Log.i("PavtSwipeLayout", "onInterceptTouchEvent---ACTION_MOVE" + "(PavtSwipeLayout.java:103)" + "--X:" + Math.abs(ev.getRawX() - downX));
                Log.i("PavtSwipeLayout", "onInterceptTouchEvent---" + "(PavtSwipeLayout.java:104)" + "--Y:" + Math.abs(ev.getRawY() - downY));
                float xdis = Math.abs(ev.getRawX() - downX);
                float ydis = Math.abs(ev.getRawY() - downY);
                if (xdis > 3 && xdis > ydis) {
                    Log.i("PavtSwipeLayout", "onInterceptTouchEvent" + "(PavtSwipeLayout.java:108)" + true);
                    return true;
                } else {
                    Log.i("PavtSwipeLayout", "onInterceptTouchEvent" + "(PavtSwipeLayout.java:111)" + false);
                    return false;
                }
            default:
                Log.i("PavtSwipeLayout", "onInterceptTouchEvent---" + ev.getAction() + "(PavtSwipeLayout.java:119)");
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Skips FrameLayout's layout; only the content and the menu are placed, through closeMenu or
     * openMenu.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.i("PavtSwipeLayout", "onLayout" + "(PavtSwipeLayout.java:85)");
        if (menuState == MENU_STATE_CLOSE) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("PavtSwipeLayout", "onMeasure" + "(PavtSwipeLayout.java:74)");
        // The first child becomes content only once two children exist, and it is not replaced
        // later.
        if (contentView == null && getChildCount() >= 2) {
            contentView = getChildAt(0);
        }
        // Unspecified width yields the sum of the item widths, e.g. two 80 px items make 160.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(getMeasuredHeight
                (), MeasureSpec.EXACTLY));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // contentView must already be set for any touch event.
        int contentWidth = contentView.getMeasuredWidth();
        int menuViewWidth = menuView.getMeasuredWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("PavtSwipeLayout", "onTouchEvent---ACTION_DOWN" + "(PavtSwipeLayout.java:129)");
                // Returning false means later events arrive only through interception from a child
                // that consumed the down.
                return false;
            case MotionEvent.ACTION_MOVE:
                sliding = true;
                Log.i("PavtSwipeLayout", "onTouchEvent---ACTION_MOVE" + "(PavtSwipeLayout.java:134)--sliding=" + sliding);
                float moveX = event.getRawX();
                // Positive when the finger moved left, negative when it moved right.
                float scrollX = downX - moveX;
                // Dragging further in the direction the menu already points is consumed without
                // moving anything.
                if (menuState == MENU_STATE_OPEN && scrollX > 0) {
                    return true;
                }
                if (menuState == MENU_STATE_CLOSE && scrollX < 0) {
                    return true;
                }
                // Clamped to plus or minus the menu width.
                if (scrollX > menuViewWidth) scrollX = menuViewWidth;
                if (scrollX < 0 && Math.abs(scrollX) > menuViewWidth) {
                    scrollX = -menuViewWidth;
                }
                // Closed and dragged left by 100, with content 1080 and menu 240: content
                // -100..980, menu 980..1220.
                if (menuState == MENU_STATE_CLOSE) {
                    contentView.layout(-(int) scrollX, contentView.getTop(), (int) (contentWidth - scrollX), getMeasuredHeight());
                    menuView.layout((int) (contentWidth - scrollX), menuView.getTop(), (int) (contentWidth + menuViewWidth - scrollX), getMeasuredHeight());
                } else {
                    // Open offsets are relative to the open position: scrollX -100 puts the
                    // content's left edge at -140.
                    contentView.layout(-menuView.getMeasuredWidth() - (int) scrollX, contentView.getTop(), getMeasuredWidth() -
                            menuView.getMeasuredWidth() - (int) scrollX, getMeasuredHeight());
                    menuView.layout(getMeasuredWidth() - menuView.getMeasuredWidth() - (int) scrollX, menuView.getTop(), getMeasuredWidth() -
                            (int) scrollX, getMeasuredHeight());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release without a move changes nothing; cancel is handled like up.
                if (sliding) {
                    sliding = false;
                    Log.i("PavtSwipeLayout", "onTouchEvent---ACTION_UP" + "(PavtSwipeLayout.java:187)" + "--sliding=" + sliding);
                    float upX = event.getRawX();
                    float positionX = downX - upX;
                    // Any net leftward movement opens, even 5 px, and any rightward movement
                    // closes; exactly zero leaves the dragged position.
                    if (positionX > 0) {
                        openMenu();
                    } else if (positionX < 0) {
                        closeMenu();
                    }
                }
                return true;
            default:
                Log.i("PavtSwipeLayout", "onTouchEvent---" + event.getAction() + "(PavtSwipeLayout.java:202)");
                break;
        }
        return false;
    }

    /**
     * Passed straight to the menu view, which reports the tapped item's index.
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        menuView.setOnMenuClickListener(onMenuClickListener);
    }

}
