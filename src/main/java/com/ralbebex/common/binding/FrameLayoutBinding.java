/*
 * Data binding for a layout that only binds a FrameLayout. The public constructor maps the root
 * into a one-slot array with no id table, and the private one hands that view to the base class.
 * The dirtyFlags field records whether a rebind is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it, because no expressions are bound.
 */
package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameLayoutBinding extends FrameLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray includedViews = null;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending changes from construction until executeBindings() clears the
     * flags.
     */
    private long dirtyFlags = -1;

    public FrameLayoutBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with no id table: the only slot filled is bindings[0], the FrameLayout cast
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, includedViews));
    }

    private FrameLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.frameLayout.setTag(null);

        setRootTag(root);
        // Marking the binding dirty last means the rebind request happens only after the view
        // fields and root tag are in place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No views are updated; clearing the flags under the lock keeps hasPendingBindings
        // consistent with a concurrent invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll write
            // under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The binding is marked dirty before requestRebind() runs, so hasPendingBindings() returns true until executeBindings() resets
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
