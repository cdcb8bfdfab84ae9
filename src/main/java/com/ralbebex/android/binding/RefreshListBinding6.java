/*
 * Holds non-null references to a toolbar, a pull-to-refresh container and its list, set once by a
 * subclass constructor from views it has already resolved.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshListBinding6 extends ViewDataBinding {
    @NonNull
    public final ColorRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameter order is refresh layout, list, toolbar, and subclasses must pass their casts
     * in this order.
     */
    protected RefreshListBinding6(Object bindingComponent, View root, int localFieldCount
            , ColorRefreshLayout refreshLayout
            , RecyclerView rv
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.toolbar = toolbar;
    }

}
