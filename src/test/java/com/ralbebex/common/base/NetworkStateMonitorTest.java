/*
 * Uses a LocalBackEnd with a push socket, opens the About screen and starts the push socket
 * service. It then calls every network callback registered on the shadow ConnectivityManager,
 * first onLost and later onAvailable, checking the screen's tip message after each. In between, it
 * closes the server side of the push connections and checks that the client stays disconnected;
 * after onAvailable it waits for a new follow request.
 */
package com.ralbebex.common.base;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.widget.TextView;

import com.ralbebex.android.main.setting.AboutActivity;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.network.j.SocketClient;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.lampremote.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application's network monitor hands the system's connectivity changes to NetworkManager's
 * listeners: an open screen tells the user, and the push socket, dropped meanwhile, connects and
 * follows again once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStateMonitorTest {

    @Test
    public void connectivityChangesReachTheScreenAndThePushSocketReconnects() throws Exception {
        try (LocalBackEnd backEnd = new LocalBackEnd().push("LoginSuccess")) {
            signIn();
            Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
            SocketController.startService();
            // The first AfreshFollowEvent line shows the client was connected before the network
            // is taken away.
            assertNotNull(backEnd.nextPushLine("AfreshFollowEvent"));

            ConnectivityManager system = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = system.getActiveNetwork();
            for (ConnectivityManager.NetworkCallback callback : shadowOf(system).getNetworkCallbacks()) {
                callback.onLost(network);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(R.string.network_disconnected), tipMessage(screen));
            // onLost alone only updates the screen, so the test closes the open push connections
            // itself, as a real loss would end them.
            backEnd.dropPushConnections();
            waitFor(() -> !SocketClient.getInstance().isChannelActive());
            shadowOf(Looper.getMainLooper()).idle();
            // The half-second sleep leaves time for a reconnect attempt, so the check that follows
            // means none was made while the network is still lost.
            Thread.sleep(500);
            assertFalse("no reconnect without a network", SocketClient.getInstance().isChannelActive());

            for (ConnectivityManager.NetworkCallback callback : shadowOf(system).getNetworkCallbacks()) {
                callback.onAvailable(network);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getString(R.string.network_back_online), tipMessage(screen));
            assertNotNull(backEnd.nextPushLine("AfreshFollowEvent"));
        }
    }

    private static String tipMessage(Activity screen) {
        TextView message = screen.findViewById(R.id.tv_tip_message);
        // Returns null when no tip message view is on screen.
        return message == null ? null : message.getText().toString();
    }
}
