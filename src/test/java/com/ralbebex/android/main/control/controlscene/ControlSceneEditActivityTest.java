/*
 * Covers both ways into ControlSceneEditActivity: startForResult for a new scene of group control
 * c1, and start with an existing ControlSceneBean for personal control u1. Each test builds the
 * form from the intent the host recorded, saves through the toolbar menu item, and checks the
 * exact create or modify request. setUp signs in, opens a backend and builds a bare host; tearDown
 * closes the backend and signs out.
 */
package com.ralbebex.android.main.control.controlscene;

import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The control scene form: a new scene of a group control needs a name and is created with its
 * show name and order; an existing personal scene is shown filled in and saved under its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlSceneEditActivityTest {

    private LocalBackEnd backEnd;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        signIn();
        backEnd = new LocalBackEnd();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backEnd.close();
        signOut();
    }

    @Test
    public void addsAGroupControlSceneWithNameShowNameAndOrder() throws Exception {
        backEnd.reply("phone/rolescene/create", "{\"code\":0}");
        // A new scene is opened for a result; the form comes from the recorded intent below.
        ControlSceneEditActivity.startForResult(host, "c1", 1);
        ControlSceneEditActivity activity = Robolectric.buildActivity(ControlSceneEditActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        // clickMenuItem runs the save item as the toolbar would. With no name, only a toast is
        // shown and the form stays open.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(activity.getString(R.string.please_enter_scene_name), latestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.control_scene_et_name)).setText("Parade");
        ((EditText) activity.findViewById(R.id.control_scene_et_show_name)).setText("Evening parade");
        // Two steps up give sceneOrder=200. The edit test moves 300 to 200 in one step, so a step
        // is 100 and a new scene starts at 0.
        activity.findViewById(R.id.img_scene_order_add).performClick();
        activity.findViewById(R.id.img_scene_order_add).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Spaces in the values appear as typed in the recorded query.
        assertEquals("phone/rolescene/create?controlId=c1&sceneName=Parade&showName=Evening parade&sceneOrder=200",
                backEnd.nextRequest("phone/rolescene/create"));
        // The reply is asynchronous, so the test waits for the form to finish and only then reads
        // the success toast.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.add_success), latestToast());
    }

    @Test
    public void savesAnEditedPersonalSceneUnderItsId() throws Exception {
        backEnd.reply("phone/userscene/modify", "{\"code\":0}");
        ControlSceneBean scene = new ControlSceneBean();
        scene.setSceneId("s1");
        scene.setSceneName("Festival");
        scene.setShowName("Big day");
        scene.setSceneOrder(300);
        // An existing scene goes in with plain start, and the form fills its fields from the bean.
        ControlSceneEditActivity.start(host, "u1", 0, scene);
        ControlSceneEditActivity activity = Robolectric.buildActivity(ControlSceneEditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        EditText name = activity.findViewById(R.id.control_scene_et_name);
        assertEquals("Festival", name.getText().toString());
        assertEquals("Big day", ((EditText) activity.findViewById(R.id.control_scene_et_show_name)).getText().toString());
        // The order is shown as text in tv_control_order.
        assertEquals("300", ((TextView) activity.findViewById(R.id.tv_control_order)).getText().toString());

        name.setText("Festival night");
        activity.findViewById(R.id.img_scene_order_sub).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // The request is keyed by sceneId alone; the unchanged show name is still sent, and 300
        // minus one step gives 200.
        assertEquals("phone/userscene/modify?sceneId=s1&sceneName=Festival night&showName=Big day&sceneOrder=200",
                backEnd.nextRequest("phone/userscene/modify"));
        // Finishing confirms the save reply was taken as a success.
        waitFor(activity::isFinishing);
    }
}
