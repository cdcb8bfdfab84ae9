/*
 * Binds a plain line chart layout onto ChartLayoutBinding. It maps the empty view, title, type and
 * time choosers and the chart, and passes null for every optional view the base allows. One dirty
 * flag tracks pending work: invalidateAll sets it and executeBindings clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.lampremote.R;

public class LineChartLayoutBinding extends ChartLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.empty_view, 1);
        viewIdMap.put(R.id.tv_chart_title, 2);
        viewIdMap.put(R.id.ll_choose_type, 3);
        viewIdMap.put(R.id.tv_choose_type, 4);
        viewIdMap.put(R.id.ll_choose_time, 5);
        viewIdMap.put(R.id.tv_choose_time, 6);
        viewIdMap.put(R.id.line_chart, 7);
    }

    public LineChartLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the root LinearLayout, and 1 to 7 are the ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private LineChartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor. For example, slot 5 (ll_choose_time)
        // goes in as timeLayout and slot 3 (ll_choose_type) as typeLayout, and the title, time and
        // type texts come last as slots 2, 6 and 4. The six nulls fill the optional parameters, so
        // those fields are null in this binding.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (LineChart) bindings[7]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , null
                , null
                , null
                , null
                , null
                , null
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]);

        // rootLayout holds slot 0, so this clears the root view's layout tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, so the binding is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
