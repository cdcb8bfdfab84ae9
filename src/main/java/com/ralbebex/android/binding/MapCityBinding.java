/*
 * Binds a layout whose root is a FrameLayout and whose only looked-up view is the map city
 * RecyclerView. There are no includes and no binding expressions, so the dirty flag is the whole
 * rebind state. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.lampremote.R;

public class MapCityBinding extends AbstractMapCityBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // No included layouts. Slot 0 is the root and slot 1 the rv_map_city list, which gives the
        // array size of 2 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_map_city, 1);
    }
    
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    
    public MapCityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    
    private MapCityBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 with the list from slot 1; the root from slot 0 is kept below.
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding after its own tag was cleared, so the binding can
        // be found from the view.
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Only a zero test ever reads this flag, and there is no child binding to invalidate,
            // so setting 1 is all it takes.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
