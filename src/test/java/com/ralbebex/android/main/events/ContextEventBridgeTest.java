package com.ralbebex.android.main.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.WeatherLayoutBinding;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.dashboard.AlertStatisticAdapter;
import com.ralbebex.android.main.dashboard.HomeFragment;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertManager;
import com.ralbebex.common.alert.bean.AlertSource;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Alert lines from the push socket reach the bridge MainActivity creates, are stored by
 * AlertManager and show as groups on the Home tab (J63); the Home menu's "clear" and a group's
 * delete empty them again (J16).
 */
@RunWith(RobolectricTestRunner.class)
public class ContextEventBridgeTest {

    private static final String LAMP = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";
    private static final String CABINET = "1a2b3c4d-0000-4e5f-8a9b-abcdefabcdef";
    /** AlertManager is a process-wide singleton whose start() holds a pool thread for good. */
    private static boolean alertManagerStarted;

    private ActivityController<MainActivity> controller;
    private HomeFragment home;

    @Before
    public void setUp() throws IOException {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // The HTTP and push addresses are set, as the Debug screen sets them, to a closed local port,
        // so nothing reaches the hosts the code names.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Preferences.putString("DEBUG_SERVER_IP", "127.0.0.1");
        Preferences.putString("DEBUG_PUSH_SERVER_HOST", "127.0.0.1");
        Preferences.putInt("DEBUG_HTTP_PORT", closedPort);
        Preferences.putInt("DEBUG_PUSH_PORT", closedPort);
        ApiClient.reset();

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Class type : AlertTypes.typeClasses.values()) {
                r.delete(type);
            }
            r.delete(SavedAlert.class);
            r.delete(AlertSource.class);
        });
        realm.close();

        // SplashActivity starts the store's worker; MainActivity (home tab only) creates the bridge.
        if (!alertManagerStarted) {
            AlertManager.getInstance().start();
            alertManagerStarted = true;
        }
        Preferences.putString("23", "home");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        try { java.lang.reflect.Field f = MainActivity.class.getDeclaredField("lightControlManager"); f.setAccessible(true); System.out.println("DBG bridge=" + f.get(controller.get())); } catch (Exception e) { throw new RuntimeException(e); }
        current = this;
        home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("home");
    }

    @After
    public void tearDown() {
        // unregisters the bridge from the dispatcher singleton
        controller.pause().stop().destroy();
    }

    @Test
    public void socketAlertsAreStoredAndGroupedOnHome() {
        pushAlerts();

        List<RealmResults<Alert>> groups = groups();
        Alert offline = groups.get(0).get(0).getTypeKey().equals("DeviceOfflineAlertBean")
                ? groups.get(0).get(0) : groups.get(1).get(0);
        Alert powerCut = offline == groups.get(0).get(0) ? groups.get(1).get(0) : groups.get(0).get(0);
        assertEquals(LAMP, offline.getSource().getDeviceId());
        assertEquals("Lamp 7", offline.getSource().getDeviceName());
        assertEquals("RisecommPowerCutAlertBean", powerCut.getTypeKey());
        assertEquals("Cabinet 3", powerCut.getSource().getDeviceName());
        assertTrue(clearItem().isVisible());
    }

    @Test
    public void groupDeleteAndClearEmptyTheRecords() {
        pushAlerts();

        // the delete on one group leaves the other
        RecyclerView list = ((WeatherLayoutBinding) home.getBinding()).alertList;
        int cut = groups().get(0).get(0).getTypeKey().equals("RisecommPowerCutAlertBean") ? 0 : 1;
        layout(list);
        list.findViewHolderForAdapterPosition(cut).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> groups().size() == 1);
        assertEquals("DeviceOfflineAlertBean", groups().get(0).get(0).getTypeKey());

        // the Home menu's clear removes the rest and hides itself
        ((WeatherLayoutBinding) home.getBinding()).toolbar.getMenu().performIdentifierAction(R.id.action_clear, 0);
        waitFor(() -> groups().isEmpty() && !clearItem().isVisible());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(SavedAlert.class).count());
        assertEquals(0, realm.where(AlertSource.class).count());
        realm.close();
    }

    private void pushAlerts() {
        MessageDispatcher.getInstance().onMessage("DeviceActualOffline deviceId=" + LAMP + " deviceName=Lamp 7");
        MessageDispatcher.getInstance().onMessage("PowerCutAlert deviceId=" + CABINET + " deviceName=Cabinet 3");
        waitFor(() -> groups().size() == 2);
    }

    private List<RealmResults<Alert>> groups() {
        RecyclerView list = ((WeatherLayoutBinding) home.getBinding()).alertList;
        return ((AlertStatisticAdapter) list.getAdapter()).getData();
    }

    private MenuItem clearItem() {
        Toolbar toolbar = ((WeatherLayoutBinding) home.getBinding()).toolbar;
        return toolbar.getMenu().findItem(R.id.action_clear);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the condition holds; alerts are stored on worker threads. */
    static ContextEventBridgeTest current;
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) { Realm r = Realm.getDefaultInstance(); try { java.lang.reflect.Field f = MessageDispatcher.class.getDeclaredField("handlers"); f.setAccessible(true); System.out.println("DBG handlers=" + ((java.util.Map) f.get(MessageDispatcher.getInstance())).keySet() + " finishing=" + current.controller.get().isFinishing()+ " destroyed=" + current.controller.get().isDestroyed()); } catch (Exception e) { throw new RuntimeException(e); } System.out.println("DBG saved=" + r.where(SavedAlert.class).count() + " off=" + r.where(com.ralbebex.common.alert.bean.DeviceOfflineAlert.class).count()+ " cut=" + r.where(com.ralbebex.common.alert.bean.PowerCutAlertBean.class).count()); }
            assertFalse("timed out", System.currentTimeMillis() > end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
