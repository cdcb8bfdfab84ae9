/*
 * Runs one ordered scenario whose state carries over. The shadow fingerprint sensor and the
 * boolean stored under key "15" both persist from the Settings part into the splash part. A fresh
 * Settings screen is built after each sensor change, first with no finger enrolled and then with
 * one, and its row visibility is checked. authenticationSucceeds and authenticationFails on the
 * shadow drive the result of whichever authentication is pending.
 */
package com.ralbebex.android.main.setting;

import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.android.binding.SettingsBaseBinding;
import com.ralbebex.android.main.SplashActivity;
import com.ralbebex.android.main.login.LoginActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Fingerprint unlock: Settings offers the switch only with a fingerprint enrolled and stores it
 * (P15) once a finger matches; the next start then asks for the fingerprint and goes on only on a
 * match.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintUnlockTest {

    @Test
    public void switchStoredOnAMatchAndTheNextStartWaitsForTheFingerprint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The feature and the hardware are set up front, so enrolment is the only thing that
        // differs between the two Settings screens below.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);

        // no finger enrolled: no row, and the switch stores nothing
        SettingsBaseBinding settings = Robolectric.buildActivity(SettingActivity.class).setup().get().getBinding();
        assertEquals(View.GONE, settings.createFingerprintLayout.getVisibility());
        settings.fingerprintSwitch.performClick();
        assertFalse(Preferences.getBoolean("15", false));

        sensor.setDefaultFingerprints(1);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get().getBinding();
        assertEquals(View.VISIBLE, settings.createFingerprintLayout.getVisibility());
        assertFalse(settings.fingerprintSwitch.isChecked());
        settings.fingerprintSwitch.performClick();
        // A click alone stores nothing. The value is written, and the switch shows checked, only
        // after authenticationSucceeds reports a match.
        assertFalse(Preferences.getBoolean("15", false));
        sensor.authenticationSucceeds();
        assertTrue(Preferences.getBoolean("15", false));
        assertTrue(settings.fingerprintSwitch.isChecked());

        // A local back end is opened for the splash start, although none of its requests are
        // checked.
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            signOut();
            // Key "04" is reset to 0 before the splash starts; the pattern-password test reads a
            // non-zero value there once a pattern has been stored.
            Preferences.putInt("04", 0);
            // The permissions are granted before the splash is built, so the flow is not held up
            // by a permission prompt.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TextView tip = splash.findViewById(R.id.tv_pattern_password_tip);
            String ask = splash.getString(R.string.please_fingerprint);
            // contentEquals compares the prompt with the tip's CharSequence without converting it
            // to a String first.
            waitFor(() -> ask.contentEquals(tip.getText()));
            assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_fingerprint).getVisibility());

            sensor.authenticationFails();
            // Three seconds of looper time let delayed messages after the failure run before the
            // tip is read. No screen may be started by a failed match.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(tip.getText().toString().startsWith("指纹验证失败1/5"));
            assertNull(shadowOf(splash).getNextStartedActivity());

            sensor.authenticationSucceeds(); // no session stored: on to Login
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
