/*
 * Binds the batch init screen's views by slot. mapBindings fills an 8-entry array from viewIdMap,
 * and the private constructor passes slots 1 to 7 to BatchInitBindingBase while keeping slot 0 as
 * the root layout. There is no include and no bound expression, so dirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class BatchInitBinding extends BatchInitBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // No layout is included, so every slot beyond 0 comes from viewIdMap.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.btn_batch_target_project, 2);
        viewIdMap.put(R.id.btn_begin_init, 3);
        viewIdMap.put(R.id.tv_current_item_sum, 4);
        viewIdMap.put(R.id.tv_current_request_sum, 5);
        viewIdMap.put(R.id.refresh_layout, 6);
        viewIdMap.put(R.id.rv, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value.
     */
    private long dirtyFlags = -1;

    public BatchInitBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent
                        , root, 8, includedLayouts, viewIdMap));
    }

    private BatchInitBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ColorRefreshLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (Toolbar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a rebind only marks the binding clean.
            dirtyFlags = 0;
        }
    }
}
