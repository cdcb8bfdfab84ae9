/*
 * Drives the Debug server dialogs under Robolectric and checks where an entered server ends up.
 * The history dialog's add button opens the modify dialog, and a save there sets ServerConfig's
 * API URL and push host and port. The API service's request URL and a real connection from the
 * push socket to a local ServerSocket confirm those values are used. Each save adds one
 * AlertDetail row in Realm, which the history dialog lists newest first, and tapping a row
 * restores its values. The debug preferences are reset after each test so no later test starts
 * against this test's server.
 */
package com.ralbebex.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.common.alert.model.AlertDetail;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.network.j.SocketController;
import com.ralbebex.common.util.AppContext;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.lampremote.R;

import io.realm.Realm;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Debug screen's server dialogs: an address entered in HostModifyDialog becomes the API base
 * URL and the push socket's target, is kept as a history row, and a history row tapped in
 * HostHistroyDialog brings its address back.
 */
@RunWith(RobolectricTestRunner.class)
public class HostDialogsTest {

    /**
     * Clears every debug server value the dialogs may have saved (empty strings, and -1 for the
     * ports), then calls ApiClient.reset, whose service the test checks against the edited URL.
     */
    @After
    public void tearDown() {
        for (String key : new String[]{"DEBUG_SERVER_IP", "DEBUG_URL_PATH", "DEBUG_PUSH_SERVER_HOST"}) {
            Preferences.putString(key, "");
        }
        Preferences.putInt("DEBUG_HTTP_PORT", -1);
        Preferences.putInt("DEBUG_PUSH_PORT", -1);
        ApiClient.reset();
    }

    @Test
    public void editedServerIsUsedAndKeptInHistory() throws Exception {
        // Removes all AlertDetail rows first, so the count of two after the saves comes only from
        // this test.
        Realm.getDefaultInstance().executeTransaction(r -> r.delete(AlertDetail.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Port 0 lets the OS pick a free port on loopback. That port is typed as the push port, so
        // this socket shows whether the app connects, and try-with-resources closes it.
        try (ServerSocket push = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            int pushPort = push.getLocalPort();
            // history dialog "+" -> modify dialog
            new HostHistroyDialog(activity).show();
            // Runs the work that show() posted to the main looper before any view is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // The latest dialog is the history dialog just shown, and its add view opens the
            // modify dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the idle, the latest dialog is the modify dialog that the tap opened.
            saveServer(ShadowDialog.getLatestDialog(), "8181", "/api/", pushPort);

            assertEquals("http://127.0.0.1:8181/api/", ServerConfig.apiUrl);
            // The relative request path is appended to the edited base, so the API service itself
            // now targets the typed server.
            assertEquals("http://127.0.0.1:8181/api/phone/underdevice/allDeviceStatus",
                    ApiClient.getService().loadAllDeviceStatus().request().url().toString());
            // saveServer never types a push host, so this host comes from the HTTP host field.
            assertEquals("127.0.0.1", ServerConfig.backupHost);
            assertEquals(pushPort, ServerConfig.backupPort);

            // the push socket now connects to the edited host and port
            NetworkManager.networkAvailable.set(true);
            // With the network flag set to available, resuming the socket controller makes it
            // connect to backupHost:backupPort.
            SocketController.postResume(AppContext.getAppContext());
            // If the app does not connect within 10 s, accept throws SocketTimeoutException, so
            // the test fails instead of hanging.
            push.setSoTimeout(10_000);
            try (Socket accepted = push.accept()) {
                assertNotNull(accepted);
            } finally {
                // Disconnects even when the accept fails, so the push socket does not go on
                // reaching this port after the test.
                SocketController.postDisconnect(AppContext.getAppContext());
            }

            // a second edit, a moment later, adds a second history row
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // This time the modify dialog is opened directly, without going through the history
            // dialog.
            new HostModifyDialog(activity).show();
            shadowOf(Looper.getMainLooper()).idle();
            // A different HTTP port, path and push port (pushPort + 1) let the later restore be
            // told apart from this save.
            saveServer(ShadowDialog.getLatestDialog(), "8282", "/v2/", pushPort + 1);
            assertEquals("http://127.0.0.1:8282/v2/", ServerConfig.apiUrl);
            // One history row per confirmed save: 8181 first, then 8282.
            assertEquals(2, Realm.getDefaultInstance().where(AlertDetail.class).findAll().size());

            // the history lists the newest first; tapping the older row applies it again
            new HostHistroyDialog(activity).show();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
            // An exact 1000×2000 measure and layout make the RecyclerView bind its rows. Without
            // it, findViewHolderForAdapterPosition returns null.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 2000);
            assertEquals(2, rv.getAdapter().getItemCount());
            // Because the list is newest first, position 1 holds the first save, the 8181 row.
            View older = rv.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("8181", ((TextView) older.findViewById(R.id.tv_http_port)).getText().toString());
            older.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // Tapping that row puts back both the first URL and the first push port.
            assertEquals("http://127.0.0.1:8181/api/", ServerConfig.apiUrl);
            assertEquals(pushPort, ServerConfig.backupPort);
        }
    }

    /**
     * Fills the modify dialog's HTTP host, port, path and push port, confirms, and idles the
     * looper so the confirm's posted work has finished on return.
     */
    private static void saveServer(Dialog dialog, String httpPort, String path, int pushPort) {
        // the push host follows the HTTP host as it is typed
        ((EditText) dialog.findViewById(R.id.edit_http_server)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.edit_http_port)).setText(httpPort);
        ((EditText) dialog.findViewById(R.id.edit_http_path)).setText(path);
        ((EditText) dialog.findViewById(R.id.edit_push_port)).setText(String.valueOf(pushPort));
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
