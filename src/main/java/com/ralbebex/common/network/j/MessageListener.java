/*
 * Receives each non-empty, non-heartbeat text line read from the socket.
 */
package com.ralbebex.common.network.j;

public interface MessageListener {

    void onMessage(String message);
}
