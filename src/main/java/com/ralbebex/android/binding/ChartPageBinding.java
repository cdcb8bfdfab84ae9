/*
 * Binds the chart page layout. mapBindings fills a nine-slot array from the tagged root and
 * containers, the id table and one included time range layout. The private constructor hands the
 * empty view, line chart, time chooser row and label, toolbar and included binding to the parent.
 * Slots 0 to 2 hold container layouts whose tags are cleared after mapping. Rebind state is one
 * dirty flag plus the parent's toolbarInclude: invalidateAll marks both, executeBindings resets
 * the flag then runs that binding, and hasPendingBindings checks both.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.lampremote.R;

public class ChartPageBinding extends DataChartBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The chart_4rb_in_rg include sits inside the layout at slot 2, and its binding fills slot
        // 4, which the constructor casts to TimeRangeBaseBinding.
        sIncludes.setIncludes(2, new String[]{"chart_4rb_in_rg"}, new int[]{4}, new int[]{com.ralbebex.lampremote.R.layout.chart_4rb_in_rg});
        // Ids fill slots 3 and 5 to 8; slot 4 comes from the include, and slots 0 to 2 are the
        // root and the two containers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ll_choose_time, 6);
        sViewsWithIds.put(R.id.tv_choose_time, 7);
        sViewsWithIds.put(R.id.line_chart, 8);
    }
    
    /**
     * Nonzero means pending. The constructor's invalidateAll turns the initial -1 into 2, and
     * executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout containerOne;
    @NonNull
    private final LinearLayout containerTwo;
    
    public ChartPageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    private ChartPageBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1. Slots are reordered into the parent's parameter order; for example,
        // slot 8 (line_chart) is the LineChart and slot 4 the included binding.
        super(bindingComponent, view, 1,
                (View) bindings[3],
                (LineChart) bindings[8],
                (LinearLayout) bindings[6],
                (TimeRangeBaseBinding) bindings[4],
                (Toolbar) bindings[5],
                (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags on the root and both containers are cleared once mapping has located them.
        this.rootLayout.setTag(null);
        this.containerOne = (LinearLayout) bindings[1];
        this.containerOne.setTag(null);
        this.containerTwo = (LinearLayout) bindings[2];
        this.containerTwo.setTag(null);
        setRootTag(view);
        // Comes after every assignment so the first scheduled rebind sees a fully built binding.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child runs, so an invalidation during that run leaves the flag
            // nonzero for a later pass.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's own pending state also counts, so this returns true while that
        // child has unexecuted work.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the child as well, so the next scheduled pass refreshes both.
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
