/*
 * Binds the project information layout. mapBindings fills an 8-slot array, with the root at 0 and
 * seven ids at 1 to 7. The typed views are handed to ProjectInfoBaseBinding and the LinearLayout
 * root stays local. No variables are bound, so the state is just a dirty flag under the binding's
 * lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbebex.lampremote.R;

public class ProjectInfoBinding extends ProjectInfoBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks everything dirty until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_info_layout, 1);
        sViewsWithIds.put(R.id.et_project_prefix, 2);
        sViewsWithIds.put(R.id.et_new_project_name, 3);
        sViewsWithIds.put(R.id.cb_project_use_device_location, 4);
        sViewsWithIds.put(R.id.select_project_recyclerview, 5);
        sViewsWithIds.put(R.id.project_pre_step, 6);
        sViewsWithIds.put(R.id.project_info_next, 7);
    }

    public ProjectInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProjectInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An example of the reordering: slot 3 (et_new_project_name) feeds etProjectName and slot
        // 2 (et_project_prefix) feeds etProjectArea. Swapping the two casts would swap the fields.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (EditText) bindings[3], (EditText) bindings[2], (ScrollView) bindings[1], (AppCompatTextView) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than -1 is enough, because hasPendingBindings only tests for
            // non-zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
