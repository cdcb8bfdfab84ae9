/*
 * Holds the refresh layout, fast-scroll list and floating action button of the device record
 * screen for subclasses. The constructor also takes an app bar and a toolbar, but only these three
 * views become fields.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class DeviceRecordBaseBinding extends ViewDataBinding {
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final FastScrollRecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton fab;

    protected DeviceRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ColorRefreshLayout refreshLayout, FastScrollRecyclerView recyclerView, FloatingActionButton fab, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once here, so callers can read them right after
        // construction.
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.fab = fab;
    }
}
