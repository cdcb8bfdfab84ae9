package com.ralbebex.common.listener;

public interface WorkPathListListener {
    /**
     * Called with the node id whose work paths changed.
     */
    void onText(String nodeId);
}
