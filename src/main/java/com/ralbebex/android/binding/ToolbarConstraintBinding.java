/*
 * Binds a constraint-layout screen that includes the view_toolbar layout. mapBindings fills three
 * slots: the root at 0, the included toolbar's own binding at 1 and the content frame at 2, and
 * the constructor passes the last two to ToolbarFrameBinding. Because the toolbar binding is
 * contained in this one, each of the three overridden methods also reaches the toolbar:
 * invalidation, the pending check and binding execution.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class ToolbarConstraintBinding extends ToolbarFrameBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Declares one include inside the root view (index 0): the view_toolbar layout, whose
        // binding mapBindings places in slot 1 of the three-slot array.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"view_toolbar"}, new int[] {1}, new int[] {R.layout.view_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content, 2);
    }

    @NonNull
    private final ConstraintLayout root;
    
    public ToolbarConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    
    private ToolbarConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        super(bindingComponent, root, 1, (FrameLayout) bindings[2],
                (FrameToolbarBindingBase) bindings[1]);
        
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings after clearing this layout's flag. The contained
        // toolbar's own rebind requests are routed here, so this call is where they take effect.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if either this layout or the included toolbar still has a rebind
        // queued.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    private long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it. The
            // toolbar is invalidated separately just below.
            this.dirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
}
