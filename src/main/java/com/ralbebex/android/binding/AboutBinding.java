/*
 * Binds the about screen's inflated views. A static table maps view ids to slots,
 * ViewDataBinding.mapBindings fills a 9-entry array from it, and the private constructor hands
 * those views and the included toolbar binding to AboutBindingBase. No expressions are bound, so a
 * rebind only clears dirtyFlags and then runs the toolbar include's bindings. invalidateAll and
 * executeBindings always reach toolbarInclude, while hasPendingBindings asks it only when this
 * binding's own flags are clear.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class AboutBinding extends AboutBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the view in slot 0, the root, and its binding takes slot 1; the
        // size 9 matches the array that mapBindings is asked to fill.
        includedLayouts.setIncludes(0
                , new String[]{"view_toolbar_transparent"}
                , new int[]{1}
                , new int[]{R.layout.view_toolbar_transparent});
        viewIdMap = new SparseIntArray();
        // Slots 2 to 8 follow. For example, R.id.about_ll_address lands in slot 6, which the
        // constructor casts to LinearLayout as the first view argument.
        viewIdMap.put(R.id.about_tv_version, 2);
        viewIdMap.put(R.id.about_ll_hotline, 3);
        viewIdMap.put(R.id.about_ll_web, 4);
        viewIdMap.put(R.id.textView, 5);
        viewIdMap.put(R.id.about_ll_address, 6);
        viewIdMap.put(R.id.imageView2, 7);
        viewIdMap.put(R.id.about_tv_user_protocol, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() reports pending work until invalidateAll() narrows the flags.
     */
    private long dirtyFlags = -1;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent
                        , root, 9, includedLayouts, viewIdMap));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Each cast must match the view type in the inflated layout, or construction fails with
        // ClassCastException.
        super(bindingComponent
                , root
                , 1
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (AppBarToolbarBindingBase) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that toolbarInclude, which the superclass assigns, already exists when
        // invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before the rebind is requested, so hasPendingBindings already
            // reports work when the scheduled pass runs.
            dirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
