/*
 * Keeps one shared registry that passes network and session events on to listeners. Each of the
 * two listener lists is guarded by its own monitor. Each notify method copies its list under that
 * lock and calls the listeners outside it, so a listener can add or remove itself during a
 * callback. A session change first clears the dispatcher's follow events and several stored
 * values, then tells the session listeners, then asks the app context to redirect to login.
 * Nothing in this class writes the static networkAvailable flag.
 */
package com.ralbebex.common.network.i;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Preferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkManager {

    /**
     * Starts true, so connect attempts go ahead until some caller sets it false.
     */
    public static final AtomicBoolean networkAvailable = new AtomicBoolean(true);

    private static NetworkManager instance;

    private final List<NetworkListener> networkListeners = new ArrayList<>();
    private final List<SessionListener> sessionListeners = new ArrayList<>();

    /**
     * Double-checked lazy creation: the first caller builds the single instance.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null)
                    instance = new NetworkManager();
            }
        }
        return instance;
    }

    public void notifyFinished() {
        ArrayList<SessionListener> listeners;
        synchronized (sessionListeners) {
            listeners = new ArrayList<>(sessionListeners);
        }
        for (SessionListener listener : listeners) {
            listener.onFinish();
        }
    }

    /**
     * Null is ignored and duplicates are not checked, so a listener added twice is notified twice.
     */
    public void addSessionListener(final SessionListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (sessionListeners) {
            sessionListeners.add(listener);
        }
    }

    /**
     * A listener that is already present is not added again, unlike session listeners.
     */
    public void addNetworkListener(NetworkListener listener) {
        synchronized (networkListeners) {
            if (networkListeners.contains(listener)) {
                return;
            }
            networkListeners.add(listener);
        }
    }

    public void notifySessionChanged(boolean needClear) {
        // Clear following events.
        MessageDispatcher.getInstance().clearFollowEvents();
        // These stored values are blanked before the listeners run, so any listener that reads
        // them already sees empty strings.
        Preferences.putString("01", "");
        Preferences.putString("09", "");
        Preferences.putString("10", "");
        PrefUtils.putString("08", "");

        ArrayList<SessionListener> listeners;
        synchronized (sessionListeners) {
            listeners = new ArrayList<>(sessionListeners);
        }
        for (SessionListener listener : listeners) {
            listener.onSessionChanged(needClear);
        }
        // Runs on the calling thread, after every session listener has returned.
        AppContext.getInstance().redirectToLogin();
    }

    public void removeSessionListener(SessionListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (sessionListeners) {
            sessionListeners.remove(listener);
        }
    }

    /**
     * Removing a listener that is not present has no effect.
     */
    public synchronized void removeNetworkListener(NetworkListener listener) {
        synchronized (networkListeners) {
            if (networkListeners.contains(listener)) {
                networkListeners.remove(listener);
            }
        }
    }

    public synchronized void notifyNetworkChanged(boolean networkAvailable) {
        ArrayList<NetworkListener> listeners;
        synchronized (networkListeners) {
            listeners = new ArrayList<>(networkListeners);
        }
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(networkAvailable);
        }
    }
}
