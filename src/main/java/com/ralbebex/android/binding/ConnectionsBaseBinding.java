/*
 * Holds the views of a connection list screen for a data binding: an included toolbar binding, a
 * refresh layout and a RecyclerView. A subclass constructor sets each one once and exposes it as a
 * final field.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class ConnectionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppBarToolbarBindingBase includedToolbar;

    @NonNull
    public final RecyclerView connectionList;
    @NonNull
    public final ColorRefreshLayout refreshLayout;

    protected ConnectionsBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarToolbarBindingBase includedToolbar, ColorRefreshLayout refreshLayout, RecyclerView connectionList) {
        super(bindingComponent, view, localFieldCount);
        this.includedToolbar = includedToolbar;
        // Registers the included toolbar binding as contained by this one, so that its rebind
        // requests run through this binding's lifecycle.
        setContainedBinding(this.includedToolbar);
        this.refreshLayout = refreshLayout;
        this.connectionList = connectionList;
    }

}
