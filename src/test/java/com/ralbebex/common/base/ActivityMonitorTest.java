/*
 * Opens the settings screen after signing in, emptying the alert store and starting AlertManager,
 * then registers itself on the event bus to count posted messages. Each test hands an alert to
 * AlertManager.addAlert2, waits for the counter to rise, and looks for the banner's title, message
 * and time views under the activity's content view. tearDown unregisters before destroying the
 * screen and closes the back-end last.
 */
package com.ralbebex.common.base;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.android.main.setting.SettingActivity;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.AlertManager;
import com.ralbebex.common.alert.bean.AlertTestSupport;
import com.ralbebex.common.alert.bean.CircuitTrippingAlert;
import com.ralbebex.common.alert.bean.DeviceOfflineAlert;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.lampremote.R;

import java.io.IOException;
import java.time.Duration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each alert AlertManager stores drops a banner over the activity in front, unless the alert tip
 * switch of the settings screen is off.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMonitorTest {

    private static final String DEVICE = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";

    private LocalBackEnd backEnd;
    private ActivityController<SettingActivity> controller;
    private int posted;

    @Before
    public void setUp() throws IOException {
        // LocalBackEnd is opened before signIn and the screen, so every call made during setup is
        // answered locally.
        backEnd = new LocalBackEnd();
        signIn();
        AlertTestSupport.emptyStoreAndStartAlertManager();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // Idling for 100 ms lets work the settings screen posted while starting run before the
        // test taps its switch.
        idle();
        EventBusHelper.register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.unregister(this);
        controller.pause().stop().destroy();
        backEnd.close();
    }

    @Test
    public void storedAlertShowsABannerUnlessTheTipSwitchIsOff() {
        SettingActivity settings = controller.get();

        // The first tap turns the tip switch off, so the offline alert is stored and posted but
        // shows no banner. The second tap turns the switch back on.
        tap(settings.getBinding().alertTipSwitch);
        DeviceOfflineAlert offline = new DeviceOfflineAlert();
        offline.populate(new String[] {DEVICE, "Lamp 7"});
        offline.setTimestamp(1000L);
        store(offline);
        assertNull(settings.findViewById(R.id.tv_tip_title));

        tap(settings.getBinding().alertTipSwitch);
        CircuitTrippingAlert tripped = new CircuitTrippingAlert();
        tripped.populate(new String[] {DEVICE, "Lamp 8"});
        tripped.setTimestamp(2000L);
        store(tripped);
        View content = settings.findViewById(android.R.id.content);
        // The title joins the name given to populate() and the alert's label with " | ". The time
        // is the 2000 ms timestamp, formatted with the same pattern the banner is expected to use.
        assertEquals("Lamp 8 | 回路跳闸报警", text(content, R.id.tv_tip_title));
        assertEquals("回路跳闸", text(content, R.id.tv_tip_message));
        assertEquals(DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", 2000L), text(content, R.id.tv_tip_time));
    }

    @Test
    public void alertAfterPauseAndResumeShowsABanner() {
        // After a pause and a resume, the banner must still reach the activity once it is back in
        // front.
        SettingActivity settings = controller.pause().resume().get();
        CircuitTrippingAlert tripped = new CircuitTrippingAlert();
        tripped.populate(new String[] {DEVICE, "Lamp 8"});
        tripped.setTimestamp(2000L);
        store(tripped);
        assertEquals("Lamp 8 | 回路跳闸报警", text(settings.findViewById(android.R.id.content), R.id.tv_tip_title));
    }

    /** Registered after the app's ActivityMonitor, so it is told of an alert after the monitor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<?> message) {
        // Counts bus messages with code 1; store() compares the count before and after to know
        // that its alert went through.
        if (message.getCode() == 1) {
            posted++;
        }
    }

    /** Stores the alert through AlertManager and runs the main thread until it was posted. */
    private void store(Alert alert) {
        int before = posted;
        AlertManager.getInstance().addAlert2(alert);
        AlertTestSupport.waitFor(() -> posted > before);
    }

    /** A finger's tap: the settings screen only takes switch changes made while it is pressed. */
    private static void tap(View view) {
        // performClick alone leaves isPressed false, so the press is set around the click and
        // cleared afterwards.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
