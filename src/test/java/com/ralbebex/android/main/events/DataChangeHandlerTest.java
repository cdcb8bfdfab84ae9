/*
 * Registers this test object on the app's event bus and starts DataChangeHandler. It then hands
 * two change lines to MessageDispatcher and takes each resulting EventMessage from a queue that
 * the @Subscribe method fills. tearDown shuts the handler down and unregisters the subscriber so
 * neither carries into later tests.
 */
package com.ralbebex.android.main.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A change line from the push socket reaches the app's event bus through DataChangeHandler. */
@RunWith(RobolectricTestRunner.class)
public class DataChangeHandlerTest {

    /**
     * poll waits up to 5 seconds, so an event delivered from another thread is still caught; null
     * means nothing arrived in time.
     */
    private final BlockingQueue<EventMessage<?>> received = new LinkedBlockingQueue<>();

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        received.add(message);
    }

    @After
    public void tearDown() {
        DataChangeHandler.shutdown();
        EventBusHelper.unregister(this);
    }

    @Test
    public void socketLinesBecomeTheirEventMessages() throws InterruptedException {
        EventBusHelper.register(this);
        DataChangeHandler.ensureStarted();
        String deviceId = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";
        String projectId = "1a2b3c4d-0000-4e5f-8a9b-abcdefabcdef";

        MessageDispatcher.getInstance().onMessage("UnderDeviceItemChanged deviceId=" + deviceId);
        EventMessage<?> device = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(device);
        // The code is checked as the value given here, and the data must be the id taken from the
        // line.
        assertEquals(1048577, device.getCode());
        assertEquals(deviceId, device.getData());

        MessageDispatcher.getInstance().onMessage("LampProjectItemChanged projectId=" + projectId);
        EventMessage<?> project = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(project);
        // A project change arrives with its own code, and the projectId from the line as its data.
        assertEquals(257, project.getCode());
        assertEquals(projectId, project.getData());
    }
}
