/*
 * Binds the plan variant of the calendar screen. Its LinearLayout root includes the view_toolbar
 * layout, followed by the date chooser, month and year texts, back-to-today button, month pager
 * and a RecyclerView of plans. mapBindings fills an eight-slot array in which slot 1 holds the
 * included toolbar's own binding, which the base exposes as includedToolbar. Invalidation, pending
 * checks and execution are each forwarded to that child, so pending work in the toolbar counts as
 * pending work for the whole screen.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class CalendarPlanBinding  extends com.ralbebex.android.binding.CalendarBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root (slot 0) contains one view_toolbar include whose binding goes
        // into slot 1. The size 8 matches the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_date_view, 2);
        sViewsWithIds.put(R.id.show_month_view, 3);
        sViewsWithIds.put(R.id.show_year_view, 4);
        sViewsWithIds.put(R.id.back_today_button, 5);
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.lunar_rv_plans, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CalendarPlanBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalendarPlanBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls stand for the app bar and plain Toolbar that CalendarBinding has. Here the
        // toolbar arrives through the include in slot 1 instead.
        super(bindingComponent, root, 1
            , (com.ralbebex.common.binding.FrameToolbarBindingBase) bindings[1]
            , null
            , (android.widget.TextView) bindings[5]
            , (com.ralbebex.common.widget.lunarcalendar.view.MonthPager) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , null
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after the super call, because invalidateAll calls
        // includedToolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
         // Reached only when this binding is clean, yet the screen still reports pending work if
         // the included toolbar has any.
         if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the child as well makes a full rebind refresh the toolbar too, not only
        // this layout.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
