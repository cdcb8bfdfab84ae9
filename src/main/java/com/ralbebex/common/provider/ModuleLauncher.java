package com.ralbebex.common.provider;

import android.content.Context;

/**
 * Opens a build variant's light show module.
 */
public interface ModuleLauncher {

    /**
     * @return true when the module is not to be opened at all
     */
    boolean shouldSkip(Context context);

    /**
     * @return true when the user has to confirm before the module opens
     */
    boolean shouldConfirm(Context context);

    /**
     * @return true when the module was opened
     */
    boolean openLightShow(Context context);
}
