/*
 * Concrete binding for the multi-select project fragment layout: it finds the layout's views once,
 * hands them to the abstract base and binds no data expressions. sViewsWithIds gives each view id
 * a slot in an array filled by mapBindings, with slot 0 reserved for the root. The dirty flag
 * follows the ViewDataBinding cycle of invalidate, request rebind, execute.
 */
package com.ralbebex.libbase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.libbase.ViewIds;

public class FragmentMultiSelectProjectBindingImpl extends FragmentMultiSelectProjectBinding  {

    /**
     * There are no included layouts, so mapBindings has none to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15 come from this table and the root takes slot 0, which is why 16 is passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.appbar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.tab, 3);
        sViewsWithIds.put(ViewIds.ll_select_holder, 4);
        sViewsWithIds.put(ViewIds.et_new_project_search, 5);
        sViewsWithIds.put(ViewIds.iv_clear, 6);
        sViewsWithIds.put(ViewIds.project_list_rv_projects, 7);
        sViewsWithIds.put(ViewIds.project_list_bottomsheet, 8);
        sViewsWithIds.put(ViewIds.ll_show_selected_project, 9);
        sViewsWithIds.put(ViewIds.project_list_tv_select, 10);
        sViewsWithIds.put(ViewIds.project_num, 11);
        sViewsWithIds.put(ViewIds.iv_arrow, 12);
        sViewsWithIds.put(ViewIds.project_list_tv_preview, 13);
        sViewsWithIds.put(ViewIds.project_list_tv_selectAll, 14);
        sViewsWithIds.put(ViewIds.project_list_rv_select, 15);
    }

    public FragmentMultiSelectProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSelectProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. For example, ViewIds.iv_arrow maps to slot 12, so bindings[12] becomes arrowIcon,
        // and slot 0, the root, becomes coordinator.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.AppCompatCheckBox) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        // Clears the layout-name tag the mapper used to pick this class; setRootTag then records
        // this binding on the root view so it can be found from the view later.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Field initialisers run before this body, so invalidateAll() replaces the all-ones initial value with
        // 0x1.
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in invalidateAll(), hasPendingBindings() and executeBindings().
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // rather than running it now.
        requestRebind();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only once executeBindings() has reset the flags to 0.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    // nothing is bound, so executing only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
