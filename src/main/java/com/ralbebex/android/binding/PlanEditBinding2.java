/*
 * Binds a plan editing form, rooted in a RelativeLayout, to NewDeviceFormBinding, including a
 * toolbar layout pulled in with an include. mapBindings fills a 22-slot array: slot 0 is the root,
 * slot 1 the included toolbar binding, and slots 2 to 21 the id-mapped views. Each lifecycle
 * method also forwards to the inherited deviceHeader binding. As a result, invalidating, checking
 * for pending work and executing cover both this layout and that nested one.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralbebex.lampremote.R;

public class PlanEditBinding2 extends NewDeviceFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at slot 0 includes view_toolbar_transparent, whose binding is
        // stored at slot 1. That is why the id table below starts at 2 and the IncludedLayouts
        // size matches the 22 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_scene_name, 2);
        sViewsWithIds.put(R.id.tv_scene_name, 3);
        sViewsWithIds.put(R.id.et_plan_name, 4);
        sViewsWithIds.put(R.id.ll_start_date, 5);
        sViewsWithIds.put(R.id.tv_start_date, 6);
        sViewsWithIds.put(R.id.ll_end_date, 7);
        sViewsWithIds.put(R.id.tv_end_date, 8);
        sViewsWithIds.put(R.id.ll_open_time, 9);
        sViewsWithIds.put(R.id.tv_open_time, 10);
        sViewsWithIds.put(R.id.ll_close_time, 11);
        sViewsWithIds.put(R.id.tv_close_time, 12);
        sViewsWithIds.put(R.id.ll_step_date, 13);
        sViewsWithIds.put(R.id.tv_step, 14);
        sViewsWithIds.put(R.id.cv_longitude_latitude, 15);
        sViewsWithIds.put(R.id.tv_longitude_latitude, 16);
        sViewsWithIds.put(R.id.btn_auto_longitude_latitude, 17);
        sViewsWithIds.put(R.id.et_timezone, 18);
        sViewsWithIds.put(R.id.iv_help, 19);
        sViewsWithIds.put(R.id.cb_after_power_on, 20);
        sViewsWithIds.put(R.id.fab_save, 21);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final RelativeLayout mRootView;

    public PlanEditBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root, the include and the twenty mapped ids, ending with fab_save at slot
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PlanEditBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is 1, not the 0 passed by the other bindings here, which tells
        // ViewDataBinding this binding has one observed local field. The slot-1 toolbar binding is
        // passed among the views in superclass order.
        super(bindingComponent, root,
                1
                , (android.support.v7.widget.AppCompatButton) bindings[17]
                , (android.support.v7.widget.AppCompatCheckBox) bindings[20]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.support.design.widget.FloatingActionButton) bindings[21]
                , (android.support.v7.widget.AppCompatImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (com.ralbebex.common.binding.AppBarToolbarBindingBase) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]);
        this.mDirtyFlags = -1;

        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout flags with 0x2, not 0x1. hasPendingBindings only checks for any nonzero
            // value, so the bit's position does not change that result.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full refresh reaches its views too.
        deviceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the nested one has work. A parent with no
        // flags set still reports true while its child is dirty.
        if (deviceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work in the same pass, right after
        // this binding clears its flags.
        ViewDataBinding.executeBindingsOn(this.deviceHeader);
    }
}
