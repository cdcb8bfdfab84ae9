/*
 * Owns the three tasks that drive the socket from the app side and wires the client into
 * NetworkManager. start() marks the service running, creates the client with the MessageDispatcher
 * as its message listener, which begins connecting, and registers both objects with
 * NetworkManager. stop() undoes only the registrations. The resume and sign-in tasks either sign
 * in over an active channel or ask the client to connect; a successful connect comes back to the
 * sign-in task from channelActive.
 */
package com.ralbebex.common.network.j;

import android.text.TextUtils;

import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.i.SessionListener;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.Preferences;

public class SocketService implements SessionListener {

    private static SocketService instance;

    private final Runnable resumeTask = () -> {
        Logger.logDebug("Socket service >> Application resumed. Reconnecting socket.");
        // Assumes start() has created the client; getInstance() returns null before that.
        if (SocketClient.getInstance().isChannelActive()) {
            Logger.logDebug("Socket service >> Socket connection is well. ");
            SocketController.postSignIn(AppContext.getAppContext());
        } else {
            Logger.logDebug("Socket service >> Starting to connect socket manually. ");
            SocketClient.getInstance().connect();
        }
    };

    private final Runnable signInTask = () -> {
        Logger.logDebug("Socket service >> Start to sign in. ");
        // Without a stored value under "01" there is nothing to sign in with, so a session change
        // with clearing is announced instead, which also redirects to login.
        if(TextUtils.isEmpty(Preferences.getStringOrEmpty("01"))) {
            Logger.logMessage("Socket service >> Session is empty. ");
            NetworkManager.getInstance().notifySessionChanged(true);
            return;
        }
        if (!SocketClient.getInstance().isChannelActive()) {
            Logger.logDebug("Socket service >> Socket is not available. Starting to connect. ");
            // Once connected, channelActive posts this task again, and it then reaches the login
            // branch.
            SocketClient.getInstance().connect();
        } else {
            SocketHelper.getInstance().login();
        }
    };

    private final Runnable disconnectTask = () -> {
        // The login state is cleared before closing, and close() clears the connected flag, so the
        // inactive event that follows schedules no reconnect.
        onSessionChanged(false);
        closeClient();
    };

    private void closeClient() {
        if (SocketClient.getInstance() != null)
            SocketClient.getInstance().close();
    }

    public static SocketService getInstance() {
        if (instance == null) {
            synchronized (SocketService.class) {
                if (instance == null) {
                    instance = new SocketService();
                }
            }
        }
        return instance;
    }

    public Runnable getDisconnectTask() {
        return disconnectTask;
    }

    @Override
    public void onSessionChanged(boolean needClear) {
        SocketHelper.getInstance().logout();
    }

    @Override
    public void onFinish() {

    }

    public Runnable getSignInTask() {
        return signInTask;
    }

    public Runnable getResumeTask() {
        return resumeTask;
    }

    public void start() {
        Logger.logDebug("Socket service >> creating service...");
        SocketController.serviceRunning.set(true);
        SocketClient.init(MessageDispatcher.getInstance());

        NetworkManager.getInstance().addNetworkListener(SocketClient.getInstance());
        NetworkManager.getInstance().addSessionListener(this);
    }

    public void stop() {
        Logger.logDebug("Socket service >> finishing current service...");
        SocketController.serviceRunning.set(false);

        NetworkManager.getInstance().removeNetworkListener(SocketClient.getInstance());
        NetworkManager.getInstance().removeSessionListener(this);
    }
}
