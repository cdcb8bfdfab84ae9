/*
 * Parameterless callback: the call to onEmpty is the whole signal and carries no data.
 */
package com.ralbebex.common.listener;

public interface ProjectGroupListListener {
    void onEmpty();
}
