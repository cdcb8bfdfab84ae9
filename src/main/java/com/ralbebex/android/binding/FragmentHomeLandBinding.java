package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the landscape fragment_home (tag layout-land/fragment_home_0), whose views are those
 * of the sw600dp-land variant that HomeBinding binds.
 */
public class FragmentHomeLandBinding extends HomeBinding {

    public FragmentHomeLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
