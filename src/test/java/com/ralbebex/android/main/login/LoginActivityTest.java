/*
 * Tests the login screen against a LocalBackEnd. A shared helper resets the stored session and the
 * device id, types an account and password and taps submit, and each test then checks the exact
 * query sent and what followed the reply. The granted case also queues a push message, reads the
 * push socket's line and checks the stored preferences. The refused case checks the hint text and
 * that nothing was stored.
 */
package com.ralbebex.android.main.login;

import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;

import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Login sends the typed account with the phone's id and the client version; a granted login stores
 * the session and the account, logs in the push socket and opens Main; a refused one shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Signs out and sets the boolean under key 19 to false so each test starts from the same
     * stored state. It also fixes ANDROID_ID so the phoneSerial in the request is predictable.
     */
    private static LoginActivity typeAndLogin(String user, String password) {
        signOut();
        Preferences.putBoolean("19", false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().usernameEdit.setText(user);
        login.getBinding().passwordEdit.setText(password);
        login.getBinding().submitButton.performClick();
        return login;
    }

    @Test
    public void grantedLoginStoresTheSessionAndOpensMain() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The reply's permission list feeds the whitelist check at the end, and push also
            // queues a LoginSuccess message on the push side.
            backEnd.reply("public/phoneLogin", "{\"code\":0,\"data\":{\"sessionId\":\"s-7\","
                    + "\"permissions\":[\"Phone:LampProject:loadAll\"]}}").push("LoginSuccess");
            LoginActivity login = typeAndLogin("alice", "secret1");
            // the password is masked, and each field says what it takes
            assertTrue(login.getBinding().passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod);
            assertEquals(login.getString(R.string.please_enter_account), String.valueOf(login.getBinding().usernameEdit.getHint()));

            // phoneSerial is the ANDROID_ID set in the helper. phoneType joins a fixed prefix with
            // the running platform's release and model, so the expected string is built from Build
            // rather than written out.
            assertEquals("public/phoneLogin?username=alice&password=secret1&phoneSerial=a1b2c3d4"
                            + "&phoneType=V82,Android " + Build.VERSION.RELEASE + "," + Build.MODEL,
                    backEnd.nextRequest("public/phoneLogin"));
            // The push socket's follow line must carry the session id from the reply, which shows
            // the session reaches the socket after login.
            assertTrue(backEnd.nextPushLine("AfreshFollowEvent").startsWith("AfreshFollowEvent sessionId=s-7 "));
            Intent next = null;
            // Polls for up to 200 rounds of 50 ms, about ten seconds. It idles the main looper
            // each round so queued main-thread work runs before the next check for a started
            // activity.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
                Thread.sleep(50);
            }
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            waitFor(login::isFinishing);
            // Key 01 holds the session id from the reply and key 10 the account. PrefUtils keys 07
            // and 08 hold the typed account and password.
            assertEquals("s-7", Preferences.getStringOrEmpty("01"));
            assertEquals("alice", Preferences.getStringOrEmpty("10"));
            assertEquals("alice", PrefUtils.getString("07", ""));
            assertEquals("secret1", PrefUtils.getString("08", ""));
            // The lookup spells the first two segments in lower case while the server sent them
            // capitalised, and the check still passes.
            assertTrue(PackageWhitelist.contains(login, "phone:lampproject:loadAll"));
        }
    }

    @Test
    public void refusedLoginShowsTheServerMessage() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // A nonzero code with a message is a refusal here, and the test expects that message
            // after the failure prefix.
            backEnd.reply("public/phoneLogin", "{\"code\":3,\"message\":\"wrong password\"}");
            LoginActivity login = typeAndLogin("alice", "nope12");
            assertNotNull(backEnd.nextRequest("public/phoneLogin"));
            // The hint is set only after the reply, so the test waits for any text before reading
            // it.
            waitFor(() -> login.getBinding().hintText.getText().length() > 0);
            String hint = login.getBinding().hintText.getText().toString();
            assertTrue(hint, hint.startsWith("登陆失败：") && hint.endsWith("wrong password"));
            // An empty key 01 and an activity that is not finishing show that the refused login
            // stored no session and stayed on the form.
            assertEquals("", Preferences.getStringOrEmpty("01"));
            assertFalse(login.isFinishing());
        }
    }
}
