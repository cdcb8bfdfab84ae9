/*
 * Signs in, starts the main screen against a local back-end, and fires the drawer's help item by
 * its menu id. It then builds the manual activity from the very intent that item started and reads
 * the URL that the page's web view last loaded. Robolectric only records a started intent and
 * launches nothing, so the manual screen has to be built by hand from that intent.
 */
package com.ralbebex.android.main.user.manual;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.user.manual.html.HtmlManualFragment;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's help item opens the manual screen, whose web view is given the help video page. */
@RunWith(RobolectricTestRunner.class)
public class ManualActivityTest {

    @Test
    public void drawerHelpOpensTheManualPage() throws Exception {
        signIn(); // Main is reached with a session
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.nav_help, 0));

            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(ManualActivity.class.getName(), opened.getComponent().getClassName());
            ManualActivity manual = Robolectric.buildActivity(ManualActivity.class, opened).setup().get();
            HtmlManualFragment page = (HtmlManualFragment) manual.getSupportFragmentManager()
                    .findFragmentByTag(HtmlManualFragment.class.getSimpleName());
            ViewGroup root = page.getBinding().rootLayout;
            // The web view is taken as the root layout's last child, so adding another view after
            // it would break this cast.
            WebView web = (WebView) root.getChildAt(root.getChildCount() - 1);
            assertEquals("https://v.youku.com/v_show/id_XNDA4MTk0MzA4MA==.html?spm=a2h0k.11417342.soresults.dtitle",
                    shadowOf(web).getLastLoadedUrl());
        }
    }
}
