/*
 * Implements ModuleLauncher so that it never asks to skip or confirm, and it opens
 * LightShowActivity with the given context, always reporting success.
 */
package com.ralbebex.firm.chart;

import android.content.Context;

import com.ralbebex.common.provider.ModuleLauncher;
import com.ralbebex.firm.show.LightShowActivity;

public class LightShowNavigator implements ModuleLauncher {

    @Override
    public boolean shouldSkip(Context context) {
        return false;
    }

    @Override
    public boolean shouldConfirm(Context context) {
        return false;
    }

    @Override
    public boolean openLightShow(Context context) {
        LightShowActivity.start(context);
        return true;
    }
}
