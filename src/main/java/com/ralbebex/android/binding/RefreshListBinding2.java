/*
 * Abstract base for a refresh list layout. It keeps a public reference to the nested toolbar
 * binding and registers it as contained, so the toolbar's rebind requests go through this binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameToolbarBindingBase toolbarBinding;

    protected RefreshListBinding2(Object bindingComponent, View root, int localFieldId,
            FrameToolbarBindingBase toolbarBinding, ColorRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldId);
        this.toolbarBinding = toolbarBinding;
        // This reads the field, so it must come after the assignment.
        setContainedBinding(this.toolbarBinding);
   }

   }
