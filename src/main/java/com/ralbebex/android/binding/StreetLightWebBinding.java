/*
 * Binds a layout with a LinearLayout root, a toolbar and a web view to WebToolbarBinding.
 * mapBindings fills three slots, holding the root, the toolbar and the web view. The private
 * constructor passes the web view first to match the superclass parameters. The toolbar here is a
 * plain view mapped by id, not an included binding, so nothing is forwarded to a nested binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class StreetLightWebBinding extends WebToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.street_light_web, 2);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final LinearLayout mRootView;

    public StreetLightWebBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StreetLightWebBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view at slot 2 comes before the toolbar at slot 1, following superclass
        // parameter order.
        super(bindingComponent, root,
                0
                , (com.ralbebex.common.widget.PavtWebView) bindings[2]
                , (android.support.v7.widget.Toolbar) bindings[1]);
        this.mDirtyFlags = -1;

        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // This is called last, so the rebind it requests sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
