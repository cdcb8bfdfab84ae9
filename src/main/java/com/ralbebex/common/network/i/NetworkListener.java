/*
 * Callback that receives whether the network is available after a change.
 */
package com.ralbebex.common.network.i;

public interface NetworkListener {

    void onNetworkChanged(boolean networkAvailable);
}
