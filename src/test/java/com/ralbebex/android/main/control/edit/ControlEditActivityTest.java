/*
 * Drives the control edit screen under Robolectric against a local backend stub. Each test signs
 * in, launches the screen through ControlEditActivity.start from a plain host activity, then
 * rebuilds the started intent into a real activity so its views can be read and clicked. The first
 * test checks the prefilled fields, then the refusal of an emptied name (a toast, and the screen
 * stays open), then the modify request carrying the new name and an order lowered by one press.
 * The second test checks that back with a cleared order shows a confirm dialog instead of closing.
 * Sign-out sits in finally so no session outlives a test.
 */
package com.ralbebex.android.main.control.edit;

import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.bean.RoleControlBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing a group control: its name, order and submitter are shown, an emptied name is refused,
 * and the new name and order are saved before the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlEditActivityTest {

    @Test
    public void savesTheGroupControlsNewNameAndOrder() throws Exception {
        // The session is set up before the stub opens, and signOut in finally undoes it even when
        // an assertion fails.
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The reply is registered before the screen exists so the later save finds it, and its
            // message is the text the closing toast must show.
            backEnd.reply("phone/rolecontrol/modify", "{\"code\":0,\"message\":\"saved\"}");
            RoleControlBean control = new RoleControlBean();
            control.setControlId("c1");
            control.setControlName("Square");
            control.setControlOrder(300);
            control.setSubmitUser("alice");
            // start only fires an intent from the host, so the host's shadow hands that intent
            // back and buildActivity creates the screen with the same extras.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ControlEditActivity.start(host, null, control, 1);
            ControlEditActivity activity = Robolectric.buildActivity(ControlEditActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            EditText name = activity.findViewById(R.id.control_name);
            EditText order = activity.findViewById(R.id.control_order);
            assertEquals("Square", name.getText().toString());
            assertEquals("300", order.getText().toString());
            // The submitter row is visible here because the bean has a submit user set.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_submit_user).getVisibility());
            assertEquals("alice", ((TextView) activity.findViewById(R.id.submit_user)).getText().toString());

            // Save with an empty name must stop at the input_name toast, and isFinishing staying
            // false shows the screen did not close.
            name.setText("");
            activity.findViewById(R.id.control_update_save).performClick();
            assertEquals(activity.getString(R.string.input_name), latestToast());
            assertFalse(activity.isFinishing());

            name.setText("Square East");
            // One press of the decrease button takes the order from 300 to the 200 seen in the
            // request, which is a step of 100.
            activity.findViewById(R.id.img_control_order_sub).performClick();
            activity.findViewById(R.id.control_update_save).performClick();
            assertEquals("phone/rolecontrol/modify?controlId=c1&controlName=Square East&controlOrder=200",
                    backEnd.nextRequest("phone/rolecontrol/modify"));
            // The save reply is handled off the click, so the test waits for the screen to finish
            // before reading the toast.
            waitFor(activity::isFinishing);
            assertEquals("saved", latestToast());
        } finally {
            signOut();
        }
    }

    @Test
    public void backWithTheOrderClearedAsksBeforeClosing() throws Exception {
        signIn();
        // No reply is registered here, but the stub is still opened so the screen runs against it
        // rather than a real server.
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            RoleControlBean control = new RoleControlBean();
            control.setControlId("c1");
            control.setControlName("Square");
            control.setControlOrder(300);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ControlEditActivity.start(host, null, control, 1);
            ControlEditActivity activity = Robolectric.buildActivity(ControlEditActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            ((EditText) activity.findViewById(R.id.control_order)).setText("");
            // With the order field emptied, back must not close the screen; the no_save message in
            // the latest dialog shows that a prompt was raised instead.
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            assertEquals(activity.getString(R.string.no_save),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ld_message)).getText().toString());
        } finally {
            signOut();
        }
    }
}
