/*
 * Builds MainActivity, signed in and with an emptied alert store, then feeds text lines to the
 * MessageDispatcher singleton as the push socket would. Results are read from the Home fragment's
 * alert list, its toolbar menu and the Realm store. setUp must start the store and AlertManager
 * and store the session before building the activity, because the bridge is created while
 * MainActivity is created. tearDown destroys the activity so the bridge leaves the shared
 * dispatcher before the next test creates another. The private helpers reach the fragment through
 * its binding, and each group they return is a RealmResults of alerts that share one type key.
 */
package com.ralbebex.android.main.events;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.common.alert.bean.AlertTestSupport.CABINET;
import static com.ralbebex.common.alert.bean.AlertTestSupport.LAMP;
import static com.ralbebex.common.alert.bean.AlertTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ralbebex.android.binding.WeatherLayoutBinding;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.dashboard.AlertStatisticAdapter;
import com.ralbebex.android.main.dashboard.HomeFragment;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertSource;
import com.ralbebex.common.alert.bean.AlertTestSupport;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Alert lines from the push socket reach the bridge MainActivity creates, are stored by
 * AlertManager and show as groups on the Home tab; the Home menu's "clear" and a group's
 * delete empty them again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextEventBridgeTest {

    /**
     * A fresh backend is opened for each test and closed in tearDown; these tests give it no
     * replies.
     */
    private LocalBackEnd backEnd;
    private ActivityController<MainActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() throws IOException {
        backEnd = new LocalBackEnd();
        // SplashActivity starts the store's worker; MainActivity creates the bridge once signed in
        // (session id). Home is its only tab here.
        AlertTestSupport.emptyStoreAndStartAlertManager();
        signIn();
        Preferences.putString("23", "home");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains the main looper so the fragment transaction commits before findFragmentByTag
        // looks for "home".
        shadowOf(Looper.getMainLooper()).idle();
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
    }

    @After
    public void tearDown() {
        // unregisters the bridge from the dispatcher singleton
        controller.pause().stop().destroy();
        backEnd.close();
    }

    @Test
    public void socketAlertsAreStoredAndGroupedOnHome() {
        pushAlerts();

        // The alert's source takes its deviceId and deviceName from the fields of the offline
        // line.
        Alert offline = group("DeviceOfflineAlertBean").get(0);
        assertEquals(LAMP, offline.getSource().getDeviceId());
        assertEquals("Lamp 7", offline.getSource().getDeviceName());
        // The power-cut line from CABINET forms its own group, with "Cabinet 3" as the source
        // name.
        assertEquals("Cabinet 3", group("RisecommPowerCutAlertBean").get(0).getSource().getDeviceName());
        // each group is a row on screen, and the clear item shows
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            shown.add(((TextView) list().getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString());
        }
        // The order of the two rows is not fixed here, so either row may hold "Lamp 7".
        assertTrue(shown.toString(), shown.get(0).endsWith("Lamp 7") || shown.get(1).endsWith("Lamp 7"));
        assertTrue(clearItem().isVisible());
    }

    @Test
    public void groupDeleteAndClearEmptyTheRecords() {
        pushAlerts();

        // a row's delete removes that group only
        int cut = groups().indexOf(group("RisecommPowerCutAlertBean"));
        list().findViewHolderForAdapterPosition(cut).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> groups().size() == 1);
        assertEquals("DeviceOfflineAlertBean", groups().get(0).get(0).getTypeKey());

        // the Home menu's clear removes the rest and hides itself
        ((WeatherLayoutBinding) home.getBinding()).toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        waitFor(() -> groups().isEmpty() && !clearItem().isVisible());
        // Both counts must be zero, so clearing removes the stored sources as well as the alerts.
        // The instance taken here must be closed, which the last line does.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(SavedAlert.class).count());
        assertEquals(0, realm.where(AlertSource.class).count());
        realm.close();
    }

    private void pushAlerts() {
        // Each line is a type word followed by key=value fields; the names asserted later come
        // from the deviceName fields.
        MessageDispatcher.getInstance().onMessage("DeviceActualOffline deviceId=" + LAMP + " deviceName=Lamp 7");
        MessageDispatcher.getInstance().onMessage("PowerCutAlert deviceId=" + CABINET + " deviceName=Cabinet 3");
        // Waits both for the two groups to be stored and for them to show as two list rows, so the
        // callers can use either one.
        waitFor(() -> groups().size() == 2 && list().getChildCount() == 2);
    }

    private RecyclerView list() {
        return ((WeatherLayoutBinding) home.getBinding()).alertList;
    }

    /**
     * The adapter's data is a list with one RealmResults for each alert type.
     */
    private List<RealmResults<Alert>> groups() {
        return ((AlertStatisticAdapter) list().getAdapter()).getData();
    }

    /**
     * Matches each group by its first alert's type key and throws AssertionError with the key when
     * none matches, so a missing group fails the test with a clear message.
     */
    private RealmResults<Alert> group(String typeKey) {
        for (RealmResults<Alert> group : groups()) {
            if (group.get(0).getTypeKey().equals(typeKey)) {
                return group;
            }
        }
        throw new AssertionError("no group " + typeKey);
    }

    private MenuItem clearItem() {
        Toolbar toolbar = ((WeatherLayoutBinding) home.getBinding()).toolbar;
        return toolbar.getMenu().findItem(R.id.action_clear);
    }
}
