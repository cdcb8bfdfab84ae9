/*
 * Binds the connection list layout. The library's mapBindings walks the inflated view tree once
 * into a four-slot array, and the private constructor casts each slot into a base-class field.
 * Slot 0 is the root LinearLayout, slot 1 is the binding of the included transparent toolbar, and
 * slots 2 and 3 are the refresh layout and the list. No expressions are bound, so executeBindings,
 * hasPendingBindings and invalidateAll only manage mDirtyFlags under this object's lock and
 * forward to the toolbar binding.
 */
package com.ralbebex.android.binding;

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

public class ConnectionsBinding extends ConnectionsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Index 0 places the include under the root view, and the binding it produces lands in
        // slot 1 of the mapped array.
        INCLUDES.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh_connections, 2);
        VIEWS_WITH_IDS.put(R.id.rv_connections, 3);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConnectionsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConnectionsBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppBarToolbarBindingBase) bindings[1], (ColorRefreshLayout) bindings[2], (RecyclerView) bindings[3]
        );
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

}
