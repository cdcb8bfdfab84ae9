/*
 * Runs one long scenario on ControlDetailActivity for a personal control. The backend first
 * answers with a control in manual mode with time remaining and with two scenes. Replies are then
 * swapped mid-test to model a changed scene list and the control back in auto mode. Scene rows are
 * read by forcing a layout in rows(), and a socket line is simulated by handing it straight to
 * MessageDispatcher. The lifecycle is ended in finally, so teardown happens even after a failed
 * assertion.
 */
package com.ralbebex.android.main.control.detail;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralbebex.common.bean.UserControlBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A personal control's scene screen: the control's scenes and its manual state are shown, a
 * tapped scene is switched on for the whole control, a scene-list socket line reloads the list,
 * and the unlocked mode switch returns the control to auto mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlDetailActivityTest {

    /**
     * The id must match exactly across the socket line and the recorded queries.
     */
    private static final String CONTROL = "0a1b2c3d-0000-4000-8000-0000000000e1";

    @Test
    public void switchesScenesFollowsSceneChangesAndReturnsToAutoMode() throws Exception {
        signIn();
        // The controller is declared outside the try so finally can end its lifecycle; it stays
        // null if the build never finished.
        ActivityController<ControlDetailActivity> controller = null;
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // runningAutoStatus false should check the manual switch, a nonzero manualRemainTime
            // should show the countdown, and lastScene s1 should light Festival.
            backEnd.reply("phone/usercontrol/loadOne", "{\"code\":0,\"data\":{\"controlId\":\"" + CONTROL
                    + "\",\"controlName\":\"Alpha\",\"runningAutoStatus\":false,\"manualRemainTime\":5430000,\"lastScene\":\"s1\"}}");
            // s2 has a showName, so its row should read "Work days"; s1 has none and should show
            // its sceneName.
            backEnd.reply("phone/userscene/loadByControl", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"sceneId\":\"s1\",\"sceneName\":\"Festival\"},{\"sceneId\":\"s2\",\"sceneName\":\"Weekday\",\"showName\":\"Work days\"}]}}");
            backEnd.reply("phone/usercontrol/switchScene", "{\"code\":0,\"message\":\"switched\"}");
            backEnd.reply("phone/usercontrol/switchToAutoMode", "{\"code\":0,\"message\":\"auto\"}");
            UserControlBean control = new UserControlBean();
            control.setControlId(CONTROL);
            control.setControlName("Alpha");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The control is passed in wrapped in a UserControlItem.
            ControlDetailActivity.start(host, 0, new UserControlItem(control));
            controller = Robolectric.buildActivity(ControlDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            ControlDetailActivity activity = controller.get();
            RecyclerView scenes = activity.findViewById(R.id.rv_list);
            CompoundButton manual = activity.findViewById(R.id.switch_auto);

            // scenes by show name, the last scene lit, manual mode with its remaining time
            waitFor(() -> rows(scenes).equals(List.of("Festival*", "Work days")));
            // A checked switch means manual mode.
            assertTrue(manual.isChecked());
            // The mode label is the view just before the switch in the same parent row.
            ViewGroup modeRow = (ViewGroup) manual.getParent();
            assertEquals(activity.getString(R.string.manual_mode),
                    ((TextView) modeRow.getChildAt(modeRow.indexOfChild(manual) - 1)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.view_count_down).getVisibility());

            // Tapping row 1 switches to s2, and the request carries only that scene's id.
            scenes.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals("phone/usercontrol/switchScene?sceneId=s2", backEnd.nextRequest("phone/usercontrol/switchScene"));
            // The lit mark moves from Festival to Work days once the switch is answered.
            waitFor(() -> rows(scenes).equals(List.of("Festival", "Work days*")));

            // The new reply is registered before the socket line, so the reload gets the one-scene
            // list.
            backEnd.reply("phone/userscene/loadByControl",
                    "{\"code\":0,\"data\":{\"rows\":[{\"sceneId\":\"s3\",\"sceneName\":\"Holiday\"}]}}");
            // The line names the change and the control, and the screen reloads its scenes for
            // that control.
            MessageDispatcher.getInstance().onMessage("UserSceneListChanged controlId=" + CONTROL);
            assertEquals("phone/userscene/loadByControl?controlId=" + CONTROL,
                    backEnd.nextRequest("phone/userscene/loadByControl"));
            waitFor(() -> rows(scenes).equals(List.of("Holiday")));

            // the screen starts locked; once unlocked, the switch sends the control to auto mode
            backEnd.reply("phone/usercontrol/loadOne", "{\"code\":0,\"data\":{\"controlId\":\"" + CONTROL
                    + "\",\"controlName\":\"Alpha\",\"runningAutoStatus\":true}}");
            // The new loadOne reply is already in place, so the control reads as being in auto
            // mode when it is loaded again after the switch.
            activity.findViewById(R.id.switch_lock).performClick();
            manual.performClick();
            // The request names the control, not a scene.
            assertEquals("phone/usercontrol/switchToAutoMode?controlId=" + CONTROL,
                    backEnd.nextRequest("phone/usercontrol/switchToAutoMode"));
            // the control is read again: auto mode, no countdown
            waitFor(() -> !manual.isChecked()
                    && activity.findViewById(R.id.view_count_down).getVisibility() != View.VISIBLE);
        } finally {
            // Pause, stop and destroy run the screen's teardown before the session is cleared.
            if (controller != null) controller.pause().stop().destroy();
            signOut();
        }
    }

    /** Each row's label, with "*" when its scene is the lit one. */
    private static List<String> rows(RecyclerView list) {
        // Rows exist as children only after a measure and layout; 3000 px tall gives room for
        // every row used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_display_name);
            // Children without a name view are left out of the list.
            if (name != null) {
                // A selected scene icon marks the lit scene.
                rows.add(name.getText() + (row.findViewById(R.id.item_iv_scene).isSelected() ? "*" : ""));
            }
        }
        // Labels come back in child order, which the comparisons with List.of depend on.
        return rows;
    }
}
