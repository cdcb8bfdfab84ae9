/*
 * Hosts the profile fragment in EmptyActivity through an intent that carries a FragmentCreator,
 * then reads and clicks the fragment's binding. The first test checks the shown name and phone,
 * posts a bus message with code 6 and a new name, and follows the edit link to ModifyActivity. The
 * second walks the unbind dialog through a refused and then an accepted password, using
 * LocalBackEnd's recorded requests and the shared toast helper.
 */
package com.ralbebex.android.main.v1;

import static com.ralbebex.android.main.control.ControlTestSupport.enterPassword;
import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ralbebex.android.main.user.modify.ModifyActivity;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.base.FragmentCreator;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile opened from the drawer header (EmptyActivity): it shows the stored name and phone,
 * follows a name change posted on the bus, opens the name editor, and unbinds the phone with the
 * typed password, dropping the session (a refused password keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    private static EmptyActivity openProfile() {
        // EmptyActivity gets its fragment from the creator under key_creat_fragment_impl along
        // with the key_bundle bundle. The tests then find that fragment by the tag
        // "UserInfoFragment".
        FragmentCreator creator = p -> UserInfoFragment.newInstance();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("key_creat_fragment_impl", creator)
                .putExtra("key_bundle", Bundle.EMPTY);
        return Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
    }

    @Test
    public void profileShowsStoredUserFollowsRenameAndOpensEditor() {
        signIn();
        Preferences.putString("09", "13800000000");
        Preferences.putString("10", "alice_01");
        EmptyActivity activity = openProfile();
        UserInfoFragment fragment = (UserInfoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("UserInfoFragment");

        assertEquals("alice_01", fragment.getBinding().userTvName.getText().toString());
        // The phone line is checked only by its end, so any label in front of the number is
        // allowed.
        assertTrue(fragment.getBinding().userTvPhone.getText().toString().endsWith("13800000000"));

        EventBusHelper.post(new EventMessage<>(6, "bob_0002"));
        // Idling the main looper lets a delivery queued on it run before the name is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bob_0002", fragment.getBinding().userTvName.getText().toString());

        fragment.getBinding().userTvModifyPsw.performClick();
        // The link's start is read from the recorded intents; only the target class and the type
        // extra are pinned.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void unbindSendsPasswordAndDropsSession() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The first reply refuses with code 1, so the session must outlast the first attempt.
            backEnd.reply("phone/memberuser/unbindCurrentPhone", "{\"code\":1,\"message\":\"wrong password\"}");
            EmptyActivity activity = openProfile();
            UserInfoFragment fragment = (UserInfoFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("UserInfoFragment");

            fragment.getBinding().userTvUnbingPhone.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // an empty password is refused on the spot: the first request carries the typed one
            dialog.findViewById(R.id.ld_btn_confirm).performClick();
            enterPassword("wrong1");
            assertEquals("phone/memberuser/unbindCurrentPhone?password=wrong1",
                    backEnd.nextRequest("phone/memberuser/unbindCurrentPhone"));
            // the server's refusal is shown and the session stays
            waitFor(() -> latestToast() != null && latestToast().endsWith("wrong password"));
            assertEquals("test-session", Preferences.getString("01", null));

            // Replacing the reply for the same path makes the next attempt succeed. enterPassword
            // is called again without tapping the unbind link a second time.
            backEnd.reply("phone/memberuser/unbindCurrentPhone", "{\"code\":0,\"message\":\"ok\"}");
            enterPassword("secret9");
            assertEquals("phone/memberuser/unbindCurrentPhone?password=secret9",
                    backEnd.nextRequest("phone/memberuser/unbindCurrentPhone"));
            // Success shows as the session key holding the empty string. The wait polls for that
            // before the toast is read.
            waitFor(() -> "".equals(Preferences.getString("01", null)));
            assertEquals("", Preferences.getString("01", null));
            assertEquals(activity.getString(R.string.unbind_success), latestToast());
        }
    }
}
