/*
 * Exposes the single loop test screen's views as public final fields, set once by a generated
 * subclass constructor after the ViewDataBinding superclass has taken the component, root and
 * local field count. The included toolbar binding is registered as contained, so its rebind
 * requests pass through this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;

/**
 * Base for the single loop test: the refreshable list of loops, the tip, the end-test action and
 * the included transparent toolbar.
 */
public abstract class ActivitySingleTestBinding extends ViewDataBinding {

    protected ActivitySingleTestBinding(Object bindingComponent, View root, int localFieldCount
        , TextView endTestButton
        , AppBarToolbarBindingBase toolbarInclude
        , RecyclerView recyclerView
        , ColorRefreshLayout refreshLayout
        , TextView tip
        ) {
        super(bindingComponent, root, localFieldCount);
        this.endTestButton = endTestButton;
        this.toolbarInclude = toolbarInclude;
        // This runs after toolbarInclude is assigned because it reads that field. Without it,
        // toolbar rebinds would be detached from this binding.
        setContainedBinding(this.toolbarInclude);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tip = tip;
    }

    @NonNull
    public final TextView endTestButton;
    @NonNull
    public final AppBarToolbarBindingBase toolbarInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ColorRefreshLayout refreshLayout;
    @NonNull
    public final TextView tip;
}
