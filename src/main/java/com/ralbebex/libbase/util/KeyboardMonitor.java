package com.ralbebex.libbase.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监控
 * Watches the activity's visible window height. While the soft keyboard covers more than a
 * quarter of the window, the given view is hidden, so the input fields below it stay in sight;
 * when the keyboard closes the view shows again.
 */
public class KeyboardMonitor implements ViewTreeObserver.OnGlobalLayoutListener {
    private View hideView;
    private View rootView;
    private boolean started = false;
    private boolean keyboardShown = false;

    public KeyboardMonitor(Activity activity, View hideView) {
        this.hideView = hideView;
        this.rootView = activity.getWindow().getDecorView();
    }

    /**
     * Starts listening; a second call while started does nothing.
     */
    public void start() {
        if (started || rootView == null) {
            return;
        }
        started = true;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        onGlobalLayout();
    }

    /**
     * Stops listening until start is called again. The hidden view is shown again.
     */
    public void pause() {
        if (!started) {
            return;
        }
        started = false;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        setKeyboardShown(false);
    }

    /**
     * Stops listening and drops the views.
     */
    public void release() {
        pause();
        hideView = null;
        rootView = null;
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        setKeyboardShown(rootHeight > 0 && keyboardHeight > rootHeight / 4);
    }

    private void setKeyboardShown(boolean shown) {
        if (keyboardShown == shown) {
            return;
        }
        keyboardShown = shown;
        if (hideView != null) {
            hideView.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }
}
