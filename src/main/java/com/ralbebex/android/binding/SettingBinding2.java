package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the sw600dp-land settings screen (tag layout-sw600dp-land/activity_setting_0), whose views
 * are those of the landscape variant that SettingBinding binds.
 */
public class SettingBinding2 extends SettingBinding {

    public SettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
