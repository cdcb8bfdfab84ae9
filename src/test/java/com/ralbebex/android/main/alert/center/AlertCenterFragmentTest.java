/*
 * Checks the alert center fragment against alerts stored through AlertManager. setUp signs in,
 * empties the store, starts AlertManager and adds three alerts with timestamps 1000, 2000 and
 * 3000, then waits until Realm holds three SavedAlert rows. Each test starts a plain caller
 * activity that asks EmptyActivity to host the fragment. open() then builds the started
 * EmptyActivity and returns the fragment's binding, and data() reads the first list's adapter
 * contents. tearDown destroys both activity controllers and closes the back end.
 */
package com.ralbebex.android.main.alert.center;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.common.alert.bean.AlertTestSupport.CABINET;
import static com.ralbebex.common.alert.bean.AlertTestSupport.LAMP;
import static com.ralbebex.common.alert.bean.AlertTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralbebex.android.binding.DeviceListBaseBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertManager;
import com.ralbebex.common.alert.bean.AlertTestSupport;
import com.ralbebex.common.alert.bean.DeviceOfflineAlert;
import com.ralbebex.common.alert.bean.DoorAlertBean;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.LocalBackEnd;

import io.realm.Realm;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The alert center lists the alerts AlertManager stored, newest first, narrows them by type in its
 * filter panel or to one device, and batch-deletes the selected ones.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertCenterFragmentTest {

    /**
     * Tests use the back end to observe requests, such as the loadOne issued when an alert row is
     * tapped.
     */
    private LocalBackEnd backEnd;
    private ActivityController<Activity> callerController;
    /**
     * Stays null if a test stops before open(), which is why tearDown checks it.
     */
    private ActivityController<EmptyActivity> controller;

    @Before
    public void setUp() throws IOException {
        backEnd = new LocalBackEnd();
        signIn();
        AlertTestSupport.emptyStoreAndStartAlertManager();

        // two alerts of the lamp, then one of the cabinet, stored as ContextEventBridge stores them
        DeviceOfflineAlert lampOffline = new DeviceOfflineAlert();
        lampOffline.populate(new String[] {LAMP, "Lamp 7"});
        lampOffline.setTimestamp(1000L);
        DoorAlertBean lampDoor = new DoorAlertBean();
        lampDoor.init(new String[] {LAMP, "Lamp 7", "open"});
        lampDoor.setTimeMillis(2000L);
        DeviceOfflineAlert cabinetOffline = new DeviceOfflineAlert();
        cabinetOffline.populate(new String[] {CABINET, "Cabinet 3"});
        cabinetOffline.setTimestamp(3000L);
        for (Alert alert : new Alert[] {lampOffline, lampDoor, cabinetOffline}) {
            // addAlert2 stores the alerts asynchronously, so setUp polls the saved count rather
            // than checking it straight away.
            AlertManager.getInstance().addAlert2(alert);
        }
        waitFor(() -> savedCount() == 3);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        callerController.pause().stop().destroy();
        backEnd.close();
    }

    @Test
    public void listsAllAlertsNewestFirstAndFiltersByType() throws InterruptedException {
        // Home's alert shortcut
        EmptyActivity.start(caller(), bundle -> AlertCenterFragment.newInstance());
        // EmptyActivity.start only issues an intent from the caller; open() turns it into a
        // running activity.
        DeviceListBaseBinding binding = open();

        List<SavedAlert> all = data(binding);
        assertEquals(3, all.size());
        // Cabinet 3 comes first (timestamp 3000), and the lamp offline alert comes last (1000).
        assertEquals("Cabinet 3", all.get(0).getSource().getDeviceName());
        assertEquals(1000L, all.get(2).getTimestamp());
        // With no filter, the subtitle shows the all title and the total of 3.
        assertEquals("全部 (共3条)", binding.toolbar.getSubtitle().toString());

        // filter panel: pick the offline type and confirm
        filterBy(binding, 1 + AlertTypes.typeTitles.indexOfKey("DeviceOfflineAlertBean"));

        List<Alert> offlineOnly = data(binding);
        assertEquals(2, offlineOnly.size());
        // Both offline alerts remain, the cabinet's (3000) ahead of the lamp's (1000).
        assertEquals(CABINET, offlineOnly.get(0).getSource().getDeviceId());
        assertEquals("DeviceOfflineAlertBean", offlineOnly.get(1).getTypeKey());
        assertEquals("设备离线报警 (共2条)", binding.toolbar.getSubtitle().toString());

        // back to all, then the door type: a tap on its one row opens the lamp, not the list's first device
        filterBy(binding, 0);
        filterBy(binding, 1 + AlertTypes.typeTitles.indexOfKey("DoorAlertBean"));
        // The only door alert belongs to the lamp, so the request must name LAMP, although the
        // cabinet was the first device in the unfiltered list.
        binding.firstList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("phone/underdevice/loadOne?deviceId=" + LAMP, backEnd.nextRequest("phone/underdevice/loadOne"));
    }

    /**
     * Opens the filter panel, picks the row at position and confirms with the second label.
     * Scrolling first lets the row get a view holder, because findViewHolderForAdapterPosition
     * finds only rows that are laid out. The looper is idled after each step so the panel can
     * update.
     */
    private static void filterBy(DeviceListBaseBinding binding, int position) {
        binding.thirdLabel.performClick();
        idle();
        binding.secondList.scrollToPosition(position);
        idle();
        binding.secondList.findViewHolderForAdapterPosition(position).itemView.performClick();
        binding.secondLabel.performClick();
        idle();
    }

    @Test
    public void deviceFilterShowsItsAlertsAndBatchDeleteRemovesThem() {
        // the device panel's alert row
        UnderDevicBean lamp = new UnderDevicBean();
        lamp.setDeviceId(LAMP);
        lamp.setDeviceName("Lamp 7");
        // Passing the lamp as the device argument limits the list to its two alerts and puts its
        // name in the title.
        EmptyActivity.start(caller(), AlertCenterFragment::newInstanceWithArgs,
                AlertCenterFragment.createArguments(null, lamp));
        DeviceListBaseBinding binding = open();

        List<SavedAlert> lampAlerts = data(binding);
        assertEquals(2, lampAlerts.size());
        // The lamp door alert (2000) is ahead of the lamp offline alert (1000).
        assertEquals("DoorAlertBean", lampAlerts.get(0).getTypeKey());
        assertEquals(LAMP, lampAlerts.get(1).getSource().getDeviceId());
        assertEquals("Lamp 7", binding.toolbar.getTitle().toString());

        // batch mode, select all, delete
        binding.firstCheckBox.setChecked(true);
        binding.secondCheckBox.performClick();
        binding.submitButton.performClick();
        // Deletion completes asynchronously; only the cabinet's alert should remain in the store.
        waitFor(() -> data(binding).isEmpty() && savedCount() == 1);
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(DoorAlertBean.class).count());
        assertEquals(CABINET, realm.where(DeviceOfflineAlert.class).findAll().get(0).getSource().getDeviceId());
        realm.close();
    }

    /**
     * Builds a new plain activity and keeps its controller so that tearDown can destroy it.
     */
    private Activity caller() {
        callerController = Robolectric.buildActivity(Activity.class).setup();
        return callerController.get();
    }

    /** Starts the EmptyActivity the caller asked for and returns the alert center's binding. */
    private DeviceListBaseBinding open() {
        // This is the intent EmptyActivity.start issued from the caller activity.
        Intent intent = shadowOf(callerController.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(EmptyActivity.class, intent).setup();
        idle();
        AlertCenterFragment fragment = (AlertCenterFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("AlertCenterFragment");
        return fragment.getBinding();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(DeviceListBaseBinding binding) {
        RecyclerView.Adapter adapter = binding.firstList.getAdapter();
        return ((BaseListAdapter<T>) adapter).getData();
    }

    /**
     * Each call opens its own default Realm and closes it in finally, so repeated polling through
     * waitFor keeps no instances open.
     */
    private static long savedCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(SavedAlert.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * Advances the main looper by 300 ms of clock time so that posted UI work runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
