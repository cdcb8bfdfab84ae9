/*
 * Binds the QR scan layout: the root in slot 0 includes view_toolbar into slot 1 and
 * qr_scan_bottom_layout into slot 2, and the scanner view takes slot 3, giving a four-slot array.
 * The private constructor passes the two child bindings and the scanner view to QrScanBaseBinding.
 * Invalidation, the pending check and the binding pass are each forwarded to both children, so the
 * screen counts as clean only when this binding and both children are.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralbebex.common.binding.FrameToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class QrScanBinding extends QrScanBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the view that holds both includes; slots 1 and 2 receive their binding
        // objects, and the layout ids let mapBindings create them.
        sIncludes.setIncludes(0, new String[]{"view_toolbar", "qr_scan_bottom_layout"}, new int[]{1, 2}, new int[]{R.layout.view_toolbar, R.layout.qr_scan_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public QrScanBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrScanBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two included bindings; slots 1 and 2 are
        // cast to binding types, not views.
        super(bindingComponent, root, 2
            , (FrameToolbarBindingBase) bindings[1]
            , (QrScanBottomBaseBinding) bindings[2]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets only bit 2; both children are invalidated next, before the rebind
                // request.
                dirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        bottomLayoutInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked before the bottom layout; the first child with pending work makes
        // this return true.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomLayoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared; each call executes that child's pending
        // bindings in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(bottomLayoutInclude);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
