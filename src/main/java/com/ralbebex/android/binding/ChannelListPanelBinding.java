/*
 * Binds a LinearLayout-rooted layout holding an included transparent toolbar, a refresh layout and
 * a list; mapBindings fills four slots that the constructor passes to the superclass. This dirty
 * flag and the superclass's toolbarBinding are handled together: invalidateAll marks both,
 * hasPendingBindings returns true if either is pending, and executeBindings clears this flag and
 * then runs the toolbar binding.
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

public class ChannelListPanelBinding extends ToolbarRefreshListBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(4);
        // The include is inside the slot-0 view; its binding is stored in slot 1 and cast to
        // AppBarToolbarBindingBase below.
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

    public ChannelListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the included binding, and 2 and 3 the refresh layout and
        // the list from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ChannelListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarToolbarBindingBase) bindings[1]
                , (ColorRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // Slot 0 comes from its layout tag, not the id table; that tag is cleared before
        // setRootTag records this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
