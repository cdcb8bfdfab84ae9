/*
 * Stores a module list under key "23" and signs in before building Main, so the bottom navigation
 * includes the street-light item. Selecting that item must show the fragment tagged "streetLight"
 * and hide the one tagged "home". The page is read from the WebView shadow's last loaded URL.
 */
package com.ralbebex.android.main.streetlight;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * With streetLight among the modules (P23) Main shows the street-light tab, whose web view is
 * given the street-light login page (the WebView shadow loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class StreetLightFragmentTest {

    @Test
    public void streetLightModuleShowsTheTabWithItsPage() throws Exception {
        // The comma-separated list must contain streetLight, and it is written before Main is
        // built.
        Preferences.putString("23", "home,streetLight,user");
        signIn(); // Main is reached with a session
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // findItem returns null if the menu has no street-light entry, so this assertion fails
            // in that case.
            assertNotNull(main.getBinding().bottomNavigation.getMenu().findItem(R.id.action_tab_streetlight));
            main.getBinding().bottomNavigation.setSelectedItemId(R.id.action_tab_streetlight);

            StreetLightFragment tab = (StreetLightFragment) main.getSupportFragmentManager()
                    .findFragmentByTag("streetLight");
            // The tab becomes visible only once the fragment change has run, hence the wait before
            // the hidden and URL checks.
            waitFor(tab::isVisible);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
            assertEquals("http://203.0.113.10/Mobile/Login/login.html",
                    shadowOf(tab.getBinding().webView).getLastLoadedUrl());
        }
    }
}
