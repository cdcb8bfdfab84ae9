/*
 * Data binding for a layout whose views are an AppBarLayout and a Toolbar. The public constructor
 * has ViewDataBinding.mapBindings fill a two-slot view array, and the private one passes those
 * views to the base class. The dirtyFlags field tracks a pending rebind: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. No expressions are bound, so a rebind changes
 * no views.
 */
package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.ViewIds;

public class AppBarToolbarBinding extends AppBarToolbarBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so hasPendingBindings() returns true until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(ViewIds.toolbar, 1);
    }

    public AppBarToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: slot 0 receives the AppBarLayout and slot 1 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private AppBarToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        this.appBarLayout.setTag(null);

        setRootTag(root);
        // Runs last, once the views and root tag are set, so the first rebind request sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // This only clears the flags; it must still run under the lock that invalidateAll uses, so
        // a concurrent invalidation is not lost between check and reset.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
