/*
 * Binds a LinearLayout holding a Toolbar and a content FrameLayout to the toolbar base.
 * mapBindings fills three slots: the root at 0, the toolbar at 1 and the content at 2. The
 * constructor passes content before toolbar to match the base's parameters. No expressions or
 * includes are involved, so a rebind only clears the dirty flags set by invalidateAll.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class ToolbarContentBinding  extends com.ralbebex.android.binding.BaseToolbarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping these two casts would fail at runtime, since a Toolbar is not a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Reads dirtyFlags under the same lock that executeBindings and invalidateAll take, so
        // this check never sees a half-written long.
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
