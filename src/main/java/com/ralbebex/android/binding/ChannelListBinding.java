/*
 * Binds a layout whose LinearLayout root holds an included transparent-toolbar layout, a refresh
 * layout and a list. mapBindings fills a four-slot array that the constructor hands to the
 * superclass. Invalidation, the pending check and rebinding each cover both this binding's dirty
 * flag and the superclass's toolbarBinding.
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
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class ChannelListBinding extends ToolbarRefreshListBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(4);
        // The include sits inside the view in slot 0, and its binding object lands in slot 1,
        // which the constructor casts to AppBarToolbarBindingBase.
        includes.setIncludes(0
                , new String[] {"view_toolbar_transparent"}
                , new int[] {1}
                , new int[] {R.layout.view_toolbar_transparent});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.channel_list_refresh, 2);
        viewsWithIds.put(R.id.channel_list_rv, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ChannelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarToolbarBindingBase) bindings[1]
                , (ColorRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // Slot 0 has no id entry and is reached through its layout tag, which the next line clears
        // before setRootTag marks the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; nothing in this class reads which bit
                // is set.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending work within this pass rather than leaving it to
        // rebind separately.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
