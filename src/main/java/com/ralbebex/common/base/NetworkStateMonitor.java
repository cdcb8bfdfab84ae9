/*
 * Watches connectivity and passes each change to NetworkManager on the main thread. The
 * constructor picks one mechanism by API level: on API 24 and up, a NetworkCallback limited to
 * internet-capable networks; below that, a receiver for the CONNECTIVITY_ACTION broadcast.
 * register and unregister attach and detach that same object. Both paths end in
 * dispatchNetworkState, which compares the report with the shared NetworkManager.networkAvailable
 * flag and posts a message only when the state changes. handleMessage then calls
 * notifyNetworkChanged.
 */
package com.ralbebex.common.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.Logger;

/**
 * 网络状态监听
 */
public class NetworkStateMonitor extends Handler {

    /**
     * Used for the ConnectivityManager lookups and, below API 24, for registering and
     * unregistering the receiver.
     */
    private Context context;
    /**
     * Only one of networkCallback and connectivityReceiver is created, chosen by SDK level. The
     * other stays null, and every use checks the same version condition, so the null one is never
     * touched.
     */
    private NetworkCallbackListener networkCallback;
    private ConnectivityReceiver connectivityReceiver;

    /**
     * Tag for connectivity messages; handleMessage passes any other what to the superclass.
     */
    private int messageWhat = 1;

    public NetworkStateMonitor(Context context) {
        // Bound to the main looper, so handleMessage, and through it notifyNetworkChanged, runs on
        // the main thread whichever thread reported the change.
        super(Looper.getMainLooper());
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new NetworkCallbackListener();
        } else {
            connectivityReceiver = new ConnectivityReceiver();
        }
    }

    private void dispatchNetworkState(boolean haveNetwork) {
        // XOR is true only when the stored flag differs from the new state, so a repeated report
        // posts nothing; for example, stored true with haveNetwork true gives false.
        if (NetworkManager.networkAvailable.get() ^ haveNetwork) {
            Message message = Message.obtain();
            message.what = messageWhat;
            message.obj = haveNetwork;
            sendMessage(message);
        }
        // Written after the comparison, so the next report is compared with this one.
        NetworkManager.networkAvailable.set(haveNetwork);
    }

    @SuppressLint("MissingPermission")
    public void register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build();
            // The request is built before this check, but on a null manager nothing is registered
            // and the method just logs and returns.
            if (cm == null) {
                Logger.logMessage("System error. ConnectivityManager is not exist");
                return;
            }
            cm.registerNetworkCallback(request, networkCallback);
        } else {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, intentFilter);
        }
    }

    /**
     * Must follow a matching register call; the platform rejects unregistering a callback or
     * receiver that is not registered.
     */
    public void unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                Logger.logMessage("System error. ConnectivityManager is not exist");
                return;
            }
            cm.unregisterNetworkCallback(networkCallback);
        } else {
            context.unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == messageWhat) {
            // Unboxes the Boolean that dispatchNetworkState stored in obj.
            boolean haveNetwork = (boolean) msg.obj;
            NetworkManager.getInstance().notifyNetworkChanged(haveNetwork);
        } else {
            super.handleMessage(msg);
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) NetworkStateMonitor.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                // No active network, or an active one that is not available, counts as offline.
                boolean haveNetwork = (mNetworkInfo != null && mNetworkInfo.isAvailable());
                dispatchNetworkState(haveNetwork);
            }
        }
    }

    @TargetApi(24)
    private class NetworkCallbackListener extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            Logger.logMessage("NETWORK >> onAvailable");
            // Any internet-capable network becoming available is reported as online.
            dispatchNetworkState(true);
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onLost(Network network) {
            super.onLost(network);
            Logger.logMessage("NETWORK >> onLost");
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network active = cm == null ? null : cm.getActiveNetwork();
            // Reports online only if some other network is still active. Losing Wi-Fi while mobile
            // data is active gives true, so nothing changes; losing the only network leaves active
            // null and reports false.
            dispatchNetworkState(active != null && !active.equals(network));
        }
    }

}
