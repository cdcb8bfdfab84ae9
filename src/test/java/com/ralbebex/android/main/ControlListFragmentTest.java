/*
 * Drives MainActivity under Robolectric against a LocalBackEnd that serves canned JSON per request
 * path, then reads the recorded requests and the rendered rows. setUp whitelists the needed
 * requests, signs in and queues replies for the personal list, the control roles and the role's
 * controls. Each test opens the Control tab and waits for rows. It queues the reply for an action
 * before clicking, because the click sends the request. tearDown shuts the activity, closes the
 * back end, clears the stored preference and signs out. rowNames and clickMenu force a layout so
 * RecyclerView creates its rows before they are read.
 */
package com.ralbebex.android.main;

import static com.ralbebex.android.main.control.ControlTestSupport.enterPassword;
import static com.ralbebex.android.main.control.ControlTestSupport.latestToast;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.signOut;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Control tab (ControlListFragment in MainActivity): personal controls sorted by order, one
 * tab per control role with that role's controls, the socket lines that refresh them, and the
 * row menu's delete, batch delete of run plans and batch rebuild of offline commands.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlListFragmentTest {

    /**
     * Fixed ids, so the expected request strings and the row's belongRole can be compared exactly.
     */
    static final String ROLE = "0a1b2c3d-0000-4000-8000-00000000000a";
    static final String ROLE_CONTROL = "0a1b2c3d-0000-4000-8000-0000000000c1";

    private LocalBackEnd backEnd;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The whitelist is replaced with these three entries before the activity starts.
        PackageWhitelist.setPackages(AppContext.getAppContext(), new ArrayList<>(Arrays.asList(
                "phone:usercontrol:loadAll", "phone:roleControl", "phone:memberrole:loadControlRoles")));
        Preferences.putString("23", "home,control");
        signIn();
        backEnd = new LocalBackEnd();
        // Served out of order (Beta 200 before Alpha 100), so the ascending sort shows as Alpha,
        // Beta.
        backEnd.reply("phone/usercontrol/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                + "{\"controlId\":\"u2\",\"controlName\":\"Beta\",\"controlOrder\":200},"
                + "{\"controlId\":\"u1\",\"controlName\":\"Alpha\",\"controlOrder\":100}]}}");
        backEnd.reply("phone/memberrole/loadControlRoles",
                "{\"code\":0,\"data\":{\"rows\":[{\"roleId\":\"" + ROLE + "\",\"roleName\":\"Team\"}]}}");
        // One role control whose belongRole matches the role above.
        backEnd.reply("phone/rolecontrol/loadByRoleId", "{\"code\":0,\"data\":{\"rows\":[{\"controlId\":\""
                + ROLE_CONTROL + "\",\"controlName\":\"Square\",\"controlOrder\":100,\"belongRole\":\"" + ROLE + "\"}]}}");
    }

    @After
    public void tearDown() {
        // Null when a test failed before openControlTab; the activity is then not driven through
        // its shutdown.
        if (controller != null) controller.pause().stop().destroy();
        backEnd.close();
        // Undoes the preference written in setUp.
        Preferences.putString("23", "");
        signOut();
    }

    /** Opens the Control tab of MainActivity. */
    ControlListFragment openControlTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the main-looper tasks queued during setup before the tab is switched.
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().bottomNavigation.setSelectedItemId(R.id.action_tab_control);
        // Found by its tag; the assertion fails the test if switching the bottom navigation did
        // not add it.
        ControlListFragment fragment = (ControlListFragment)
                activity.getSupportFragmentManager().findFragmentByTag("control");
        assertNotNull(fragment);
        return fragment;
    }

    static List<String> rowNames(RecyclerView rv) {
        // An explicit 1000×4000 px measure and layout makes RecyclerView create and bind its
        // visible rows before they are read; rows below that height are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_control_name);
            // Children without a name view are skipped.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Opens a row's "more" menu and clicks the entry with the given text. */
    static void clickMenu(ControlListFragment fragment, int row, int text) throws Exception {
        RecyclerView rv = fragment.getBinding().controlRecycler;
        // Laid out first so findViewHolderForAdapterPosition finds the row's holder.
        rowNames(rv);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_control_more).performClick();
        // The popup is read from the fragment's private field by reflection, so renaming
        // popupWindow breaks this helper.
        Field field = ControlListFragment.class.getDeclaredField("popupWindow");
        field.setAccessible(true);
        ViewGroup menu = (ViewGroup) ((PopupWindow) field.get(fragment)).getContentView();
        String label = fragment.getString(text);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Entries are matched by text, and every child of the menu is cast to TextView.
            if (label.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no entry carries the label for that row.
        throw new AssertionError("no menu entry " + label);
    }

    @Test
    public void listsPersonalAndRoleControlsAndFollowsSocketChanges() throws Exception {
        ControlListFragment fragment = openControlTab();
        RecyclerView rv = fragment.getBinding().controlRecycler;
        TabLayout tabs = fragment.getBinding().controlTabLayout;

        // personal controls, ascending by order; a tab per control role after "my control"
        waitFor(() -> rowNames(rv).equals(Arrays.asList("Alpha", "Beta")));
        // Two tabs: the personal tab plus one for the single role in the loadControlRoles reply.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Team", tabs.getTabAt(1).getText().toString());

        // the role tab lists that role's controls
        tabs.getTabAt(1).select();
        // nextRequest returns the path with its query, which pins the roleId parameter.
        assertEquals("phone/rolecontrol/loadByRoleId?roleId=" + ROLE,
                backEnd.nextRequest("phone/rolecontrol/loadByRoleId"));
        waitFor(() -> rowNames(rv).equals(Arrays.asList("Square")));

        // a changed role control is fetched again and its row redrawn
        backEnd.reply("phone/rolecontrol/loadOne", "{\"code\":0,\"data\":{\"controlId\":\""
                + ROLE_CONTROL + "\",\"controlName\":\"Square 2\",\"belongRole\":\"" + ROLE + "\"}}");
        // The socket line is fed straight into the dispatcher; the fragment must answer with a
        // loadOne request for that controlId.
        MessageDispatcher.getInstance().onMessage("RoleControlItemChanged controlId=" + ROLE_CONTROL);
        assertEquals("phone/rolecontrol/loadOne?controlId=" + ROLE_CONTROL,
                backEnd.nextRequest("phone/rolecontrol/loadOne"));
        waitFor(() -> rowNames(rv).equals(Arrays.asList("Square 2")));

        // back on the personal tab, a changed personal list is loaded again
        tabs.getTabAt(0).select();
        // Takes the reload made by switching back to the personal tab, so the check below sees the
        // request the socket line triggers.
        backEnd.nextRequest("phone/usercontrol/loadAll");
        backEnd.reply("phone/usercontrol/loadAll", "{\"code\":0,\"data\":{\"rows\":["
                + "{\"controlId\":\"u3\",\"controlName\":\"Gamma\",\"controlOrder\":100}]}}");
        MessageDispatcher.getInstance().onMessage("UserControlListChanged");
        assertEquals("phone/usercontrol/loadAll", backEnd.nextRequest("phone/usercontrol/loadAll"));
        waitFor(() -> rowNames(rv).equals(Arrays.asList("Gamma")));
    }

    @Test
    public void deleteRemovesPersonalControlAtOnceAndRoleControlAfterConfirm() throws Exception {
        ControlListFragment fragment = openControlTab();
        waitFor(() -> rowNames(fragment.getBinding().controlRecycler).size() == 2);
        backEnd.reply("phone/usercontrol/delete", "{\"code\":0,\"message\":\"deleted\"}");
        // Row 0 is Alpha (u1) after the sort; a personal control is deleted with no dialog.
        clickMenu(fragment, 0, R.string.delete);
        assertEquals("phone/usercontrol/delete?controlId=u1", backEnd.nextRequest("phone/usercontrol/delete"));
        waitFor(() -> "deleted".equals(latestToast()));

        TabLayout tabs = fragment.getBinding().controlTabLayout;
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        waitFor(() -> rowNames(fragment.getBinding().controlRecycler).equals(Arrays.asList("Square")));
        backEnd.reply("phone/rolecontrol/delete", "{\"code\":0,\"message\":\"role deleted\"}");
        clickMenu(fragment, 0, R.string.delete);
        // Role controls ask first, and the dialog's message must name the control.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.tv_message)).getText().toString().contains("Square"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals("phone/rolecontrol/delete?controlId=" + ROLE_CONTROL, backEnd.nextRequest("phone/rolecontrol/delete"));
        waitFor(() -> "role deleted".equals(latestToast()));
    }

    @Test
    public void batchDeleteRunPlansAsksFirstThenDeletesThePlansOfTheControl() throws Exception {
        ControlListFragment fragment = openControlTab();
        waitFor(() -> rowNames(fragment.getBinding().controlRecycler).size() == 2);
        backEnd.reply("phone/runningplan/batchDeleteByUserControlId", "{\"code\":0,\"message\":\"plans deleted\"}");
        // Row 1 is Beta, so the request must carry userControlId=u2.
        clickMenu(fragment, 1, R.string.batch_delete_run_plan_2lines);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.batch_delete_all_run_plan_of_control),
                ((TextView) confirm.findViewById(R.id.ld_message)).getText().toString());
        confirm.findViewById(R.id.ld_btn_yes).performClick();
        assertEquals("phone/runningplan/batchDeleteByUserControlId?userControlId=u2",
                backEnd.nextRequest("phone/runningplan/batchDeleteByUserControlId"));
        waitFor(() -> "plans deleted".equals(latestToast()));

        TabLayout tabs = fragment.getBinding().controlTabLayout;
        waitFor(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        waitFor(() -> rowNames(fragment.getBinding().controlRecycler).equals(Arrays.asList("Square")));
        clickMenu(fragment, 0, R.string.batch_delete_run_plan_2lines);
        // On the role tab the same entry calls the role-control endpoint with roleControlId.
        ShadowDialog.getLatestDialog().findViewById(R.id.ld_btn_yes).performClick();
        assertEquals("phone/runningplan/batchDeleteByRoleControlId?roleControlId=" + ROLE_CONTROL,
                backEnd.nextRequest("phone/runningplan/batchDeleteByRoleControlId"));
    }

    @Test
    public void rebuildCommandsSendsThePasswordAndListsTheProjectsThatFailed() throws Exception {
        ControlListFragment fragment = openControlTab();
        waitFor(() -> rowNames(fragment.getBinding().controlRecycler).size() == 2);
        backEnd.reply("phone/lampproject/rebuildOfflineCommandsByUserControl",
                "{\"code\":0,\"data\":[\"Park: offline\",\"Bridge: timeout\"]}");
        clickMenu(fragment, 0, R.string.batch_rebuild_command_2lines);
        // The password typed into the prompt must travel as a query parameter of the rebuild
        // request.
        enterPassword("secret");
        assertEquals("phone/lampproject/rebuildOfflineCommandsByUserControl?controlId=u1&password=secret",
                backEnd.nextRequest("phone/lampproject/rebuildOfflineCommandsByUserControl"));
        // Expected text: the fixed failure message, then each failed project on its own line in
        // reply order.
        String failures = fragment.getString(R.string.some_projects_rebuild_command_fail)
                + "\nPark: offline\nBridge: timeout";
        waitFor(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
            return message != null && failures.equals(message.getText().toString());
        });
    }
}
