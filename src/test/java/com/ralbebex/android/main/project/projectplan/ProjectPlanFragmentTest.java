/*
 * Robolectric tests for the project setup screen, ProjectEditActivity, backed by a LocalBackEnd
 * whose base replies come from setupBackEnd: two plans and two devices belonging to the project.
 * Each test opens the screen through start, which other test classes also call to reach the plan
 * list. One test checks both lists, deletes a plan through its swipe menu, and pushes a
 * plan-changed message that makes the screen reload one row. The other test refuses an empty
 * password in the offline dialog, then checks that the typed one is sent along with the project
 * id.
 */
package com.ralbebex.android.main.project.projectplan;

import static com.ralbebex.android.main.control.ControlTestSupport.enterPassword;
import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.latestToast;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Project setup (a project row's "detail" swipe): the project's run plans and devices are listed, a
 * plan's swipe menu deletes it, and a RunningPlanItemChanged line reloads that plan's row. The
 * "offline" row sends the offline command rebuild with the typed manage password.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectPlanFragmentTest {
    /**
     * PLAN_1 is the first row, Summer, and is the one deleted. PLAN_2 is the Autumn row that the
     * change message later reloads.
     */
    private static final String PLAN_1 = "0a1b2c3d-0000-4000-8000-0000000000b1";
    private static final String PLAN_2 = "0a1b2c3d-0000-4000-8000-0000000000b2";

    @Test
    public void setupListsPlansAndDevicesDeletesAPlanAndFollowsPlanChanges() throws Exception {
        // The extra delete and loadOne replies are added on top of the shared list replies.
        try (LocalBackEnd backEnd = setupBackEnd()) {
            backEnd.reply("phone/runningplan/delete", "{\"code\":0}")
                    .reply("phone/runningplan/loadOne", "{\"code\":0,\"data\":{\"planId\":\"" + PLAN_2
                            + "\",\"planName\":\"Winter\",\"sceneName\":\"Half\"}}");
            ProjectEditActivity activity = start();
            RecyclerView plans = activity.findViewById(R.id.plan_rv);
            waitFor(() -> texts(plans, R.id.item_plan_tv_name).equals("Summer|Autumn"));
            assertEquals("All on|Half", texts(plans, R.id.item_plan_tv_scene_name));
            // The device label is expected as the list title, two spaces, then the count string
            // and 2, all inside parentheses.
            String deviceCount = activity.getString(R.string.device_list) + "  ("
                    + activity.getString(R.string.count) + "2)";
            waitFor(() -> deviceCount.contentEquals(
                    activity.<TextView>findViewById(R.id.project_device_label).getText()));
            // the first page of devices is listed without a scroll
            RecyclerView devices = activity.findViewById(R.id.device_belong_project_rv);
            waitFor(() -> texts(devices, R.id.detail_device_tv_name).equals("Pole 1|Pole 2"));

            // Row 0 is Summer, so its delete item has to send PLAN_1.
            clickMenuText(plans.getChildAt(0), activity.getString(R.string.delete));
            assertEquals("phone/runningplan/delete?planId=" + PLAN_1,
                    backEnd.nextRequest("phone/runningplan/delete"));
            // After the delete reply, only Autumn is left in the list.
            waitFor(() -> texts(plans, R.id.item_plan_tv_name).equals("Autumn"));

            // A dispatched message line naming a plan id makes the screen load just that plan. The
            // remaining row then changes from Autumn to Winter.
            MessageDispatcher.getInstance().onMessage("RunningPlanItemChanged planId=" + PLAN_2);
            assertEquals("phone/runningplan/loadOne?planId=" + PLAN_2,
                    backEnd.nextRequest("phone/runningplan/loadOne"));
            waitFor(() -> texts(plans, R.id.item_plan_tv_name).equals("Winter"));
        }
    }

    @Test
    public void offlineRowRebuildsTheOfflineCommandsWithThePassword() throws Exception {
        try (LocalBackEnd backEnd = setupBackEnd()) {
            backEnd.reply("phone/lampproject/rebuildOfflineCommand", "{\"code\":0,\"message\":\"sent\"}");
            ProjectEditActivity activity = start();
            assertEquals("暂未下发", activity.<TextView>findViewById(R.id.project_detail_tv_time_offline)
                    .getText().toString());
            activity.findViewById(R.id.project_detail_ll_offline).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ld_btn_confirm).performClick(); // empty: refused
            enterPassword("s3cret");
            // The password typed in the dialog travels as a query parameter next to the project
            // id.
            assertEquals("phone/lampproject/rebuildOfflineCommand?projectId=" + PROJECT + "&password=s3cret",
                    backEnd.nextRequest("phone/lampproject/rebuildOfflineCommand"));
            // The toast shows the message field of the reply, and the dialog is closed once that
            // reply arrives.
            waitFor(() -> "sent".equals(latestToast()));
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Only the two list paths are answered here. Each caller chains its own extra replies and must
     * close the returned back end.
     */
    private static LocalBackEnd setupBackEnd() throws Exception {
        return new LocalBackEnd()
                .reply("phone/runningplan/loadByProject", "{\"code\":0,\"data\":{\"rows\":["
                        + "{\"planId\":\"" + PLAN_1 + "\",\"planName\":\"Summer\",\"sceneName\":\"All on\"},"
                        + "{\"planId\":\"" + PLAN_2 + "\",\"planName\":\"Autumn\",\"sceneName\":\"Half\"}]}}")
                .reply("phone/underdevice/loadByProject67", "{\"code\":0,\"data\":["
                        + "{\"deviceId\":\"d1\",\"deviceName\":\"Pole 1\",\"belongProject\":\"" + PROJECT + "\"},"
                        + "{\"deviceId\":\"d2\",\"deviceName\":\"Pole 2\",\"belongProject\":\"" + PROJECT + "\"}]}");
    }

    /** The project setup screen as the project list's "detail" swipe opens it. */
    public static ProjectEditActivity start() {
        // start signs in itself, so callers need not.
        signIn();
        LampProjectBean project = new Gson().fromJson("{\"projectId\":\"" + PROJECT
                + "\",\"projectName\":\"Harbour\",\"editable\":true,\"easyGroup1\":\"North\"}", LampProjectBean.class);
        // The project bean goes under the same key the project list uses. The activity is made
        // visible so that clicks on its rows are delivered.
        return Robolectric.buildActivity(ProjectEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectEditActivity.class)
                        .putExtra("parcelable_key_project_bean", project)).setup().visible().get();
    }

    /** Clicks the swipe menu item titled text inside row. */
    private static void clickMenuText(View view, String text) {
        // On a matching TextView the click goes to its parent, which is the menu item container.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            ((View) view.getParent()).performClick();
        } else if (view instanceof ViewGroup) {
            // The walk is depth-first in child order and does not stop at the first match, so
            // every matching item inside the view is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickMenuText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
