/*
 * Binds a chart layout that holds a pie chart view and an arc line chart view inside a
 * LinearLayout root, passing all three to LightingRateChartBinding. The static table puts the pie
 * chart id in slot 1 and the bar chart id in slot 2, giving a three-slot array with the root in
 * slot 0. There are no expressions, so the dirty flag only marks a requested rebind.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.lampremote.R;

public class LightingRateChartBinding2 extends LightingRateChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two ids plus the root in slot 0 give the array size 3 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pie_chart, 1);
        sViewsWithIds.put(R.id.bar_chart, 2);
    }

    public LightingRateChartBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LightingRateChartBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the bar chart view first, the root second and the pie chart third,
        // so slots 2, 0 and 1 are passed in that order. No separate rootLayout field is kept here.
        super(bindingComponent, root, 0
            , (com.ralbebex.android.main.device.chart.lightingrate.ArcLineChart01View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ralbebex.android.main.device.chart.lightingrate.PieChart01View) bindings[1]
            );
        // Clears the container's tag after mapping; setRootTag then attaches this binding to the
        // root.
        this.chartContainer.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1, over the all-ones initializer, and requests the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, since nothing in the layout is bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
