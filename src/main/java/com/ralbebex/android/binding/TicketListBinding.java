/*
 * Binds a ticket list layout whose root is a CoordinatorLayout holding a refresh layout, a
 * RecyclerView and an add button. mapBindings fills four slots, root first and then the three ids,
 * and the private constructor passes them to AbstractTicketListBinding. With no includes, a single
 * dirty flag carries the rebind state.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class TicketListBinding extends AbstractTicketListBinding {

    /**
     * No included layouts, so mapBindings relies only on the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so the three ids take slots 1 to 3 and the array size
        // is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_device_ticket, 2);
        sViewsWithIds.put(R.id.fab_add_ticket, 3);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout coordinatorRoot;

    public TicketListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private TicketListBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Parameters take slots 3, 2 and 1 in that order: add button, ticket list, refresh layout.
        // The local field count is 0.
        super(bindingComponent, view, 0,
                (FloatingActionButton) bindings[3],
                (RecyclerView) bindings[2],
                (ColorRefreshLayout) bindings[1]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the root's binding tag once mapping has located it.
        this.coordinatorRoot.setTag(null);
        setRootTag(view);
        // Comes after the assignments; it replaces the initial -1 with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no expressions or child
            // bindings to run.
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
            // Only a zero test reads this flag, so 1 suffices to mark the binding pending before
            // the scheduled pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
