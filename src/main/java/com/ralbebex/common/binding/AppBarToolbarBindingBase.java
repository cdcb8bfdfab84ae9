/*
 * Base type that exposes the AppBarLayout and Toolbar found by the concrete binding as public
 * final fields.
 */
package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class AppBarToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Toolbar toolbar;

    protected AppBarToolbarBindingBase(Object bindingComponent, View root,
            int localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar) {
        // The shown subclass passes 0 here, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }
}
