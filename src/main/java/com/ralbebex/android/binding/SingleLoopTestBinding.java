/*
 * Binds the single loop test screen into ActivitySingleTestBinding. viewIdMap places four view ids
 * in slots 2 to 5, the toolbar include takes slot 1, and mapBindings fills a 6-entry array. The
 * private constructor passes slots 1 to 5 to the superclass and keeps slot 0 as the root
 * LinearLayout. No expression is bound, so rebinding only clears dirtyFlags and runs the include's
 * bindings. invalidateAll and executeBindings always reach toolbarInclude, while
 * hasPendingBindings consults it only when the own flags are clear.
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
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class SingleLoopTestBinding extends ActivitySingleTestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0 and takes slot 1; the size 6 matches the mapBindings array
        // size.
        includedLayouts.setIncludes(0
                , new String[]{"view_toolbar_transparent"}
                , new int[]{1}
                , new int[]{R.layout.view_toolbar_transparent});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.single_loop_test_end_test, 2);
        viewIdMap.put(R.id.tip, 3);
        viewIdMap.put(R.id.single_loop_test_refresh, 4);
        viewIdMap.put(R.id.single_loop_test_list_rv, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports pending work until invalidateAll() narrows the flags.
     */
    private long dirtyFlags = -1;

    public SingleLoopTestBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent
                        , root, 6, includedLayouts, viewIdMap));
    }

    private SingleLoopTestBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 1
                , (TextView) bindings[2]
                , (AppBarToolbarBindingBase) bindings[1]
                , (RecyclerView) bindings[5]
                , (ColorRefreshLayout) bindings[4]
                , (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before the include is invalidated and the rebind requested, so
            // hasPendingBindings already returns true when the pass is scheduled.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
