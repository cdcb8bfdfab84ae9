package com.ralbebex.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.TextView;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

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
    private static final String P1 = "0a1b2c3d-0000-4000-8000-000000000001";
    private static final String P2 = "0a1b2c3d-0000-4000-8000-000000000002";

    @Test
    public void projectTabListsSearchesAndRefreshesOnSocketChange() throws Exception {
        // a default EventBus left by an earlier test delivers MAIN events to that test's looper
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Preferences.putString("01", "session-1"); // signed in, as MainActivity is only reached so
        Preferences.putString("23", "home,project");
        PackageWhitelist.setPackages(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Collections.singletonList("phone:lampproject:loadAll")));
        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/lampproject/loadAll73", "{\"code\":0,\"data\":\"" + gzipBase64(
                    "[{\"projectId\":\"" + P1 + "\",\"projectName\":\"Bridge Road\",\"projectShortName\":\"B\"},"
                            + "{\"projectId\":\"" + P2 + "\",\"projectName\":\"Airport Ring\",\"projectShortName\":\"A\"}]")
                    + "\"}");
            backEnd.reply("phone/lampproject/loadOne",
                    "{\"code\":0,\"data\":{\"projectId\":\"" + P1 + "\",\"projectName\":\"Bridge Road East\"}}");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("project") != null);
            activity.<android.support.design.widget.BottomNavigationView>findViewById(R.id.main_tab)
                    .setSelectedItemId(R.id.action_tab_project);
            ProjectListFragment fragment = (ProjectListFragment)
                    activity.getSupportFragmentManager().findFragmentByTag("project");
            RecyclerView list = fragment.getView().findViewById(R.id.list_rv);

            assertNotNull(backEnd.nextRequest("phone/lampproject/loadAll73"));
            waitFor(() -> names(list).equals("Bridge Road|Airport Ring"));

            fragment.onQueryTextChange("airport");
            waitFor(() -> names(list).equals("Airport Ring"));
            fragment.onQueryTextChange("");
            waitFor(() -> names(list).equals("Bridge Road|Airport Ring"));

            MessageDispatcher.getInstance().onMessage("LampProjectItemChanged projectId=" + P1);
            assertEquals("phone/lampproject/loadOne?projectId=" + P1,
                    backEnd.nextRequest("phone/lampproject/loadOne"));
            waitFor(() -> names(list).equals("Bridge Road East|Airport Ring"));
        }
    }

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

    static String gzipBase64(String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
