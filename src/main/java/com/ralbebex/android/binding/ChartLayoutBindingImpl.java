/*
 * Concrete data binding for a chart panel layout that has no bound expressions. The public
 * constructor has mapBindings walk the inflated view tree into a seven-slot array. The private
 * constructor then passes the chart, the empty view, the time-selection views and the included
 * time-range binding to the superclass. The dirty-flag methods only track whether a rebind is
 * pending, and they pass execution down to the nested periodBar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.lampremote.R;

public class ChartLayoutBindingImpl extends ChartPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the container, 2, 4, 5 and 6 come from view ids, and 3
        // holds the chart_4rb_in_rg binding included inside the slot 1 container. The count must
        // match the 7 passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, new String[] {"chart_4rb_in_rg"}, new int[] {3}, new int[]{R.layout.chart_4rb_in_rg});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_view, 2);
        viewsWithIds.put(R.id.ll_choose_time, 4);
        viewsWithIds.put(R.id.tv_choose_time, 5);
        viewsWithIds.put(R.id.line_chart, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;

    // values
    private long dirtyFlags = -1L;

    public ChartLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7,
                includes, viewsWithIds));
    }
    private ChartLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (View) bindings[2]
                , (LineChart) bindings[6]
                , (LinearLayout) bindings[4]
                , (TimeRangeBaseBinding) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Clearing the root and container tags and calling setRootTag must happen before
        // invalidateAll schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.periodBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (periodBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 is used here, while the bindings in this package that pass
            // localFieldCount 0 to their superclass use 1.
            dirtyFlags = 2;
        }
        periodBar.invalidateAll();
        requestRebind();
    }

}
