/*
 * Checks the project picker of a personal control using three stubbed replies: every project of
 * the user, the projects already on control u1, and the attach call. The screen must ask for the
 * control's projects and list both projects, with only p2 checked. A tap on the first row then
 * checks p1, and the toolbar's save action must send both ids to attach and close with the
 * server's message as a toast. checkBox forces a layout pass so the RecyclerView has bound view
 * holders to inspect.
 */
package com.ralbebex.android.main.control.selectproject;

import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the projects of a personal control: all the user's projects are listed with the
 * control's current ones checked, and the new choice is attached to the control.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlSelectProjectActivityTest {

    @Test
    public void showsTheControlsProjectsCheckedAndAttachesTheNewChoice() throws Exception {
        signIn();
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // All replies are registered before launch, because the screen requests the list and
            // the control's projects during setup.
            backEnd.reply("phone/lampproject/selectAll", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"projectId\":\"p1\",\"projectName\":\"Park\"},{\"projectId\":\"p2\",\"projectName\":\"Bridge\"}]}}");
            backEnd.reply("phone/usercollectproject/loadByControl",
                    "{\"code\":0,\"data\":{\"rows\":[{\"projectId\":\"p2\",\"projectName\":\"Bridge\"}]}}");
            backEnd.reply("phone/usercollectproject/attachControl", "{\"code\":0,\"message\":\"attached\"}");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The control id u1 is what both later requests carry.
            ControlSelectProjectActivity.start(host, "u1", "", 0);
            ControlSelectProjectActivity activity = Robolectric.buildActivity(ControlSelectProjectActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals("phone/usercollectproject/loadByControl?controlId=u1",
                    backEnd.nextRequest("phone/usercollectproject/loadByControl"));

            RecyclerView projects = activity.findViewById(R.id.project_list_rv_projects);
            // The list can fill before the control's own projects are marked, so the test waits
            // for both the count and p2's check.
            waitFor(() -> projects.getAdapter().getItemCount() == 2 && checkBox(projects, 1).isChecked());
            assertFalse(checkBox(projects, 0).isChecked());

            // The tap goes to the row's root layout rather than the checkbox, and it is expected
            // to toggle the checkbox.
            projects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_ll).performClick();
            assertTrue(checkBox(projects, 0).isChecked());
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
            // The stub reports the body after the query; the ids come in list order, so p1
            // precedes p2.
            assertEquals("phone/usercollectproject/attachControl?controlId=u1 [\"p1\",\"p2\"]",
                    backEnd.nextRequest("phone/usercollectproject/attachControl"));
            waitFor(activity::isFinishing);
            assertEquals("attached", latestToast());
        } finally {
            signOut();
        }
    }

    /**
     * Measures and lays the list out at an exact 1000 by 2000 before every lookup, because without
     * a layout pass findViewHolderForAdapterPosition finds no holder under Robolectric. Calling it
     * again picks up the current adapter state.
     */
    private static CheckBox checkBox(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select_project);
    }
}
