package com.ralbebex.android.main.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: a stored session, the latest toast, waiting on the main looper. */
public final class ControlTestSupport {

    private ControlTestSupport() {
    }

    /**
     * A stored session, as after login: without one, the sign-in that a request starts resets the
     * session and drops the socket listeners.
     */
    public static void signIn() {
        Preferences.putString("01", "test-session");
    }

    public static void signOut() {
        Preferences.putString("01", "");
    }

    /** Types password into the latest dialog's input and confirms it. */
    public static void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ld_text_input)).setText(password);
        dialog.findViewById(R.id.ld_btn_confirm).performClick();
    }

    /** Presses the keys on field one by one, as a keyboard does: the field's key listener takes or drops each. */
    public static void pressKeys(TextView field, int... keyCodes) {
        for (int key : keyCodes) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
