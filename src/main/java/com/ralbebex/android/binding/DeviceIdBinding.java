/*
 * Binds the device-ID entry layout, which includes a transparent toolbar layout. mapBindings fills
 * a 7-slot array in which slot 1 holds the toolbar's own binding rather than a view. Each
 * invalidation, execution and pending check is passed on to that child binding after this
 * binding's own dirty flag is handled, so the pair acts as one unit.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class DeviceIdBinding extends DeviceIdBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Within the root (slot 0), the view_toolbar_transparent include is bound into slot 1, so
        // the id map below starts at 2.
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_text, 2);
        sViewsWithIds.put(R.id.et_device_id, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.check_result_tip, 5);
        sViewsWithIds.put(R.id.next_step, 6);
    }

    public DeviceIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DeviceIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves flag bit 0 for a local field, which pushes the
        // invalidate-all flag up to the next bit, 2.
        super(bindingComponent, root, 1, (AppBarToolbarBindingBase) bindings[1], (TextView) bindings[5], (EditText) bindings[3], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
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
        executeBindingsOn(this.toolbarTransparent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked outside the lock. A pending rebind in the toolbar alone is enough
        // to report true.
        if (this.toolbarTransparent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarTransparent.invalidateAll();
        requestRebind();
    }
}
