/*
 * Binds the add control layout. A static table maps view ids to slots, mapBindings fills a
 * nine-slot array from the inflated tree, and the private constructor casts each slot to the type
 * the parent constructor expects. The included transparent toolbar gets its own binding, and every
 * rebind step here also acts on the parent's toolbarInclude. In that flow, invalidateAll marks
 * both bindings dirty, executeBindings clears this binding's flag then runs the child, and
 * hasPendingBindings is true while either one has work.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class AddControlBinding extends ResetPasswordBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Nine slots: slot 0 is the root, slot 1 the included toolbar binding, and slots 2 to 8
        // the id lookups below. The same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar include sits inside the view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_role_text, 2);
        sViewsWithIds.put(R.id.et_control_add_name, 3);
        sViewsWithIds.put(R.id.img_control_order_sub, 4);
        sViewsWithIds.put(R.id.et_control_order, 5);
        sViewsWithIds.put(R.id.img_control_order_add, 6);
        sViewsWithIds.put(R.id.tv_select_project, 7);
        sViewsWithIds.put(R.id.control_save, 8);
    }
    
    /**
     * Any nonzero value means bindings are pending. The constructor's invalidateAll replaces the
     * initial -1 with 2, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    
    public AddControlBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    
    private AddControlBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes a local field count of 1 and maps slots in the parent's parameter order. For
        // example, slot 8 (control_save) becomes the Button and slot 3 (et_control_add_name) the
        // first EditText.
        super(bindingComponent, view, 1,
                (AppBarToolbarBindingBase) bindings[1],
                (TextView) bindings[2],
                (Button) bindings[8],
                (EditText) bindings[3],
                (EditText) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[4],
                (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag data binding placed on the root layout, now that mapping no longer needs
        // it.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(view);
        // Runs last so the first rebind is requested only once every view reference is in place.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the child runs, so an invalidateAll
            // arriving mid-pass leaves a fresh nonzero value and triggers another pass.
            dirtyFlags = 0;
        }
        // Runs the included toolbar binding's pending work in this same pass; this method
        // evaluates nothing else.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child keeps its own state; this binding counts as
        // pending whenever the toolbar binding does.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero flag, then invalidates the child as well so the next pass refreshes
            // both. requestRebind schedules that pass rather than running it immediately.
            dirtyFlags = 2;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }
}
