/*
 * Opens MainActivity with a session and finds the Home fragment by its tag. It waits until the
 * banner holds more than one child, taps the banner, and follows the started intent into
 * WebActivity, checking the page title and the URL the WebView was told to load.
 */
package com.ralbebex.android.main.dashboard;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.web.WebActivity;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on the Home banner opens the showcase page in the app's web screen (nothing is fetched). */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    @Test
    public void bannerTapOpensTheShowcasePage() throws Exception {
        signIn(); // Main is reached with a session
        // The stub is opened with no reply; per the class comment, nothing is fetched on this
        // path.
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
            waitFor(() -> home.getBinding().banner.getChildCount() > 1); // pages set once laid out
            home.getBinding().banner.performClick();

            // The tap only records the intent, so WebActivity is built from it to run its own
            // setup.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
            WebActivity page = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            assertEquals("案例展示", page.getTitle().toString());
            WebView web = page.findViewById(R.id.webview);
            // Robolectric's WebView shadow keeps the last requested URL instead of loading it.
            assertEquals("https://cases.example/p/showcase.html", shadowOf(web).getLastLoadedUrl());
        }
    }
}
