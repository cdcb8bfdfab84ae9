/*
 * Binds the QR scan layout, which places two included layouts, a toolbar and a bottom action bar,
 * around a ZXingView. mapBindings fills 5 slots: the LinearLayout root at 0, a RelativeLayout at
 * 1, the toolbar binding at 2, the bottom binding at 3 and the scanner view at 4. Invalidation,
 * execution and pending checks all fan out to both child bindings after this binding's own flag is
 * handled.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class QrScanBinding2 extends QrScanBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout relativeRoot;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Each include is keyed by the slot of the layout that holds it. The toolbar sits in the
        // root (0) and the bottom bar inside the RelativeLayout (1).
        sIncludes.setIncludes(0, new String[]{"view_toolbar"}, new int[]{2}, new int[]{R.layout.view_toolbar});
        sIncludes.setIncludes(1, new String[]{"qr_scan_bottom_layout"}, new int[]{3}, new int[]{R.layout.qr_scan_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 4);
    }

    public QrScanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private QrScanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FrameToolbarBindingBase) bindings[2], (QrScanBottomBaseBinding) bindings[3], (ZXingView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[1];
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.bottomLayoutInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        // Pending work in either child is enough to report true.
        if (this.bottomLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With a localFieldCount of 2, bits 0 and 1 belong to local fields, so 4 (bit 2) is
            // the invalidate-all flag.
            this.mDirtyFlags = 4;
        }
        this.toolbarInclude.invalidateAll();
        this.bottomLayoutInclude.invalidateAll();
        requestRebind();
    }
}
