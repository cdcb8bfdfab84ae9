/*
 * Abstract data-binding base exposing an included toolbar binding and a RecyclerView as public
 * fields. The constructor registers the toolbar as a contained binding right after storing it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;

public abstract class ToolbarListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarToolbarBindingBase toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    protected ToolbarListBinding(Object bindingComponent, View view, int localFieldCount, AppBarToolbarBindingBase toolbar, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }

}
