/*
 * Binds a device detail screen made of an included transparent toolbar, a hint text, a TabLayout
 * and a ViewPager, all handed to the tab-pager base. mapBindings fills a five-slot array: the root
 * at 0, the toolbar include's binding at 1, and the id-mapped views at 2 to 4. The toolbar binding
 * is treated as part of this one, so invalidating, checking and executing this binding each reach
 * into it too.
 */
package com.ralbebex.android.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralbebex.lampremote.R;

public class DeviceDetailBinding4  extends com.ralbebex.android.binding.TabPagerBaseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The index array {1} puts the view_toolbar_transparent binding into slot 1, which the
        // constructor casts to AppBarToolbarBindingBase.
        sIncludes.setIncludes(
            0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.device_detail_tab, 3);
        sViewsWithIds.put(R.id.device_detail_vp, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public DeviceDetailBinding4(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceDetailBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of id order to match the base's parameters: the tab layout (3) and
        // pager (4) come before the hint (2).
        super(bindingComponent, root, 1
            , (com.ralbebex.common.binding.AppBarToolbarBindingBase) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must follow the super call, since invalidateAll calls includedToolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings right after this binding's flags are reset.
        executeBindingsOn(this.includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
         // A toolbar with unexecuted bindings keeps the whole screen pending.
         if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        this.includedToolbar.invalidateAll();
        requestRebind();
    }
}
