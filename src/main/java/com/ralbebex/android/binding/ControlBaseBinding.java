/*
 * Holds the six views of a control screen for a data binding as final fields: toolbar, tab layout,
 * tab refresh icon, refresh layout, RecyclerView and floating action button. A subclass
 * constructor fills them from its mapped view array. There is no included binding here, so nothing
 * is registered with setContainedBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class ControlBaseBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton controlFab;

    @NonNull
    public final AppCompatImageView tabRefreshIcon;

    @NonNull
    public final ColorRefreshLayout controlRefresh;

    @NonNull
    public final RecyclerView controlRecycler;

    @NonNull
    public final TabLayout controlTabLayout;

    @NonNull
    public final Toolbar controlToolbar;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in the
     * position named by its parameter.
     */
    protected ControlBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 FloatingActionButton controlFab, ColorRefreshLayout controlRefresh, RecyclerView controlRecycler, TabLayout controlTabLayout, Toolbar controlToolbar, AppCompatImageView tabRefreshIcon) {
        super(bindingComponent, view, localFieldCount);
        this.controlFab = controlFab;
        this.controlRefresh = controlRefresh;
        this.controlRecycler = controlRecycler;
        this.controlTabLayout = controlTabLayout;
        this.controlToolbar = controlToolbar;
        this.tabRefreshIcon = tabRefreshIcon;
    }
}
