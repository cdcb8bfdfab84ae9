package com.ralbebex.android.main;

import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralbebex.android.main.login.LoginActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: after the reveal it checks the permissions and the update file (whose modules
 * become P23), then goes to Login without a stored session, and with one to Main once the server
 * accepts the session and the push socket has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String UPDATE = "<update><version>%d</version><name>app</name>"
            + "<updateinfo>fixes</updateinfo><url>http://127.0.0.1:1/app.apk</url><size>9 MB</size>"
            + "<modules>home,device,user</modules><updatetime>2026-01-01</updatetime></update>";

    /** Starts the splash with the permissions granted and no gesture or fingerprint lock. */
    private static SplashActivity start() {
        Preferences.putInt("04", 0);
        Preferences.putBoolean("15", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Runs the clock and the main looper until the splash opens the next screen (or 20 s pass). */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    /** The update offer, once the splash has read the update file. */
    private static Dialog updateDialog() throws InterruptedException {
        Dialog update = null;
        for (int i = 0; i < 400 && update == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            update = ShadowDialog.getLatestDialog();
            Thread.sleep(20);
        }
        assertNotNull("update dialog", update);
        return update;
    }

    @Test
    public void withoutSessionTheUpdateIsOfferedAndLoginFollows() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.replyFile("/app/remote.xml", String.format(UPDATE, 83));
            signOut();
            SplashActivity splash = start();

            Dialog update = updateDialog();
            assertEquals("home,device,user", Preferences.getString("23", null));
            assertTrue(((TextView) update.findViewById(R.id.ld_message)).getText().toString().contains("v83"));

            // "cancel": no gesture, no session -> Login
            update.findViewById(R.id.ld_btn_no).performClick();
            Intent next = nextScreen(splash);
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void aFailedUpdateDownloadLetsLoginFollow() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.replyFile("/app/remote.xml", String.format(UPDATE, 83));
            signOut();
            SplashActivity splash = start();
            Dialog update = updateDialog();

            // "update": nothing answers at the file's address, so the download fails
            update.findViewById(R.id.ld_btn_yes).performClick();
            Intent next = nextScreen(splash);
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void storedSessionGoesToMainOnlyWhenServerAndPushAcceptIt() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.replyFile("/app/remote.xml", String.format(UPDATE, 82)).push("LoginSuccess");

            // the server no longer knows the session -> Login
            Preferences.putString("01", "old-session");
            backEnd.reply("public/findPerms", "{\"code\":255,\"message\":\"session invalid\"}");
            Intent next = nextScreen(start());
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

            // accepted: its permissions become the whitelist, the push socket logs in -> Main
            Preferences.putString("01", "s-42");
            backEnd.reply("public/findPerms", "{\"code\":0,\"data\":[\"phone:underdevice:loadAll\"]}");
            PackageWhitelist.setPackages(RuntimeEnvironment.getApplication(), new ArrayList<>());
            SplashActivity splash = start();
            for (int i = 0; i < 400 && !PackageWhitelist.contains(splash, "phone:underdevice:loadAll"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            assertTrue(PackageWhitelist.contains(splash, "phone:underdevice:loadAll"));
            // the network monitor's report; a client created by this start has connected already
            NetworkManager.getInstance().notifyNetworkChanged(true);
            assertTrue(backEnd.nextPushLine("AfreshFollowEvent").startsWith("AfreshFollowEvent sessionId=s-42 "));
            next = nextScreen(splash);
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            waitFor(splash::isFinishing); // the push login's thread finishes it after starting Main
        }
    }
}
