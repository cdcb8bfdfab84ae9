/*
 * Abstract holder for a screen made of an included toolbar binding, a refresh layout and a
 * recycler list. The constructor stores the views and registers the toolbar as a contained child
 * binding, so its rebinds go through this one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class ToolbarRefreshListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarToolbarBindingBase toolbarBinding;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected ToolbarRefreshListBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , AppBarToolbarBindingBase toolbarBinding
            , ColorRefreshLayout refreshLayout
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Only the toolbar is a binding and needs registering; the refresh layout and the list are
        // plain views.
        setContainedBinding(this.toolbarBinding);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
