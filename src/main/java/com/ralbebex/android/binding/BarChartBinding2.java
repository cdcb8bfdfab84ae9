/*
 * Binds a layout with a LinearLayout root and one bar chart view to BarChartBinding. mapBindings
 * fills a 2-slot array, with the root at 0 and the chart at 1. The rest of the class only tracks
 * whether a rebind is pending, since no values are bound.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class BarChartBinding2 extends BarChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart, 1);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final LinearLayout mRootView;

    public BarChartBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root slot plus the single chart id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BarChartBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (com.github.mikephil.charting.charts.BarChart) bindings[1]);
        // -1 sets every bit until invalidateAll, called at the end of this constructor, narrows it
        // to 0x1.
        this.mDirtyFlags = -1;

        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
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
            // Any set bit counts as pending, so this holds from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so running the bindings just clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
