/*
 * Each test builds a screen against LocalBackEnd with a push socket that answers the follow
 * request with LoginSuccess, makes the session end, and hands that screen to assertSignedOutTo.
 * The @Before step stores a session, phone, user name and the saved name and password, so the
 * check can tell which values are wiped and which one is kept.
 */
package com.ralbebex.android.main.v1;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.login.LoginActivity;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The session ends by the profile's logout or by any API answer with code 255: the session, phone
 * and user name (P01/P09/P10) and the saved password are cleared, the open screen closes and the
 * login screen is opened through its action.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        signIn();
        Preferences.putString("09", "13812345678");
        Preferences.putString("10", "alice");
        PrefUtils.putString("07", "alice");
        PrefUtils.putString("08", "secret1");
    }

    private void assertSignedOutTo(Activity screen) throws InterruptedException {
        Intent login = null;
        // Polls up to 200 times, idling the main looper and sleeping 20 ms between tries, so
        // roughly 4 s in all, until a started activity is recorded.
        for (int i = 0; i < 200 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(login);
        // The login screen is opened by action rather than by class, so the intent is resolved
        // through the package manager to find which activity answers it.
        ResolveInfo target = app.getPackageManager().resolveActivity(login, 0);
        assertNotNull("nothing answers " + login.getAction(), target);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        assertEquals("", Preferences.getStringOrEmpty("01"));
        assertEquals("", Preferences.getStringOrEmpty("09"));
        assertEquals("", Preferences.getStringOrEmpty("10"));
        assertEquals("", PrefUtils.getString("08", ""));
        // The saved user name under "07" survives, while the password under "08" is cleared.
        assertEquals("alice", PrefUtils.getString("07", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void profileLogoutEndsTheSession() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd().push("LoginSuccess")) {
            backEnd.reply("public/phoneLogout", "{\"code\":0}");
            // the drawer header opens the profile in its own screen
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.drawer_tv_user_name).performClick();
            Intent profile = shadowOf(main).getNextStartedActivity();
            EmptyActivity screen = Robolectric.buildActivity(EmptyActivity.class, profile).setup().get();
            // The drawer header only recorded the profile intent, so the screen is built from it.
            // The recorded starts are then cleared so the next one found is the login screen.
            shadowOf(app).clearNextStartedActivities();

            screen.findViewById(R.id.user_btn_logout).performClick();
            assertNotNull(backEnd.nextRequest("public/phoneLogout"));
            assertSignedOutTo(screen);
        }
    }

    @Test
    public void code255FromAnyCallEndsTheSession() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd().push("LoginSuccess")) {
            // Only the device status call answers code 255, and nothing is tapped. The test relies
            // on MainActivity requesting allDeviceStatus during setup().
            backEnd.reply("phone/underdevice/allDeviceStatus", "{\"code\":255,\"message\":\"session expired\"}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertSignedOutTo(main);
        }
    }
}
