/*
 * Binds a LinearLayout root holding an included transparent toolbar layout and a RecyclerView.
 * mapBindings fills three slots: 0 the root, 1 the toolbar's own binding and 2 the list. Unlike
 * the bindings here without an include, the pending check, invalidation and execution each also
 * act on the inherited toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class MoreDetailBinding extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, contains one include of view_toolbar_transparent; its binding is
        // created from that layout and stored in slot 1.
        includes.setIncludes(0, new String[] { "view_toolbar_transparent" }, new int[] { 1 }, new int[] { R.layout.view_toolbar_transparent });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_more_detail, 2);
    }

    public MoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private MoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, while the bindings in these files without an include pass 0.
        super(bindingComponent, root, 1, (AppBarToolbarBindingBase) bindings[1], (RecyclerView) bindings[2]);
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters: hasPendingBindings tests for it and executeBindings clears any
            // value.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the toolbar's pending bindings are executed in the
        // same pass as this one.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
