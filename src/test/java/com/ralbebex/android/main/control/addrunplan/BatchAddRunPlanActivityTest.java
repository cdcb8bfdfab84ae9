/*
 * Tests the batch run-plan form, a PlanEditFragment inside BatchAddRunPlanActivity that is found
 * by its class's simple name as the tag. fillAndSave picks a scene through its dialog, then calls
 * the fragment's date and time callbacks directly, then saves. The backend answers code 1 both
 * times: once with a list of failed projects, once with only a message. Each test signs in first
 * and signs out in finally, so the next test starts without a session.
 */
package com.ralbebex.android.main.control.addrunplan;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ralbebex.android.main.project.plan.edit.PlanEditFragment;
import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Batch adding a run plan to a personal control: the form names the control, the filled plan is
 * sent once for the control (daily repeat), and the projects the server could not plan are
 * listed in an error dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchAddRunPlanActivityTest {

    /**
     * The backend records the send, and the error dialog then lists what the reply's data holds.
     */
    @Test
    public void sendsThePlanForTheControlAndListsTheProjectsThatFailed() throws Exception {
        // Sign-in comes before the backend and the screen, so the save request finds a stored
        // session.
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The data list in this reply becomes the lines of the error dialog checked further
            // down.
            backEnd.reply("phone/runningplan/batchCreateByUserControlId",
                    "{\"code\":1,\"message\":\"partly failed\",\"data\":[\"Park: plan overlaps\"]}");
            BatchAddRunPlanActivity activity = startForAlpha();
            PlanEditFragment form = (PlanEditFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PlanEditFragment.class.getSimpleName());
            // The toolbar belongs to the fragment's view, not to the activity's own layout.
            Toolbar toolbar = form.getView().findViewById(R.id.toolbar);
            assertEquals(activity.getString(R.string.will_add_run_plan_to_role_project, "Alpha"),
                    toolbar.getSubtitle().toString());

            fillAndSave(form);

            // A null here would mean the save never reached the backend.
            String sent = backEnd.nextRequest("phone/runningplan/batchCreateByUserControlId");
            assertNotNull(sent);
            // The scene name is read back from the form, so the check does not depend on the
            // preset's text; the same name is expected as both sceneName and planName.
            String scene = ((TextView) form.getView().findViewById(R.id.tv_scene_name)).getText().toString();
            // The query is split on "&" into a set, so parameter order does not matter and any
            // extra parameters pass. The month argument is zero-based, so the dates fed in as
            // (2026, 11, 20) and (2027, 0, 5) come out as 2026-12-20 and 2027-01-05.
            assertTrue(new HashSet<>(Arrays.asList(sent.substring(sent.indexOf('?') + 1).split("&"))).containsAll(
                    Arrays.asList("userControlId=u1", "sceneName=" + scene, "planName=" + scene,
                            "startDate=2026-12-20", "stopDate=2027-01-05", "stepRepeat=day 1")));

            String errorList = activity.getString(R.string.error_list);
            // The dialog appears only after the async reply. The null check lets the wait go on
            // while the latest dialog has no title view.
            waitFor(() -> {
                TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.ld_top_title);
                return title != null && errorList.equals(title.getText().toString());
            });
            Dialog errors = ShadowDialog.getLatestDialog();
            // Each failed project takes one line ending in a newline: one entry gives "Park: plan
            // overlaps\n".
            assertEquals("Park: plan overlaps\n", ((TextView) errors.findViewById(R.id.ld_message)).getText().toString());
            // Confirming the error dialog ends the form.
            errors.findViewById(R.id.ld_btn_yes).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            signOut();
        }
    }

    @Test
    public void aFailureWithoutAProjectListIsListedInTheErrorDialog() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // This reply has no data list, only a message.
            backEnd.reply("phone/runningplan/batchCreateByUserControlId", "{\"code\":1,\"message\":\"server busy\"}");
            BatchAddRunPlanActivity activity = startForAlpha();
            PlanEditFragment form = (PlanEditFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PlanEditFragment.class.getSimpleName());
            fillAndSave(form);

            String errorList = activity.getString(R.string.error_list);
            waitFor(() -> {
                TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.ld_top_title);
                // The wait also stops if the activity finishes, so that outcome fails quickly on
                // the next assert instead of running out the wait's 500 polls.
                return activity.isFinishing() || title != null && errorList.equals(title.getText().toString());
            });
            assertFalse(activity.isFinishing());
            // the message comes with its API's info before it
            assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ld_message)).getText().toString()
                    .endsWith("server busy\n"));
        } finally {
            signOut();
        }
    }

    /** The batch form for the user control "Alpha" (u1), as the control screen starts it. */
    private static BatchAddRunPlanActivity startForAlpha() {
        // The id u1 is what the request check expects as userControlId, and "Alpha" is what the
        // subtitle expects.
        UserControlBean control = new UserControlBean();
        control.setControlId("u1");
        control.setControlName("Alpha");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startForUser only records the intent on the host; the activity is then built from it.
        BatchAddRunPlanActivity.startForUser(host, control);
        return Robolectric.buildActivity(BatchAddRunPlanActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The first preset scene, then dates and times as their pickers report them, then save. */
    private static void fillAndSave(PlanEditFragment form) {
        form.getView().findViewById(R.id.tv_scene_name).performClick();
        // Confirming the scene dialog without changing anything keeps the first preset.
        ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_ok).performClick();
        form.getView().findViewById(R.id.ll_start_date).performClick();
        // The work posted by the start-date click runs before the date callback is fed.
        shadowOf(Looper.getMainLooper()).idle();
        // Months are zero-based here, so 11 means December.
        form.onDateSet(null, 2026, 11, 20);
        form.getView().findViewById(R.id.ll_end_date).performClick();
        form.onDateSet(null, 2027, 0, 5);
        // Times go in through the fragment's confirm callback: 18:00 first, then 23:30. The
        // request check does not look at them.
        form.onConfirm(0, 18, 0, 0, 0, 0, 0, true, false);
        form.onConfirm(0, 23, 30, 0, 0, 0, 0, false, false);
        // Saving sends the batch request that both tests wait on.
        form.getView().findViewById(R.id.fab_save).performClick();
    }
}
