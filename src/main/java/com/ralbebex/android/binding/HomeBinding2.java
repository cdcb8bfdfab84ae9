package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the default fragment_home (tag layout/fragment_home_0), whose views are those of the
 * sw600dp-port variant that HomeFragmentBindingImpl binds.
 */
public class HomeBinding2 extends HomeFragmentBindingImpl {

    public HomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
