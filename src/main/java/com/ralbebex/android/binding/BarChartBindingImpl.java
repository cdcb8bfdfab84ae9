/*
 * Resolves the bar-chart layout's views into BarChartBinding3's fields and keeps one dirty flag
 * that decides whether a rebind is pending. The public constructor maps the view tree into a
 * seven-slot array, and the private one casts each slot. invalidateAll marks the flag and
 * schedules executeBindings, which clears the flag and then runs the included time-range binding.
 * Pending work is reported for this binding or for its included one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.ralbebex.lampremote.R;

public class BarChartBindingImpl extends BarChartBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout secondRoot;
    /**
     * Starts at -1, which is nonzero, so the binding reads as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view at slot 1 includes chart_4rb_in_rg, and its binding lands in slot 3. That gives
        // slot 0 root, 1 secondRoot, 2 emptyView, 3 include, 4 llChooseTime, 5 tvChooseTime, 6
        // barChart.
        sIncludes.setIncludes(1, new String[]{"chart_4rb_in_rg"}, new int[]{3}, new int[]{R.layout.chart_4rb_in_rg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.ll_choose_time, 4);
        sViewsWithIds.put(R.id.tv_choose_time, 5);
        sViewsWithIds.put(R.id.bar_chart, 6);
    }

    public BarChartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BarChartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (BarChart) bindings[6]
                , (View) bindings[2]
                , (LinearLayout) bindings[4]
                , (TimeRangeBaseBinding) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondRoot = (LinearLayout) bindings[1];
        this.secondRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the included binding runs, so a change flagged during
            // that run is kept rather than wiped.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.chartInclude);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this one too.
        if (chartInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        chartInclude.invalidateAll();
        requestRebind();
    }


}
