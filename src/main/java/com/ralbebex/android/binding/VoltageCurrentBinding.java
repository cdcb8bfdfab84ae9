/*
 * Binds the voltage and current list screen onto RefreshListBinding2. The root holds an included
 * toolbar layout, a refresh layout and a recycler list, and this class keeps the root LinearLayout
 * itself. Pending state combines its own dirty flag with the inherited toolbarBinding.
 * invalidateAll marks both and schedules a rebind, and executeBindings clears its flag and runs
 * the toolbar's bindings.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class VoltageCurrentBinding extends RefreshListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // There are 4 slots: 0 is the root, 1 the included view_toolbar binding, and 2 and 3 the
        // refresh layout and list.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0
                , new String[] {"view_toolbar"}
                , new int[] {1}
                , new int[] {R.layout.view_toolbar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.srl_loop, 2);
        viewIdMap.put(R.id.voltage_current_list_rv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VoltageCurrentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private VoltageCurrentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to FrameToolbarBindingBase, so the included layout must produce that
        // binding type or the cast throws.
        super(bindingComponent, view, 1
                , (FrameToolbarBindingBase) bindings[1]
                , (ColorRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // The root is not passed to the base, so it is held here and its tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    /**
     * Starts at -1, marking the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes this binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value means pending; executeBindings resets it to 0.
                dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's bindings in the same pass, after this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
