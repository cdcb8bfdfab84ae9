/*
 * Runs LightShowActivity against a LocalBackEnd that gives a canned reply per path.
 * backEnd.nextRequest returns the request that reached a path, with its query. In the first test,
 * no control carries the light_show name, so the activity offers to create one. Confirming sends
 * the create request and loads the scenes of the returned id. Picking a scene and a duration sends
 * manual mode and then switchScene, and the switch sends auto mode, which clears the countdown and
 * the selection. The second test shows that a refresh before creation asks for the controls again.
 * Both tests sign in first and, in finally, destroy the activity and sign out.
 */
package com.ralbebex.firm.show;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The light show: without a personal control named light_show (the string) the user is offered to create
 * one; its scenes are listed, a tapped scene runs for the picked time (manual mode, then the
 * scene) with a countdown, and the switch stops the show (auto mode).
 */
@RunWith(RobolectricTestRunner.class)
public class LightShowActivityTest {

    @Test
    public void createsTheShowControlRunsASceneForAWhileAndStops() throws Exception {
        signIn();
        // Declared outside the try so that finally can tear down the activity even when an
        // assertion fails. It stays null if setup itself throws.
        ActivityController<LightShowActivity> controller = null;
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The only control is named "Other", so no control matches the light-show name and the
            // creation offer appears.
            backEnd.reply("phone/usercontrol/loadAll",
                    "{\"code\":0,\"data\":{\"rows\":[{\"controlId\":\"u9\",\"controlName\":\"Other\"}]}}");
            // The id "ls1" in this reply is the controlId that every later request carries.
            backEnd.reply("phone/usercontrol/create", "{\"code\":0,\"data\":\"ls1\"}");
            backEnd.reply("phone/userscene/loadByControl", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"sceneId\":\"s1\",\"sceneName\":\"Fireworks\"},{\"sceneId\":\"s2\",\"sceneName\":\"Calm\"}]}}");
            backEnd.reply("phone/usercontrol/switchToManualMode", "{\"code\":0}");
            backEnd.reply("phone/usercontrol/switchScene", "{\"code\":0,\"message\":\"running\"}");
            backEnd.reply("phone/usercontrol/switchToAutoMode", "{\"code\":0,\"message\":\"stopped\"}");
            // setup() runs create, start and resume, which sends the first loadAll.
            controller = Robolectric.buildActivity(LightShowActivity.class).setup();
            LightShowActivity activity = controller.get();

            // no show control yet: confirm its creation under the light-show name
            backEnd.nextRequest("phone/usercontrol/loadAll");
            String question = activity.getString(R.string.create_light_show_control);
            // Polls until the latest dialog shows the creation question. The latest dialog may be
            // null or lack the message view, so both cases return false.
            waitFor(() -> {
                Dialog latest = ShadowDialog.getLatestDialog();
                TextView message = latest == null ? null : latest.findViewById(R.id.ld_message);
                return message != null && question.equals(message.getText().toString());
            });
            Dialog offer = ShadowDialog.getLatestDialog();
            String showName = activity.getString(R.string.light_show);
            // The reply is swapped before the confirm, so any loadAll after the click finds ls1
            // under the show's name with runningAutoStatus true.
            backEnd.reply("phone/usercontrol/loadAll", "{\"code\":0,\"data\":{\"rows\":[{\"controlId\":\"u9\",\"controlName\":\"Other\"},"
                    + "{\"controlId\":\"ls1\",\"controlName\":\"" + showName + "\",\"runningAutoStatus\":true}]}}");
            offer.findViewById(R.id.ld_btn_yes).performClick();
            // The create request carries the show's name and the order 100.
            assertEquals("phone/usercontrol/create?controlName=" + showName + "&controlOrder=100",
                    backEnd.nextRequest("phone/usercontrol/create"));
            // Scenes are asked for under ls1, the id taken from the create reply.
            assertEquals("phone/userscene/loadByControl?controlId=ls1", backEnd.nextRequest("phone/userscene/loadByControl"));
            RecyclerView scenes = activity.findViewById(R.id.rv_light_show);
            waitFor(() -> scenes.getAdapter().getItemCount() == 2);

            // a tapped scene asks for a duration (1 h preset), then runs with a countdown
            layOut(scenes);
            // Position 0 is scene s1 ("Fireworks"), the first row of the scene reply.
            scenes.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The duration picker's confirm view is found by its "btnSubmit" tag on the window.
            // Accepting the preset sends hour=1, minute=0, second=0.
            activity.getWindow().getDecorView().findViewWithTag("btnSubmit").performClick();
            assertEquals("phone/usercontrol/switchToManualMode?controlId=ls1&hour=1&minute=0&second=0",
                    backEnd.nextRequest("phone/usercontrol/switchToManualMode"));
            assertEquals("phone/usercontrol/switchScene?sceneId=s1", backEnd.nextRequest("phone/usercontrol/switchScene"));
            CompoundButton running = activity.findViewById(R.id.switch_on);
            // layOut runs again on each poll so the rows are rebound after the state changes.
            // Selected marks the row of the running scene.
            waitFor(() -> layOut(scenes).findViewHolderForAdapterPosition(0).itemView.isSelected());
            assertTrue(running.isChecked());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.view_count_down).getVisibility());

            // the switch stops the running show
            running.performClick();
            // Clicking the checked switch asks for auto mode on ls1.
            assertEquals("phone/usercontrol/switchToAutoMode?controlId=ls1",
                    backEnd.nextRequest("phone/usercontrol/switchToAutoMode"));
            // Stopping hides the countdown (GONE) and deselects the scene row.
            waitFor(() -> activity.findViewById(R.id.view_count_down).getVisibility() == View.GONE
                    && !layOut(scenes).findViewHolderForAdapterPosition(0).itemView.isSelected());
        } finally {
            // Pauses, stops and destroys the activity so it does not outlive this test, then
            // signSout leaves no session for the next one.
            if (controller != null) controller.pause().stop().destroy();
            signOut();
        }
    }

    @Test
    public void pullToRefreshBeforeTheShowControlExistsLooksItUpAgain() throws Exception {
        signIn();
        ActivityController<LightShowActivity> controller = null;
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/usercontrol/loadAll",
                    "{\"code\":0,\"data\":{\"rows\":[{\"controlId\":\"u9\",\"controlName\":\"Other\"}]}}");
            controller = Robolectric.buildActivity(LightShowActivity.class).setup();
            // The first lookup is made during setup.
            assertEquals("phone/usercontrol/loadAll", backEnd.nextRequest("phone/usercontrol/loadAll"));

            // the list is pulled down instead of the offered control being created
            controller.get().onRefresh();
            // The refresh sends loadAll again instead of a create request.
            assertEquals("phone/usercontrol/loadAll", backEnd.nextRequest("phone/usercontrol/loadAll"));
        } finally {
            if (controller != null) controller.pause().stop().destroy();
            signOut();
        }
    }

    /**
     * Measures at exactly 1000×2000 and lays out so the adapter's rows get view holders. It
     * returns the same list so callers can chain findViewHolderForAdapterPosition.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
