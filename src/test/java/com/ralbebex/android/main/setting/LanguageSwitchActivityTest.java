/*
 * Starts the language screen and clicks the row for the language in use, then the English row. It
 * checks the stored preference, the activity's configuration locale, the JVM default locale, the
 * row icons and the restart intent. Because the screen changes Locale.getDefault for the whole
 * JVM, the field captures the default beforehand and the @After method puts it back for later
 * tests.
 */
package com.ralbebex.android.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ralbebex.android.main.SplashActivity;
import com.ralbebex.common.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Picking English stores "en" under P00, applies the locale and restarts through the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so this holds the locale from before
     * any click.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void choosingEnglishStoresAndAppliesItThenRestarts() {
        LanguageSwitchActivity activity = Robolectric.buildActivity(LanguageSwitchActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.getBinding().leftIcon.getVisibility());

        // The language in use (Chinese by default) restarts nothing.
        activity.getBinding().leftContainer.performClick();
        // Null means the click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.getBinding().rightContainer.performClick();

        assertEquals("en", Preferences.getString("00", null));
        // The first locale of the activity's own resources is checked, so the screen must update
        // its configuration, not only the JVM default.
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals(View.VISIBLE, activity.getBinding().rightIcon.getVisibility());
        assertEquals(View.GONE, activity.getBinding().leftIcon.getVisibility());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }
}
