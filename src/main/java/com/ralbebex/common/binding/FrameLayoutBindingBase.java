/*
 * Base type that holds the FrameLayout found by FrameLayoutBinding as a public final field, for
 * callers to reach the view directly.
 */
package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected FrameLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        // The subclass passes 0 observable fields.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
