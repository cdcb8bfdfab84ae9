/*
 * Drives the add-group-control flow against a LocalBackEnd. The screen is started through
 * ControlAddActivity.start from a bare host activity. The project picker is built from the intent
 * the screen starts for a result, and its result is fed back by hand. Requests are compared with
 * the exact path, query and body the backend records, so parameter order and spelling matter.
 * setUp stores a session before the backend opens, and tearDown closes the backend and clears the
 * session.
 */
package com.ralbebex.android.main.control.addcontrol;

import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.bean.MemberRoleBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Adding a group control: the role and the proposed order are shown, a blank name is refused,
 * projects are picked from the role's projects, and the control is created with them.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlAddActivityTest {

    /**
     * Both recorded queries must carry this value verbatim.
     */
    private static final String ROLE = "0a1b2c3d-0000-4000-8000-00000000000a";

    private LocalBackEnd backEnd;

    @Before
    public void setUp() throws Exception {
        // The session has to exist before any request: as ControlTestSupport notes, without one
        // the sign-in a request starts resets the session and drops the socket listeners.
        signIn();
        backEnd = new LocalBackEnd();
    }

    @After
    public void tearDown() {
        backEnd.close();
        signOut();
    }

    @Test
    public void createsAGroupControlWithTheChosenProjects() throws Exception {
        backEnd.reply("phone/lampproject/loadByMemberRole", "{\"code\":0,\"data\":{\"rows\":["
                + "{\"projectId\":\"p1\",\"projectName\":\"Park\"},{\"projectId\":\"p2\",\"projectName\":\"Bridge\"}]}}");
        // Both replies are registered before either screen opens, so they are in place when the
        // requests go out.
        backEnd.reply("phone/rolecollectproject/createAndAttachControl", "{\"code\":0,\"data\":\"c9\"}");
        MemberRoleBean role = new MemberRoleBean();
        role.setRoleId(ROLE);
        role.setRoleName("Team");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 300 passed here is the proposed order, which the order field shows below.
        ControlAddActivity.start(host, role, 300);
        // Robolectric only records the intent the host started, so the test builds the screen from
        // that intent itself.
        ControlAddActivity activity = Robolectric.buildActivity(ControlAddActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("Team", ((TextView) activity.findViewById(R.id.choose_role_text)).getText().toString());
        EditText order = activity.findViewById(R.id.et_control_order);
        assertEquals("300", order.getText().toString());

        // a blank name is refused before anything is sent
        activity.findViewById(R.id.control_save).performClick();
        // latestToast idles the main looper first, so the toast posted by the click is already
        // shown when it is read.
        assertEquals(activity.getString(R.string.empty_central_name), latestToast());

        // the project picker lists the role's projects; the first is checked and saved
        activity.findViewById(R.id.tv_select_project).performClick();
        // The intent is kept so that the picker can be built from it and its result can be routed
        // back to this request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        SelectProjectActivity picker = Robolectric.buildActivity(SelectProjectActivity.class, pick.intent).setup().get();
        assertEquals("phone/lampproject/loadByMemberRole?roleId=" + ROLE,
                backEnd.nextRequest("phone/lampproject/loadByMemberRole"));
        RecyclerView projects = picker.findViewById(R.id.project_list_rv_projects);
        waitFor(() -> projects.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child rows until it is measured and laid out; 1000 by 2000 px fits
        // both rows, so view holder 0 exists.
        projects.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 1000, 2000);
        projects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_ll).performClick();
        ((Toolbar) picker.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is not delivered by itself; receiveResult passes its result intent
        // to the add screen as the answer to the pick request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // one step up the order, a name, and save
        activity.findViewById(R.id.img_control_order_add).performClick();
        ((EditText) activity.findViewById(R.id.et_control_add_name)).setText("North");
        activity.findViewById(R.id.control_save).performClick();
        // One step up moves 300 to 400, so a step is 100. The recorded request is the path and
        // query, then a space, then the body holding the chosen project ids.
        assertEquals("phone/rolecollectproject/createAndAttachControl?roleId=" + ROLE
                        + "&controlName=North&controlOrder=400 [\"p1\"]",
                backEnd.nextRequest("phone/rolecollectproject/createAndAttachControl"));
        // The reply arrives asynchronously, so the test polls until the screen finishes before it
        // reads the success toast.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.add_success), latestToast());
    }
}
