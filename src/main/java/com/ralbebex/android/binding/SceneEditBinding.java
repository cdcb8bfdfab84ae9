/*
 * Binds the scene edit layout to AbstractSceneEditBinding. mapBindings fills a ten-slot array with
 * the root, the included view_toolbar binding and eight views found by id, and the private
 * constructor casts the slots and passes them in the parent's order. The parent stores the toolbar
 * as viewToolbar and links it as a child. The three rebind methods keep that child in step:
 * invalidateAll marks both dirty, executeBindings clears this flag and runs the toolbar's
 * bindings, and hasPendingBindings is true while either has work.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class SceneEditBinding extends AbstractSceneEditBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Ten slots: 0 is the RelativeLayout root, 1 the toolbar include, and 2 to 9 the ids
        // below; the same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include lives under the root at slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{1}, new int[]{R.layout.view_toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
        // tv_run_level fills slot 3, which the constructor casts to AppCompatEditText for
        // etRunLevel, so that view must be an edit text or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.tv_run_level, 3);
        sViewsWithIds.put(R.id.iv_level_sub, 4);
        sViewsWithIds.put(R.id.iv_level_add, 5);
        sViewsWithIds.put(R.id.ll_edit_label, 6);
        sViewsWithIds.put(R.id.cb_check_all, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.fab_add_scene, 9);
    }
    
    /**
     * Nonzero means pending. The initial -1 is replaced by 2 in the constructor's invalidateAll
     * and reset to 0 by executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    
    public SceneEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    
    private SceneEditBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots follow the parent's parameter order, not slot order. For example, ivLevelAdd takes
        // slot 5 (iv_level_add) and ivLevelSub slot 4 (iv_level_sub), while rvList comes from slot
        // 8 (rv).
        super(bindingComponent, view, 1,
                (FrameToolbarBindingBase) bindings[1],
                (AppCompatCheckBox) bindings[7],
                (EditText) bindings[2],
                (FloatingActionButton) bindings[9],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[6],
                (RecyclerView) bindings[8],
                (AppCompatEditText) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the data binding tag on the root now that mapping has found it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Last step, so it runs only once viewToolbar exists; invalidateAll dereferences it.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset happens under the lock before the toolbar runs, so a concurrent
            // invalidateAll leaves 2 behind and forces another pass.
            dirtyFlags = 0;
        }
        // The toolbar binding is executed as part of this binding's pass rather than on its own
        // schedule.
        ViewDataBinding.executeBindingsOn(viewToolbar);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; the toolbar tracks its own dirty state, and any pending work
        // there keeps this binding pending.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidates the contained toolbar as well, so requestRebind schedules a single pass that
        // refreshes both.
        viewToolbar.invalidateAll();
        requestRebind();
    }
}
