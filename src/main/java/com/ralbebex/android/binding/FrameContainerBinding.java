/*
 * Binds a layout that is a single FrameLayout with no ids, includes or expressions, so mapBindings
 * fills a one-slot array holding only the root. The constructor keeps the root, attaches the
 * binding to it and requests a first pass. executeBindings then has nothing to do beyond clearing
 * the dirty flags.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FrameContainerBinding  extends com.ralbebex.android.binding.BaseFrameBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public FrameContainerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both lookup tables are null, so mapBindings collects only the root into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes no fields, so the count passed up is 0.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
