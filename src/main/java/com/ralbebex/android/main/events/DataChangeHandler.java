/*
 * Moves data-change callbacks from the MessageDispatcher onto one background thread that posts
 * them to the event bus in the order they arrived. Four inner listeners each turn their callbacks
 * into an EventMessage with a fixed code and push it onto a shared LinkedBlockingQueue through
 * enqueue; run() blocks on take() and posts each message. The constructor launches the thread
 * through super.start(), while the overridden start() only registers the four listeners and
 * refreshes followed events, so ensureStarted must call start() for any events to arrive. shutdown
 * removes the registrations but leaves the thread running.
 */
package com.ralbebex.android.main.events;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.LampProjectListListener;
import com.ralbebex.common.listener.UserControlListListener;
import com.ralbebex.common.listener.RoleControlItemListener;
import com.ralbebex.common.listener.RoleControlListListener;
import com.ralbebex.common.listener.UnderDeviceItemListener;
import com.ralbebex.common.listener.LampProjectItemListener;
import com.ralbebex.common.listener.TextListener32;
import com.ralbebex.common.listener.UnderDeviceListListener;
import com.ralbebex.common.listener.UserControlItemListener;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;

import java.util.concurrent.LinkedBlockingQueue;

public class DataChangeHandler extends Thread {
    //====================== Static Fields ======================
    private static DataChangeHandler instance;

    //====================== Public Static Methods ======================
    public static void ensureStarted() {
        // Lazily creates the singleton; start() runs on every call, so a second call registers the
        // listeners again on the existing instance.
        if (instance == null) {
            instance = new DataChangeHandler();
        }

        instance.start();
    }

    public static void shutdown() {
        // Does nothing before ensureStarted has created the instance; the instance is kept and its
        // thread keeps waiting on the queue.
        if (instance != null) {
            instance.unregisterListeners();
        }
    }

    //====================== Private Fields ======================
    private final LinkedBlockingQueue<EventMessage> queue;

    /**
     * Each of the four listeners is registered for one item interface and one list interface, and
     * all of them feed the same queue.
     */
    private final DataEventListener dataListener;

    private final SyncEventListener syncListener;

    private final ProgressEventListener progressListener;

    private final ActionEventListener actionListener;

    //====================== Constructor ======================
    public DataChangeHandler() {
        // Names the thread so it can be picked out in thread dumps and logs.
        super("DATA_CHANGE_HANDLER");

        // Created with no capacity argument, so offer in enqueue returns at once instead of
        // blocking the dispatcher thread that delivers the callback.
        this.queue = new LinkedBlockingQueue<>();
        this.dataListener = new DataEventListener();
        this.syncListener = new SyncEventListener();
        this.progressListener = new ProgressEventListener();
        this.actionListener = new ActionEventListener();

        // starts the worker thread; the overridden start() only registers listeners
        super.start();
    }

    //====================== Public Method ======================
    public void unregisterListeners()
    {
        final MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterUnderDeviceItemListener(this.dataListener);
        dispatcher.unregisterUnderDeviceListListener(this.dataListener);

        dispatcher.unregisterLampProjectItemListener(this.syncListener);
        dispatcher.unregisterLampProjectListListener(this.syncListener);

        dispatcher.unregisterRoleControlItemListener(this.progressListener);
        dispatcher.unregisterRoleControlListListener(this.progressListener);

        dispatcher.unregisterUserControlItemListener(this.actionListener);
        dispatcher.unregisterUserControlListListener(this.actionListener);

        // Ends with a refresh, matching the last step of start().
        dispatcher.refreshFollowEvents();
    }

    public void enqueue(final EventMessage message)
    {
        // Called from dispatcher threads through the listeners while run() consumes on the worker
        // thread; the blocking queue coordinates the two sides.
        this.queue.offer(message);
    }

    @Override
    public void run()
    {
        // Thread.run() does nothing here because no Runnable was passed to the Thread constructor.
        super.run();

        // The loop has no exit condition, so the worker runs for the life of the process.
        while (true) {
            Logger.logWarning("DataChangeListener >> Waiting handle data change event : " + this.queue.size());

            EventMessage message = null;
            try {
                // take() blocks until a message is queued; if it is interrupted the exception is
                // swallowed, message stays null and the loop waits again, so an interrupt does not
                // end the thread.
                message = this.queue.take();
            } catch (Exception ignored) {}

            if (message != null) {
                EventBusHelper.post(message);
            }
        }
    }

    /**
     * Overrides Thread.start without calling super, so calling it never launches a second thread
     * and never throws IllegalThreadStateException; it only registers listeners.
     */
    @Override
    public synchronized void start()
    {
        final MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        //region first listener worker
        dispatcher.registerUnderDeviceItemListener(this.dataListener);
        dispatcher.registerUnderDeviceListListener(this.dataListener);
        //endregion

        //region second listener worker
        dispatcher.registerLampProjectItemListener(this.syncListener);
        dispatcher.registerLampProjectListListener(this.syncListener);
        //endregion

        //region third listener worker
        dispatcher.registerRoleControlItemListener(this.progressListener);
        dispatcher.registerRoleControlListListener(this.progressListener);
        //endregion

        //region fourth listener worker
        dispatcher.registerUserControlItemListener(this.actionListener);
        dispatcher.registerUserControlListListener(this.actionListener);
        //endregion

        dispatcher.refreshFollowEvents();
    }

    //====================== Inner Class ======================
    private class DataEventListener implements UnderDeviceItemListener, TextListener32, UnderDeviceListListener
    {
        @Override
        public void onText7(String text) {
            // Each callback maps to a fixed event code that bus subscribers use to tell messages
            // apart: 256 here, 259 for onText and 1048577 for onText8.
            enqueue(EventMessage.create(256, text));
        }

        @Override
        public void onText(String text) {
            enqueue(EventMessage.create(259, text));
        }

        @Override
        public void onText8(String text) {
            enqueue(EventMessage.create(1048577, text));
        }
    }

    private class SyncEventListener implements LampProjectItemListener, LampProjectListListener
    {
        @Override
        public void onEmpty() {
            // onEmpty has no payload, so the message is built from its code alone.
            enqueue(EventMessage.create(258));
        }

        @Override
        public void onText(String projectId) {
            enqueue(EventMessage.create(257, projectId));
        }
    }

    private class ProgressEventListener implements RoleControlItemListener, RoleControlListListener
    {
        @Override
        public void onText6(String text) {
            // Codes 3145729 and 3145730 separate the two progress callbacks.
            enqueue(EventMessage.create(3145729, text));
        }

        @Override
        public void onText(String text) {
            enqueue(EventMessage.create(3145730, text));
        }
    }

    private class ActionEventListener implements UserControlItemListener, UserControlListListener
    {
        @Override
        public void onEmpty() {
            // Like SyncEventListener, the empty callback sends a code-only message while the text
            // callback carries its text.
            enqueue(EventMessage.create(3145746));
        }

        @Override
        public void onText(String text) {
            enqueue(EventMessage.create(3145745, text));
        }
    }
}
