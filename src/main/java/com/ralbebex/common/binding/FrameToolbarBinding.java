package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.common.ViewIds;

public class FrameToolbarBinding extends FrameToolbarBindingBase {

    @Nullable
    private static final ViewDataBinding.j_2 includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so e() returns true until a() clears the flags.
     */
    private long dirtyFlags = -1;

    static {
        // Maps the toolbar's view id to slot 1 of the bindings array, which the constructor casts
        // to Toolbar.
        viewsWithIds.put(ViewIds.toolbar, 1);
    }

    public FrameToolbarBinding(@Nullable android.databinding.d_2 bindingComponent, @NonNull View root) {
        // The 2 must cover slot 0, the root FrameLayout, and slot 1, the toolbar.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private FrameToolbarBinding(android.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        this.frameLayout.setTag(null);

        a(root);
        f();
    }

    @Override
    protected void a() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        g();
    }
}
