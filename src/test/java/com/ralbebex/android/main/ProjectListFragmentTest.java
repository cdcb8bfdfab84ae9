/*
 * Checks the project tab: a compressed project list is loaded, a search narrows it, and a
 * LampProjectItemChanged message reloads one row. The test resets the default EventBus, signs in,
 * allows only the project load permission and registers replies for both the list and a single
 * project. It then builds MainActivity, selects the project tab and reads the row names by laying
 * out the RecyclerView. Requests are checked through the back end's nextRequest, and the rows are
 * polled with waitFor.
 */
package com.ralbebex.android.main;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static com.ralbebex.common.network.LocalBackEnd.gzipBase64;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Project tab: the compressed project list is shown by name, a search keeps only matching
 * rows, and a LampProjectItemChanged line from the push socket reloads that one project's row.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListFragmentTest {
    /**
     * Fixed project ids let the socket line and the expected loadOne query name the first project
     * exactly.
     */
    private static final String P1 = "0a1b2c3d-0000-4000-8000-000000000001";
    private static final String P2 = "0a1b2c3d-0000-4000-8000-000000000002";

    @Test
    public void projectTabListsSearchesAndRefreshesOnSocketChange() throws Exception {
        // a default EventBus left by an earlier test delivers MAIN events to that test's looper
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // defaultInstance is a private static field, so it must be made accessible before it can
        // be cleared. Setting it to null makes the next default bus lookup build a new bus.
        bus.setAccessible(true);
        bus.set(null, null);
        signIn(); // signed in, as MainActivity is only reached so
        Preferences.putString("23", "home,project");
        PackageWhitelist.setPackages(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList("phone:lampproject:loadAll")));
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            // The expected row order matches this JSON order, Bridge Road then Airport Ring.
            backEnd.reply("phone/lampproject/loadAll73", "{\"code\":0,\"data\":\"" + gzipBase64(
                    "[{\"projectId\":\"" + P1 + "\",\"projectName\":\"Bridge Road\",\"projectShortName\":\"B\"},"
                            + "{\"projectId\":\"" + P2 + "\",\"projectName\":\"Airport Ring\",\"projectShortName\":\"A\"}]")
                    + "\"}");
            // This reply carries the new name that must replace Bridge Road after the socket
            // message.
            backEnd.reply("phone/lampproject/loadOne",
                    "{\"code\":0,\"data\":{\"projectId\":\"" + P1 + "\",\"projectName\":\"Bridge Road East\"}}");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The fragment is added asynchronously; the tab is selected only after it exists.
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("project") != null);
            activity.<android.support.design.widget.BottomNavigationView>findViewById(R.id.main_tab)
                    .setSelectedItemId(R.id.action_tab_project);
            ProjectListFragment fragment = (ProjectListFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("project");
            RecyclerView list = fragment.getView().findViewById(R.id.list_rv);

            // Confirms that the list was actually requested before the rows are polled.
            assertNotNull(backEnd.nextRequest("phone/lampproject/loadAll73"));
            waitFor(() -> names(list).equals("Bridge Road|Airport Ring"));

            fragment.onQueryTextChange("airport");
            waitFor(() -> names(list).equals("Airport Ring"));
            // An empty query restores both rows in their original order.
            fragment.onQueryTextChange("");
            waitFor(() -> names(list).equals("Bridge Road|Airport Ring"));

            // The line goes straight to the dispatcher as if it had arrived from the push socket.
            // The fragment must answer it with a loadOne request for P1.
            MessageDispatcher.getInstance().onMessage("LampProjectItemChanged projectId=" + P1);
            assertEquals("phone/lampproject/loadOne?projectId=" + P1,
                    backEnd.nextRequest("phone/lampproject/loadOne"));
            // Only P1's row changes, and it keeps its position ahead of Airport Ring.
            waitFor(() -> names(list).equals("Bridge Road East|Airport Ring"));
        }
    }

    /**
     * The list is measured and laid out at a fixed 1080 by 4000 size so that it creates child
     * views for its rows. Names from rows that have a project_tv_name view are joined with "|",
     * for example "Bridge Road|Airport Ring".
     */
    private static String names(RecyclerView list) {
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.project_tv_name);
            if (name != null) names.append(names.length() == 0 ? "" : "|").append(name.getText());
        }
        return names.toString();
    }
}
