/*
 * Tests the scene screen of one project and also holds helpers that other screen tests import: a
 * canned back end, a screen starter, list and toast readers and click helpers. The test follows
 * the mode cycle in order: unlock, switch to manual through the time picker, switch a scene, then
 * go back to auto. Each step checks the request sent and waits for the view change the reply
 * causes. Lists are measured and laid out at 1080 by 1920 before reading, since the readers see
 * only child views that exist after layout.
 */
package com.ralbebex.android.main.project;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The project scene screen (a project row's tap): the quick-control page shows the project's
 * scenes; unlocked, the auto switch puts the project into manual mode for the picked time, a scene
 * tap then switches the scene, and the switch back sends auto mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectSceneActivityTest {
    /**
     * This project id is shared by the scene, detail and map tests, so their expected request
     * strings match the bean the starters pass in.
     */
    public static final String PROJECT = "0a1b2c3d-0000-4000-8000-0000000000a1";
    /**
     * The two scenes come in reply order All on then Half, with sceneOrder 2 and 1. The grid is
     * expected to show them in that same order.
     */
    private static final String SCENES = "{\"code\":0,\"data\":{\"total\":2,\"rows\":["
            + "{\"sceneId\":\"s-open\",\"sceneName\":\"All on\",\"sceneOrder\":2,\"runningLevel\":1},"
            + "{\"sceneId\":\"s-half\",\"sceneName\":\"Half\",\"sceneOrder\":1,\"runningLevel\":2}]}}";

    @Test
    public void quickControlSwitchesToManualThenSceneThenAuto() throws Exception {
        try (LocalBackEnd backEnd = sceneBackEnd()) {
            ProjectSceneActivity activity = start();
            View page = page(activity, 0);
            RecyclerView grid = page.findViewById(R.id.rv_list);
            // Waits for the reply to fill the grid; texts joins the display names with a bar.
            waitFor(() -> texts(grid, R.id.tv_display_name).equals("All on|Half"));

            unlock(page);
            // The loaded project reports runningAutoStatus true, so this first tap of the auto
            // switch asks for manual mode and opens the time picker.
            page.findViewById(R.id.switch_auto).performClick();
            clickTagged(activity.getWindow().getDecorView(), "btnSubmit"); // picker's 1:00:00
            // The path given is shorter than the request path, and both the manual and the auto
            // request match it. These checks must therefore come in the order the taps sent them.
            assertEquals("phone/lampproject/switchToManualMode?projectId=" + PROJECT
                    + "&hour=1&minute=0&second=0", backEnd.nextRequest("phone/lampproject/switchTo"));
            waitFor(() -> page.findViewById(R.id.view_count_down).getVisibility() == View.VISIBLE);

            // Child 1 is Half, the second row, so its sceneId s-half is sent.
            grid.getChildAt(1).performClick();
            assertEquals("phone/lampproject/switchScene?sceneId=s-half",
                    backEnd.nextRequest("phone/lampproject/switchScene"));
            waitFor(() -> activity.getString(R.string.switch_scene_success).equals(latestToast()));
            // Once the switch succeeds, the tapped row's scene image is marked selected.
            assertTrue(grid.getChildAt(1).findViewById(R.id.item_iv_scene).isSelected());

            // A second tap turns auto back on, and the countdown view hides again after the reply.
            page.findViewById(R.id.switch_auto).performClick();
            assertEquals("phone/lampproject/switchToAutoMode?projectId=" + PROJECT,
                    backEnd.nextRequest("phone/lampproject/switchTo"));
            waitFor(() -> page.findViewById(R.id.view_count_down).getVisibility() == View.GONE);
        }
    }

    /**
     * Chains a reply for each call the scene test makes; the loadOne reply has editable true and
     * runningAutoStatus true. The caller receives the back end and closes it, as the tests do with
     * try-with-resources.
     */
    public static LocalBackEnd sceneBackEnd() throws Exception {
        return new LocalBackEnd()
                .reply("phone/lightscene/loadByProject", SCENES)
                .reply("phone/lampproject/loadOne", "{\"code\":0,\"data\":{\"projectId\":\"" + PROJECT
                        + "\",\"projectName\":\"Harbour\",\"editable\":true,\"runningAutoStatus\":true}}")
                .reply("phone/lampproject/switchToManualMode", "{\"code\":0}")
                .reply("phone/lampproject/switchScene", "{\"code\":0}")
                .reply("phone/lampproject/switchToAutoMode", "{\"code\":0}");
    }

    /**
     * Signs in first, then starts the screen visible with a project bean parsed from JSON. The
     * bean goes under parcelable_key_project_bean, the extra key the classification test also
     * reads from the started intent.
     */
    public static ProjectSceneActivity start() {
        signIn();
        LampProjectBean project = new Gson().fromJson("{\"projectId\":\"" + PROJECT
                + "\",\"projectName\":\"Harbour\",\"editable\":true}", LampProjectBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectSceneActivity.class)
                .putExtra("parcelable_key_project_bean", project);
        ActivityController<ProjectSceneActivity> controller =
                Robolectric.buildActivity(ProjectSceneActivity.class, intent).setup().visible();
        return controller.get();
    }

    /**
     * The index follows the fragment manager's list order. Callers must first wait for the
     * fragments to exist, as page does.
     */
    public static Fragment fragment(ProjectSceneActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    /**
     * Waits until at least two fragments are attached, then measures the page's root view so its
     * children have sizes before clicks.
     */
    public static View page(ProjectSceneActivity activity, int index) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 2);
        View page = fragment(activity, index).getView();
        page.getRootView().measure(1080, 1920);
        return page;
    }

    /**
     * Unlocks the scene page and waits for its mask to go: that happens on a 500 ms timer with an
     * "unlocked" tip, which would otherwise replace a later toast.
     */
    public static void unlock(View page) throws InterruptedException {
        page.findViewById(R.id.switch_lock).performClick();
        waitFor(() -> page.findViewById(R.id.view_mask).getVisibility() == View.GONE);
    }

    /** lays the list out on a 1080 x 1920 screen and returns the row at position */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows that fit in the laid-out 1920 pixels have a holder. A position below them
        // gives null, and reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Returns the text of view id in each laid-out child, joined with a bar and skipping children
     * without that id. For example, rows All on and Half give All on|Half, and an empty list gives
     * an empty string.
     */
    public static String texts(RecyclerView list, int id) {
        for (int pass = 0; pass < 2; pass++) { // the second pass settles a list the window laid out
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) out.append(out.length() == 0 ? "" : "|").append(text.getText());
        }
        return out.toString();
    }

    /**
     * Reads the first TextView found depth first in the latest toast. It returns null when no
     * toast was shown or the toast has no view, so callers call equals on the expected string.
     */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return null;
        TextView text = findText(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    /**
     * Depth-first search that returns the view itself if it is a TextView, otherwise the first
     * TextView among its descendants, or null.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Searches the whole tree under root for the tag and fails the test, naming the tag, when no
     * view carries it. Here it reaches the picker's submit button through the decor view.
     */
    public static void clickTagged(View root, String tag) {
        View view = root.findViewWithTag(tag);
        assertTrue("no view tagged " + tag, view != null);
        view.performClick();
    }

    /**
     * Clicks every TextView under view whose text equals text, not just the first one. A match
     * returns only from that leaf, and the loop over its siblings carries on.
     */
    public static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
