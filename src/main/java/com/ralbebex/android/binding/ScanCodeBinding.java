/*
 * Binds the code-scanning layout to QrScanBottomBaseBinding. mapBindings fills a five-slot array
 * with the root at slot 0 and the views with ids manual_input_id, open_flash_light, flash_img and
 * choose_from_photo at slots 1 to 4, and the constructor casts them into the base class. With no
 * variables, executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbebex.lampremote.R;

public class ScanCodeBinding extends QrScanBottomBaseBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.manual_input_id, 1);
        viewIdMap.put(R.id.open_flash_light, 2);
        viewIdMap.put(R.id.flash_img, 3);
        viewIdMap.put(R.id.choose_from_photo, 4);
    }

    @NonNull
    private final LinearLayout root;
    
    public ScanCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    
    private ScanCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        
        // The views are passed in alphabetical order of their ids, so slot 4 (choose_from_photo)
        // comes first and slot 2 (open_flash_light) last. Each cast must match the view's real
        // class.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4],
                (ImageView) bindings[3], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
        
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        
        // Stores this binding on the root view, then schedules the first binding pass.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Starts fully set. invalidateAll in the constructor replaces it with 1, and it reads 0 only
     * after executeBindings runs.
     */
    private long dirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
