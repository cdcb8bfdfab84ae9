package com.ralbebex.common.widget;

import android.support.design.widget.Snackbar;

import java.lang.ref.WeakReference;

/**
 * Keeps the one snackbar message shown on the current activity (Tip.snack, SnackbarUtil), so it
 * can be taken down when that activity leaves the foreground.
 */
public class Messenger {
    private static WeakReference<Snackbar> current;

    /**
     * A newer message replaces the older one, which is dismissed first.
     */
    static void hold(Snackbar snackbar) {
        clear();
        current = new WeakReference<>(snackbar);
    }

    /**
     * Does nothing when no message is held or it has been collected.
     */
    public static void clear() {
        if (current == null) {
            return;
        }
        Snackbar snackbar = current.get();
        current = null;
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.dismiss();
        }
    }
}
