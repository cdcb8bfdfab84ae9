/*
 * Binds the push-setting screen: an included transparent toolbar and three options,
 * push_only_visible, push_after_10m and push_always, each a row with its radio button. Unlike
 * CalendarPlanBinding and DeviceDetailBinding4, this class keeps the included toolbar binding in
 * its own field and registers it as contained. It then forwards invalidation, pending checks and
 * execution to that binding. mapBindings fills an eight-slot array with the root at 0, the toolbar
 * binding at 1, and the rows and buttons at 2 to 7.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class PushSettingBinding extends com.ralbebex.android.binding.ModeSelectBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.push_only_visible, 2);
        sViewsWithIds.put(R.id.rb_push_only_visible, 3);
        sViewsWithIds.put(R.id.push_after_10m, 4);
        sViewsWithIds.put(R.id.rb_push_after_10m, 5);
        sViewsWithIds.put(R.id.push_always, 6);
        sViewsWithIds.put(R.id.rb_push_always, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.ralbebex.common.binding.AppBarToolbarBindingBase includedToolbar;
    private long dirtyFlags = -1L;

    public PushSettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PushSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The rows go first in the order after_10m (4), always (6), only_visible (2), then their
        // radio buttons in the same order (5, 7, 3), matching the base's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[5]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[7]
            , (android.support.v7.widget.AppCompatRadioButton) bindings[3]
            );
        this.includedToolbar = (com.ralbebex.common.binding.AppBarToolbarBindingBase) bindings[1];
        // Registers this binding as the toolbar binding's container.
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll calls includedToolbar.invalidateAll(), so the toolbar field must be
        // assigned above before this line, or the call throws NullPointerException.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
         // The toolbar's unexecuted bindings count as pending work for this screen.
         if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
