/*
 * Binds the device search screen to the config-edit base. The screen has a toolbar, buttons for a
 * batch target project and for starting initialisation, a tip text and a single-scene switch. It
 * also has a search box with its edit text and search and clear icons, two count texts, and a
 * refresh layout around a RecyclerView. The toolbar is a plain view found by id rather than an
 * include, so there is no child binding to forward to. mapBindings fills a fourteen-slot array
 * with the root at 0 and the thirteen ids at 1 to 13; nothing is bound by expression, so rebinding
 * only clears the dirty flags.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class SearchDeviceBinding  extends com.ralbebex.android.binding.ConfigEditBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers only need to agree with the casts in the constructor, which hands the views
        // to the base in its own parameter order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_batch_target_project, 2);
        sViewsWithIds.put(R.id.btn_begin_init, 3);
        sViewsWithIds.put(R.id.tv_search_tip, 4);
        sViewsWithIds.put(R.id.switch_search_single_scene, 5);
        sViewsWithIds.put(R.id.cl_search, 6);
        sViewsWithIds.put(R.id.et, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.iv_clear, 9);
        sViewsWithIds.put(R.id.tv_current_request_sum, 10);
        sViewsWithIds.put(R.id.tv_current_item_sum, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchDeviceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Where parameters share a type, the slot chosen decides the field. The clear icon (slot
        // 9) is passed before the search icon (slot 8), and the texts go as item count (11),
        // request count (10), then search tip (4).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (com.ralbebex.common.widget.ColorRefreshLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, which is slot 0 and not a base field, before this
        // binding is attached to it.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
