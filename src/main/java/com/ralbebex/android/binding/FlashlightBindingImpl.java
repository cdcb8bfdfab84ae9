/*
 * Concrete data binding for a layout with three RelativeLayouts and an ImageView, with no included
 * layouts and no bound expressions. Five slots are mapped: the root layout in slot 0 stays here,
 * and slots 1 to 4 go to the superclass in its parameter order 4, 3, 1, 2. The flag methods only
 * mark and clear a pending rebind.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbebex.lampremote.R;

public class FlashlightBindingImpl extends QrScanBottomBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.manual_input_id, 1);
        viewsWithIds.put(R.id.open_flash_light, 2);
        viewsWithIds.put(R.id.flash_img, 3);
        viewsWithIds.put(R.id.choose_from_photo, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // values
    private long dirtyFlags = -1L;

    public FlashlightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five is the highest slot, 4, plus one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
                includes, viewsWithIds));
    }
    private FlashlightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        // Clearing the root tag and calling setRootTag must come before invalidateAll, which
        // starts the first rebind.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything dirty, and hasPendingBindings reports it until executeBindings
            // resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
