/*
 * Base type that exposes the FrameLayout and Toolbar of FrameToolbarBinding as public final fields
 * set once by its constructor.
 */
package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Toolbar toolbar;

    protected FrameToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
        // localFieldCount is 0 from the only shown subclass, so no observables are registered.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
