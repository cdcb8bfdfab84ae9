/*
 * Binds the scene list layout to AbstractSceneListBinding without any included layouts.
 * mapBindings fills a twelve-slot array with the LinearLayout root and eleven views found by id,
 * and the private constructor casts each slot and passes it in the parent's parameter order. With
 * no child bindings and no expressions, rebinding comes down to one dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings tests.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

public class SceneListBinding extends AbstractSceneListBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 and slot 0 is the root, which is why mapBindings is given 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_auto, 1);
        sViewsWithIds.put(R.id.view_count_down, 2);
        sViewsWithIds.put(R.id.switch_lock, 3);
        sViewsWithIds.put(R.id.srl_list, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.view_mask, 6);
        sViewsWithIds.put(R.id.iv_mask_locked, 7);
        sViewsWithIds.put(R.id.fab_add_scene, 8);
        sViewsWithIds.put(R.id.adjust_pan, 9);
        sViewsWithIds.put(R.id.adjust_pan_tv, 10);
        sViewsWithIds.put(R.id.adjust_pan_btn, 11);
    }
    
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    
    public SceneListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    
    private SceneListBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0, and slot order differs from parameter order. For example, the
        // parent's llRoot is slot 9, the adjust_pan view, while the real root at slot 0 is kept
        // here as rootLayout; btnAdjust and tvAdjustPan come from slots 11 and 10.
        super(bindingComponent, view, 0,
                (LinearLayout) bindings[9],
                (Button) bindings[11],
                (TextView) bindings[10],
                (FloatingActionButton) bindings[8],
                (AppCompatImageView) bindings[7],
                (RecyclerView) bindings[5],
                (ColorRefreshLayout) bindings[4],
                (SwitchButton) bindings[1],
                (SwitchButton) bindings[3],
                (CountDownView) bindings[2],
                (View) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the data binding tag from the root once mapping is done.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(view);
        // Runs after every field is set, turning the initial -1 into 1 and scheduling the first
        // pass.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing else is evaluated here; clearing the flag is what makes hasPendingBindings
            // return false afterwards.
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works because only a zero test reads the flag; requestRebind
            // schedules the pass that clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
