/*
 * Abstract base that stores the views of a drawer screen layout, as handed in by a generated
 * subclass, in public final fields for callers to use directly.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this order.
     * The local field count goes straight to ViewDataBinding.
     */
    protected MainDrawerBinding(Object bindingComponent, View root, int localFieldId,
            DrawerLayout drawerLayout, FloatingActionButton fab, TextView titleView,
            ColorRefreshLayout refreshLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldId);
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
   }

   }
