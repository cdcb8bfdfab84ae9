/*
 * Plays the classification screen's three-level browse against canned replies. Groups load and the
 * first is opened, its sub-groups load, a sub-group's projects load, and a project tap starts the
 * scene screen. Each level's request is checked with nextRequest, and each list is read with the
 * shared texts helper after layout. Child indexes follow the sorted order shown, not the reply
 * order.
 */
package com.ralbebex.android.main.project.classification;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.android.main.project.ProjectSceneActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Project classification (the Project tab's menu): groups load sorted with "ungrouped" last and
 * the first opened; its sub-groups follow the group's own entry; a sub-group lists its projects
 * by name and a project opens its scene screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupProjectActivityTest {

    @Test
    public void groupThenSubGroupThenProjectOpensItsScenes() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // Groups come back as South then North and sub-groups as Pier then Dock, so the sorted
            // lists checked below differ from the reply order.
            backEnd.reply("phone/lampproject/loadEasyGroup1", "{\"code\":0,\"data\":{\"rows\":[\"South\",\"North\"]}}")
                    .reply("phone/lampproject/loadEasyGroup2By1", "{\"code\":0,\"data\":{\"rows\":[\"Pier\",\"Dock\"]}}")
                    .reply("phone/lampproject/loadAllByEasyGroup1And2", "{\"code\":0,\"data\":{\"rows\":["
                            + "{\"projectId\":\"p2\",\"projectName\":\"Wharf\"},"
                            + "{\"projectId\":\"p1\",\"projectName\":\"Crane Yard\"}]}}")
                    .reply("phone/lampproject/loadAllByEasyGroup1", "{\"code\":0,\"data\":{\"rows\":[]}}");
            signIn();
            Robolectric.buildActivity(Activity.class).setup(); // the app's screen below, as the tab opens it
            GroupProjectActivity activity = Robolectric.buildActivity(GroupProjectActivity.class).setup().visible().get();
            RecyclerView groups = activity.findViewById(R.id.group_rv_groups);
            RecyclerView subGroups = activity.findViewById(R.id.group_rv_sub_groups);
            RecyclerView projects = activity.findViewById(R.id.group_rv_project);
            // Sorted groups put North first and the ungroup label last. North, the first row, is
            // the group opened on start, as the next request shows.
            waitFor(() -> texts(groups, R.id.group_tv_name).equals("North|South|"
                    + activity.getString(R.string.ungroup)));
            assertEquals("phone/lampproject/loadEasyGroup2By1?easyGroup1=North",
                    backEnd.nextRequest("phone/lampproject/loadEasyGroup2By1"));
            // Index 0 of the sub-group list is the group's own entry, so the names end with Dock
            // and Pier in sorted order.
            waitFor(() -> texts(subGroups, R.id.sub_group_tv_name).endsWith("|Dock|Pier"));

            // Child 2 is Pier, since it comes after the group entry and Dock.
            subGroups.getChildAt(2).findViewById(R.id.sub_group_tv_name).performClick(); // Pier
            // rows is Integer.MAX_VALUE, with page 1 and empty order and sort. The shorter loadAll
            // path given matches this longer request path.
            assertEquals("phone/lampproject/loadAllByEasyGroup1And2?page=1&rows=2147483647&order=&sort="
                    + "&easyGroup1=North&easyGroup2=Pier", backEnd.nextRequest("phone/lampproject/loadAll"));
            // Projects are shown by name, Crane Yard before Wharf, so child 1 is Wharf with id p2.
            waitFor(() -> texts(projects, R.id.group_project_tv_name).equals("Crane Yard|Wharf"));

            projects.getChildAt(1).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ProjectSceneActivity.class.getName(), opened.getComponent().getClassName());
            // The started intent carries the tapped project under the same extra key the scene
            // screen test uses.
            assertEquals("p2", opened.<LampProjectBean>getParcelableExtra("parcelable_key_project_bean").getProjectId());

            subGroups.getChildAt(0).findViewById(R.id.sub_group_tv_name).performClick(); // the whole group
            // Tapping the group's own entry asks for every project in the group by easyGroup1
            // alone.
            assertEquals("phone/lampproject/loadAllByEasyGroup1?page=1&rows=2147483647&order=&sort=&easyGroup1=North",
                    backEnd.nextRequest("phone/lampproject/loadAll"));
        }
    }
}
