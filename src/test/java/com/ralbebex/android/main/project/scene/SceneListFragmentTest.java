/*
 * A single Robolectric test of the scene list page on ProjectSceneActivity, reached through its
 * action_mode menu item. The back end and helpers come from ProjectSceneActivityTest. The test
 * goes through a fixed order: initialise and reload the scenes, reorder them by their sceneOrder
 * and save the new numbering, then delete one scene from its row menu. Each step reads the same
 * RecyclerView.
 */
package com.ralbebex.android.main.project.scene;

import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.PROJECT;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.clickText;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.fragment;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.latestToast;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.page;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.sceneBackEnd;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.start;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.texts;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.unlock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scene list admin on the project scene screen's list page: the menu initialises the project's
 * scenes and reloads them, a dragged order is saved renumbered 100, 200… in display order, and a
 * row's menu deletes its scene.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneListFragmentTest {

    @Test
    public void menuInitialisesReordersAndDeletes() throws Exception {
        try (LocalBackEnd backEnd = sceneBackEnd()) {
            backEnd.reply("phone/lightscene/initialize", "{\"code\":0,\"message\":\"ok\"}")
                    .reply("phone/lightscene/modifyMany", "{\"code\":0}")
                    .reply("phone/lightscene/delete", "{\"code\":0}");
            ProjectSceneActivity activity = start();
            // The action_mode item moves to page 1, the list page, where the scene RecyclerView
            // lives.
            shadowOf(activity).clickMenuItem(R.id.action_mode); // to the scene list page
            View page = page(activity, 1);
            RecyclerView list = page.findViewById(R.id.rv_list);
            waitFor(() -> texts(list, R.id.tv_display_name).equals("All on|Half"));

            // This new loadByProject reply serves the reload that follows initialisation. It adds
            // Night and gives sceneOrder values that do not match the reply order.
            backEnd.reply("phone/lightscene/loadByProject", "{\"code\":0,\"data\":{\"rows\":["
                    + "{\"sceneId\":\"s-open\",\"sceneName\":\"All on\",\"sceneOrder\":2},"
                    + "{\"sceneId\":\"s-half\",\"sceneName\":\"Half\",\"sceneOrder\":1},"
                    + "{\"sceneId\":\"s-night\",\"sceneName\":\"Night\",\"sceneOrder\":3}]}}");
            shadowOf(activity).clickMenuItem(R.id.action_scene_init);
            assertEquals("phone/lightscene/initialize?projectId=" + PROJECT,
                    backEnd.nextRequest("phone/lightscene/initialize"));
            assertNotNull(backEnd.nextRequest("phone/lightscene/loadByProject?projectId=" + PROJECT));
            // Right after the reload the rows keep the reply order, not the sceneOrder order.
            waitFor(() -> texts(list, R.id.tv_display_name).equals("All on|Half|Night")); // reloaded

            unlock(page);
            shadowOf(activity).clickMenuItem(R.id.action_scene_adjust_order);
            // In order-adjust mode the rows are sorted by sceneOrder: Half (1), All on (2), Night
            // (3).
            waitFor(() -> texts(list, R.id.tv_display_name).equals("Half|All on|Night"));
            ((SceneListFragment) fragment(activity, 1)).onItemReleased(list.findViewHolderForAdapterPosition(0));
            String saved = backEnd.nextRequest("phone/lightscene/modifyMany");
            // Display positions 0, 1 and 2 become 100, 200 and 300. The [^}]* part keeps each
            // sceneOrder inside the same JSON object as its sceneId.
            assertTrue(saved, saved.matches(".*\"sceneId\":\"s-half\"[^}]*\"sceneOrder\":100.*"
                    + "\"sceneId\":\"s-open\"[^}]*\"sceneOrder\":200.*"
                    + "\"sceneId\":\"s-night\"[^}]*\"sceneOrder\":300.*"));

            assertEquals("Half|All on|Night", texts(list, R.id.tv_display_name));
            // Row 1 is now All on, so its delete item must send s-open.
            list.getChildAt(1).findViewById(R.id.iv_more).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            clickText(popup, activity.getString(R.string.delete));
            assertEquals("phone/lightscene/delete?sceneId=s-open",
                    backEnd.nextRequest("phone/lightscene/delete"));
            waitFor(() -> activity.getString(R.string.delete_success).equals(latestToast()));
        }
    }
}
