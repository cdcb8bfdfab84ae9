/*
 * Fills the register form field by field, taps submit and compares the single registerPhone
 * request with the expected query, then waits for the screen to finish after the ok reply. The
 * field names differ from what they carry: inputPhone holds the username, inputName the phone
 * number and inputCode the real name.
 */
package com.ralbebex.android.main.login.register;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import com.ralbebex.common.network.LocalBackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register form, filled in as typed, sends registerPhone and closes once the server accepts. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void filledFormIsSentAndTheScreenCloses() throws Exception {
        // ANDROID_ID is fixed before the activity starts so the phoneSerial in the request is
        // known.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4");
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("public/phoneRegister", "{\"code\":0,\"data\":\"ok\"}");
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
            register.getBinding().inputPhone.setText("bob_user");
            register.getBinding().inputAccount.setText("abc12345");
            register.getBinding().inputPassword.setText("abc12345");
            // Digits are appended one at a time, like typing, so the field's formatting runs on
            // each change. The eleven digits end up grouped as 3, 4 and 4.
            for (char digit : "13812345678".toCharArray()) {
                register.getBinding().inputName.append(String.valueOf(digit));
            }
            assertEquals("138 1234 5678", register.getBinding().inputName.getText().toString());
            register.getBinding().inputCode.setText("Bob");
            register.getBinding().submitButton.performClick();

            String sent = backEnd.nextRequest("public/phoneRegister");
            assertNotNull("nothing sent", sent);
            assertEquals("public/phoneRegister?username=bob_user&password=abc12345&phoneSerial=a1b2c3d4"
                    + "&phoneNumber=13812345678&realName=Bob", sent.replace(" ", ""));
            waitFor(register::isFinishing);
        }
    }
}
