/*
 * Binds the plan edit screen. viewIdMap places twelve view ids in slots 2 to 13, the toolbar
 * include takes slot 1, and mapBindings fills a 14-entry array that the private constructor hands
 * to PlanEditBindingBase. Slot 0, the RelativeLayout root, stays in this class. No expression is
 * bound, so a rebind clears dirtyFlags and then runs the toolbar include's bindings. invalidateAll
 * always reaches toolbarInclude, while hasPendingBindings asks it only when the own flags are
 * clear.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class PlanEditBinding extends PlanEditBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The include hangs under slot 0 and receives slot 1; the IncludedLayouts size of 14
        // equals the array size passed to mapBindings.
        includedLayouts.setIncludes(0
                , new String[]{"view_toolbar_transparent"}
                , new int[]{1}
                , new int[]{R.layout.view_toolbar_transparent});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cv_scene_name, 2);
        viewIdMap.put(R.id.tv_scene_name, 3);
        viewIdMap.put(R.id.cv_plan_name, 4);
        // For example, et_plan_calendar_name is slot 5, which the constructor casts to EditText.
        viewIdMap.put(R.id.et_plan_calendar_name, 5);
        viewIdMap.put(R.id.textView2, 6);
        viewIdMap.put(R.id.cv_run_date, 7);
        viewIdMap.put(R.id.tv_run_date, 8);
        viewIdMap.put(R.id.cv_open_time, 9);
        viewIdMap.put(R.id.tv_open_time, 10);
        viewIdMap.put(R.id.cv_close_time, 11);
        viewIdMap.put(R.id.tv_close_time, 12);
        viewIdMap.put(R.id.fab_save, 13);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until invalidateAll() overwrites the flags.
     */
    private long dirtyFlags = -1;

    public PlanEditBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent
                        , root, 14, includedLayouts, viewIdMap));
    }

    private PlanEditBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 1
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (EditText) bindings[5]
                , (FloatingActionButton) bindings[13]
                , (AppBarToolbarBindingBase) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that toolbarInclude is already assigned by the superclass when
        // invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Marks the include dirty as well, so the next executeBindings pass has work to run on it.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() write with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here, even when this binding's own
        // flags are clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Lets the include run its own bindings as part of this pass, after this binding's flag
        // has been cleared.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
