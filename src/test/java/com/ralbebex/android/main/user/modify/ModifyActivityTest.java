/*
 * Drives the two forms of the modify screen through their fragment bindings. Each test opens the
 * screen with an intent type, types into the binding's fields and clicks submit. It then checks
 * either the field's error or the request LocalBackEnd recorded, waits for the screen to finish
 * and reads the stored value. The last test recreates the screen and counts the fragments placed
 * in R.id.content.
 */
package com.ralbebex.android.main.user.modify;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;

import com.ralbebex.android.binding.FormBaseBinding;
import com.ralbebex.android.binding.ResetPasswordLayoutBinding;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Profile → modify name / password: the forms refuse a short name, an all-digit or unrepeated
 * password, send the accepted values and, on success, store the new name or password and close.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {

    /**
     * Signs in before setup() builds the screen. Type 0 gives the name form and type 1 the
     * password form, as the fragment casts in the tests require.
     */
    private static ModifyActivity open(int type) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyActivity.class)
                .putExtra("title", "t").putExtra("type", type);
        return Robolectric.buildActivity(ModifyActivity.class, intent).setup().get();
    }

    @Test
    public void usernameChangeIsSentAndStored() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The reply is registered before the screen opens; LocalBackEnd answers every other
            // path with 404.
            backEnd.reply("phone/memberuser/modifyUsername", "{\"code\":0,\"message\":\"ok\"}");
            ModifyActivity activity = open(0);
            ResetPasswordLayoutBinding form = ((ModifyUsernameFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.content)).getBinding();

            // A three-letter name is refused on the spot. nextRequest returns the first matching
            // request, so the query asserted below also proves this attempt sent nothing.
            form.pswEdit.setText("bob");
            form.submitButton.performClick();
            assertEquals(activity.getString(R.string.user_name_too_short), String.valueOf(form.pswEdit.getError()));

            // On the name form, pswEdit holds the new name, pswAgainEdit the old name and
            // oldPswEdit the password, as the query below maps them: oldUsername=alice_01,
            // newUsername=bob_0002, password=pw123abc.
            form.pswEdit.setText("bob_0002");
            form.pswAgainEdit.setText("alice_01");
            form.oldPswEdit.setText("pw123abc");
            form.submitButton.performClick();
            assertEquals("phone/memberuser/modifyUsername?oldUsername=alice_01&newUsername=bob_0002&password=pw123abc",
                    backEnd.nextRequest("phone/memberuser/modifyUsername"));
            // The stored name is read only after the activity is finishing, which follows the code
            // 0 reply.
            waitFor(activity::isFinishing);
            assertEquals("bob_0002", Preferences.getString("10", null));
        }
    }

    @Test
    public void passwordChangeChecksRulesThenSendsAndStores() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/memberuser/modifyPassword", "{\"code\":0,\"message\":\"ok\"}");
            ModifyActivity activity = open(1);
            FormBaseBinding form = ((ModifyPasswordFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.content)).getBinding();
            // On the password form, fourthInput carries the user name, thirdInput the old
            // password, firstInput the new one and secondInput its repeat, matching username,
            // oldPassword and newPassword in the query below.
            form.fourthInput.setText("alice_01");
            form.thirdInput.setText("old12345");
            // the new password is masked as it is typed
            assertTrue(form.firstInput.getTransformationMethod() instanceof PasswordTransformationMethod);

            // An all-digit new password gets err_psw_rule on firstInput even while the repeat is
            // still empty.
            form.firstInput.setText("12345678");
            form.submitButton.performClick();
            assertEquals(activity.getString(R.string.err_psw_rule), String.valueOf(form.firstInput.getError()));

            form.firstInput.setText("new12345");
            // The repeat differs from new12345 only in its last character; only the presence of an
            // error on secondInput is checked, not its text.
            form.secondInput.setText("new12346");
            form.submitButton.performClick();
            assertNotNull(form.secondInput.getError());

            // Only when both the rule and the repeat pass does a request go out, so the first
            // modifyPassword request that nextRequest finds carries new12345.
            form.secondInput.setText("new12345");
            form.submitButton.performClick();
            assertEquals("phone/memberuser/modifyPassword?username=alice_01&oldPassword=old12345&newPassword=new12345",
                    backEnd.nextRequest("phone/memberuser/modifyPassword"));
            waitFor(activity::isFinishing);
            assertEquals("new12345", PrefUtils.getString("08", null));
        }
    }

    @Test
    public void recreatedScreenHoldsOneForm() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyActivity.class).putExtra("type", 1);
        // recreate() replaces the activity with a new instance that keeps the fragment manager's
        // saved state. If the form were added again on every create, R.id.content would hold two
        // fragments.
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class, intent).setup().recreate().get();
        int forms = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content) forms++;
        }
        assertEquals(1, forms);
    }
}
