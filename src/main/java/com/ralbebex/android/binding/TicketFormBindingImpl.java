/*
 * Concrete data binding for a form inside a CoordinatorLayout with a floating action button and an
 * included transparent toolbar, and no bound expressions. The public constructor maps 19 slots.
 * The private one passes the FrameLayouts, the button, the toolbar binding and the text fields to
 * the superclass and keeps the root and the form LinearLayout. The flag methods cascade to the
 * superclass's includedBinding, so its pending work counts as pending here and runs in this
 * binding's pass.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class TicketFormBindingImpl extends FabFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Nineteen slots: 0 is the root, 1 is the form layout holding the view_toolbar_transparent
        // include, whose binding lands in slot 2, and 3 to 18 come from view ids.
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(1, new String[] {"view_toolbar_transparent"}, new int[] {2}, new int[]{R.layout.view_toolbar_transparent});
        viewsWithIds = new SparseIntArray();
        // From slot 4 on, the ids alternate between a FrameLayout and a TextView or EditText, for
        // example 4 and 5, ending with the button in slot 18.
        viewsWithIds.put(R.id.tv_device_name, 3);
        viewsWithIds.put(R.id.cv_ticket_name, 4);
        viewsWithIds.put(R.id.tv_ticket_name, 5);
        viewsWithIds.put(R.id.cv_device_location, 6);
        viewsWithIds.put(R.id.tv_device_location, 7);
        viewsWithIds.put(R.id.cv_ticket_type, 8);
        viewsWithIds.put(R.id.tv_ticket_type, 9);
        viewsWithIds.put(R.id.cv_error_date, 10);
        viewsWithIds.put(R.id.tv_error_date, 11);
        viewsWithIds.put(R.id.cv_error_time, 12);
        viewsWithIds.put(R.id.tv_error_time, 13);
        viewsWithIds.put(R.id.cv_phone_num, 14);
        viewsWithIds.put(R.id.tv_phone_num, 15);
        viewsWithIds.put(R.id.cv_ticket_desc, 16);
        viewsWithIds.put(R.id.tv_ticket_desc, 17);
        viewsWithIds.put(R.id.fab_save, 18);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout formLayout;

    // values
    private long dirtyFlags = -1L;

    public TicketFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19,
                includes, viewsWithIds));
    }
    private TicketFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the FrameLayouts go
        // in as slots 6, 10, 12, 14, 16, 4, 8.
        super(bindingComponent, view, 1
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[10]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[14]
                , (FrameLayout) bindings[16]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[8]
                , (FloatingActionButton) bindings[18]
                , (AppBarToolbarBindingBase) bindings[2]
                , (EditText) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (EditText) bindings[15]
                , (EditText) bindings[17]
                , (EditText) bindings[5]
                , (TextView) bindings[9]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both the root and the form layout have their tags cleared after mapping, before
        // setRootTag and the first invalidateAll.
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 2 here, as in the other binding in this package that passes
            // localFieldCount 1. The included binding is invalidated as well, so a full refresh
            // covers it too.
            dirtyFlags = 2;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

}
