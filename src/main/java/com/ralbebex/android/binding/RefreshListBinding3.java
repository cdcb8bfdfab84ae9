/*
 * Abstract binding for a refreshable list layout. Of the refresh layout and list passed in by a
 * subclass, the ColorRefreshLayout is kept as refreshLayout. The local field count goes straight
 * to ViewDataBinding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    protected RefreshListBinding3(Object bindingComponent, View root, int localFieldCount, ColorRefreshLayout refreshLayout, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
