/*
 * Binds the export-devices layout to MainBinding and carries no data expressions. The constructor
 * maps 27 views into an array, passes them to the MainBinding constructor, clears the root's
 * binding tag, stores this binding on the root and schedules a first pass. From then on,
 * mDirtyFlags alone records whether a pass is pending. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, all while holding this object's lock.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.widget.MarqueeView;
import com.ralbebex.lampremote.R;

public class ExportDevicesBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set at creation means hasPendingBindings is true from the start; invalidateAll in
     * the constructor then sets the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // No included layouts exist here, so mapBindings reserves no slots for child bindings.
        sIncludes = null;
        // Each id is paired with a slot index; slot 0 is reserved for the root, which is found by
        // tag. A view with R.id.export_rg, for example, goes to slot 14 and is cast to RadioGroup
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.group_search, 3);
        sViewsWithIds.put(R.id.export_ll_group, 4);
        sViewsWithIds.put(R.id.export_ll_top_group, 5);
        sViewsWithIds.put(R.id.export_group_back, 6);
        sViewsWithIds.put(R.id.export_tv_group, 7);
        sViewsWithIds.put(R.id.export_group_rv, 8);
        sViewsWithIds.put(R.id.export_rv_devices, 9);
        sViewsWithIds.put(R.id.export_ll_bottom, 10);
        sViewsWithIds.put(R.id.fl_bottom_header, 11);
        sViewsWithIds.put(R.id.ll_bottom_actions, 12);
        sViewsWithIds.put(R.id.ll_actions, 13);
        sViewsWithIds.put(R.id.export_rg, 14);
        sViewsWithIds.put(R.id.export_rb_all, 15);
        sViewsWithIds.put(R.id.export_rb_online, 16);
        sViewsWithIds.put(R.id.export_rb_offline, 17);
        sViewsWithIds.put(R.id.tv_select_all, 18);
        sViewsWithIds.put(R.id.export_tv_clear, 19);
        sViewsWithIds.put(R.id.export_tv_request, 20);
        sViewsWithIds.put(R.id.export_tv_export, 21);
        sViewsWithIds.put(R.id.export_tv_preview, 22);
        sViewsWithIds.put(R.id.export_table, 23);
        sViewsWithIds.put(R.id.empty_root, 24);
        sViewsWithIds.put(R.id.empty_iv_icon, 25);
        sViewsWithIds.put(R.id.empty_tv_tips, 26);
    }

    public ExportDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 27 covers slot 0 and the 26 id-mapped slots, so it must exceed the largest
        // index in sViewsWithIds by one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ExportDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered to match MainBinding's constructor parameters, not the slot numbers;
        // slot 1, the AppBarLayout, comes first and slot 0 comes fifth. A cast that disagrees with
        // the inflated view's class fails with ClassCastException. The 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[25]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[26]
            , (CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[15]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[17]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[16]
            , (RadioGroup) bindings[14]
            , (FastScrollRecyclerView) bindings[9]
            , (SmartTable) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (MarqueeView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[11]
            , (MaterialSearchView) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (Toolbar) bindings[2]
            , (TextView) bindings[18]
            );
        // The root's binding tag was only needed to locate it during mapping, so it is cleared
        // here.
        this.coordinatorLayout.setTag(null);
        // Attaches this binding to the root view so code holding only the view can recover the
        // binding.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions exist, so executing bindings amounts to resetting the flag. It does so
        // under the same lock as the other two flag methods.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag means a pass is due; only bit 0 is ever used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so the answer rests on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
