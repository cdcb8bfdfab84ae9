/*
 * Tracks whether the socket has signed in and tells registered LoginListeners about success or
 * failure. When already signed in, login() reports success at once. Otherwise it registers itself
 * with the MessageDispatcher for both outcomes and has it send follow events, and the dispatcher
 * then calls onEmpty on success or onText on failure. SocketClient resets the state through
 * logout() when the channel drops, and reports connect failures through onText.
 */
package com.ralbebex.common.network.j;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.LoginSuccessListener;
import com.ralbebex.common.listener.LoginFailureListener;
import com.ralbebex.common.util.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SocketHelper implements LoginSuccessListener, LoginFailureListener {

    private static SocketHelper instance;

    /**
     * Guarded by its own monitor; both notify loops copy it first, so listeners can add or remove
     * themselves during a callback.
     */
    private final List<LoginListener> listeners = new LinkedList<>();
    private AtomicBoolean loggedIn = new AtomicBoolean(false);

    public interface LoginListener {

        void onSuccess();

        void onFailure(String message);
    }

    private void setLoggedIn(boolean loggedIn) {
        this.loggedIn.set(loggedIn);
    }

    public static SocketHelper getInstance() {
        if (instance == null) {
            synchronized (LoginListener.class) {
                if (instance == null) {
                    instance = new SocketHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onEmpty() {
        Logger.logDebug("Socket helper >> Socket login succeeded.");
        // Set before the listeners run, so a listener that calls isLoggedIn already sees true.
        setLoggedIn(true);
        LinkedList<LoginListener> linkedList;
        synchronized (listeners) {
            linkedList = new LinkedList<>(listeners);
        }
        for (LoginListener listener : linkedList) {
            listener.onSuccess();
        }
    }

    /**
     * A listener that is already present is not added twice.
     */
    public void addListener(final LoginListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    @Override
    public void onText(String errorReason) {
        Logger.logDebug("Socket helper >> Socket login failed: " + errorReason);
        // Every failure, including a failed TCP connect, clears the logged-in flag before the
        // listeners hear of it.
        logout();
        LinkedList<LoginListener> linkedList;
        synchronized (listeners) {
            linkedList = new LinkedList<>(listeners);
        }
        for (LoginListener listener : linkedList) {
            listener.onFailure(errorReason);
        }
    }

    public void removeListener(LoginListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean isLoggedIn() {
        return loggedIn.get();
    }

    public void logout() {
        setLoggedIn(false);
    }

    public void login() {
        if (isLoggedIn()) {
            // Already signed in, so the listeners are told of success again without going through
            // the dispatcher.
            onEmpty();
        } else {
            MessageDispatcher dispatcher = MessageDispatcher.getInstance();
            // Registration happens on every call made while not signed in.
            dispatcher.registerLoginSuccessListener(this);
            dispatcher.registerLoginFailureListener(this);
            dispatcher.sendFollowEvents(true);
        }
    }
}
