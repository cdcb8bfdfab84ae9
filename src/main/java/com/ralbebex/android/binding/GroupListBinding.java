/*
 * Binds a group list screen whose LinearLayout root holds a group RecyclerView, a
 * ColorRefreshLayout and a list RecyclerView, passed to the refresh-recycler base. mapBindings
 * fills four slots using the id table, with the root at 0. No expressions are bound, so a rebind
 * only resets the dirty flags.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class GroupListBinding  extends com.ralbebex.android.binding.RefreshRecyclerBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_group1, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public GroupListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh layout comes first even though its slot is 2, because arguments follow the
        // base's parameter order. rv_group1 (slot 1) and rv_list (slot 3) then fill the two
        // RecyclerView parameters in that order, so swapping them compiles but exchanges the two
        // lists.
        super(bindingComponent, root, 0
            , (com.ralbebex.common.widget.ColorRefreshLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending. dirtyFlags already starts at -1, so hasPendingBindings is true
        // from construction.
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
