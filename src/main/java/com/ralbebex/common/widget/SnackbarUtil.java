package com.ralbebex.common.widget;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Builds a snackbar step by step: with(view), then duration, message and action, then show.
 */
public class SnackbarUtil {
    private static final int COLOR_ERROR = Color.parseColor("#D32F2F");

    private static WeakReference<Snackbar> shown;

    private final View view;
    private int duration = Snackbar.LENGTH_SHORT;
    private CharSequence message = "";
    private CharSequence actionText;
    private View.OnClickListener actionListener;

    private SnackbarUtil(View view) {
        this.view = view;
    }

    public static SnackbarUtil with(View view) {
        return new SnackbarUtil(view);
    }

    /**
     * Hides the snackbar last shown by this class, if it is still up.
     */
    public static void dismiss() {
        Snackbar snackbar = shown == null ? null : shown.get();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        shown = null;
    }

    /**
     * Snackbar.LENGTH_INDEFINITE (-2), LENGTH_SHORT (-1), LENGTH_LONG (0) or milliseconds.
     */
    public SnackbarUtil setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtil setMessage(int resId) {
        this.message = view.getContext().getString(resId);
        return this;
    }

    public SnackbarUtil setAction(int resId, View.OnClickListener listener) {
        this.actionText = view.getContext().getString(resId);
        this.actionListener = listener;
        return this;
    }

    /**
     * Shows the message on a red bar with white text and action.
     */
    public Snackbar showError() {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (actionText != null) {
            snackbar.setAction(actionText, actionListener);
        }
        snackbar.getView().setBackgroundColor(COLOR_ERROR);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
        shown = new WeakReference<>(snackbar);
        Messenger.hold(snackbar);
        return snackbar;
    }
}
