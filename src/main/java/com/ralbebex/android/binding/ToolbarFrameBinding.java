/*
 * Abstract base for layouts that include a toolbar. It keeps the included FrameToolbarBindingBase
 * as toolbar and registers it as a contained binding, so the toolbar's rebinds are scheduled
 * through the outer binding, whose executeBindings then runs it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameToolbarBindingBase toolbar;
    
    protected ToolbarFrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout, FrameToolbarBindingBase toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.setContainedBinding(this.toolbar);
    }
}
