/*
 * Callbacks for a session change, with a needClear flag, and for finish.
 */
package com.ralbebex.common.network.i;

public interface SessionListener {

    void onSessionChanged(boolean needClear);

    void onFinish();
}
