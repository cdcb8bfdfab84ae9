/*
 * Binds the search list screen. viewIdMap places four view ids in slots 1 to 4, mapBindings fills
 * a 5-entry array, and the private constructor passes all five slots, the root included, to
 * SearchListBindingBase. dirtyFlags is the only state held here; invalidateAll, hasPendingBindings
 * and executeBindings write and read it under the object's lock.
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
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

public class SearchListBinding extends SearchListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.search_view, 2);
        viewIdMap.put(R.id.refresh_layout, 3);
        viewIdMap.put(R.id.rv, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor sets it to 1.
     */
    private long dirtyFlags = -1;

    public SearchListBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent
                        , root, 5, includedLayouts, viewIdMap));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (LinearLayout) bindings[0]
                , (ColorRefreshLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (MaterialSearchView) bindings[2]
                , (Toolbar) bindings[1]);
        // rootLayout is inherited, not declared here; its tag is cleared before setRootTag ties
        // this binding to root.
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
            dirtyFlags = 0;
        }
    }
}
