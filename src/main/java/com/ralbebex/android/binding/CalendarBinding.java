/*
 * Binds a calendar screen whose root is a CoordinatorLayout holding an app bar, toolbar, date
 * chooser with month and year texts, a back-to-today button and a month pager. The public
 * constructor has mapBindings walk the view tree once into an eight-slot array. The private
 * constructor casts those slots into the shared calendar base, keeps the root and marks everything
 * dirty. No expressions are bound, so executeBindings only clears the flags.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class CalendarBinding  extends com.ralbebex.android.binding.CalendarBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is
        // always the root, so ids start at 1.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.choose_date_view, 2);
        sViewsWithIds.put(R.id.show_month_view, 3);
        sViewsWithIds.put(R.id.show_year_view, 4);
        sViewsWithIds.put(R.id.back_today_button, 5);
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public CalendarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill base slots this layout has no view for: the included toolbar and the
        // plans RecyclerView, which CalendarPlanBinding supplies instead.
        super(bindingComponent, root, 1
            , null
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.ralbebex.common.widget.lunarcalendar.view.MonthPager) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[7]
            );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain layout tag before setRootTag attaches this binding to the root
        // under its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when dirtyFlags is -1 and then set by invalidateAll,
            // until executeBindings resets it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
