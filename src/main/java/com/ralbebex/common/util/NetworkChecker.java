/*
 * Checks once, on a background thread, whether the internet can be reached, and exposes the answer
 * through isReachable. The thread waits until NetworkManager reports a network, then tries one TCP
 * connection to a probe address. reachable stays false until that connection succeeds, and each
 * call to startNetworkMonitor starts a new thread.
 */
package com.ralbebex.common.util;

import com.ralbebex.common.network.i.NetworkManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkChecker {
    private static AtomicBoolean reachable = new AtomicBoolean(false);

    public static void startNetworkMonitor() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Polls every 5 seconds. An interrupt is printed and the wait continues, so the
                // thread leaves the loop only once the network flag is true.
                while (!NetworkManager.networkAvailable.get()) {
                    try {
                        Thread.sleep(5000, 0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Socket socket = new Socket();
                try {
                    // The probe host (and port) is a setting, so a run on a closed machine can point it at itself.
                    InetAddress address = InetAddress.getByName(System.getProperty("network.probe.host", "114.114.114.114"));
                    // The port defaults to 53 and the connect gives up after 5000 ms; a timeout
                    // ends in the catch with reachable false.
                    socket.connect(new InetSocketAddress(address, Integer.getInteger("network.probe.port", 53)), 5000);
                    reachable.set(true);
                    Logger.logMessage("Internet is reachable.");
                } catch (IOException e) {
                    reachable.set(false);
                    Logger.logMessage("Internet is not reachable.");
                    e.printStackTrace();
                } finally {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    public static boolean isReachable() {
        return reachable.get();
    }
}
