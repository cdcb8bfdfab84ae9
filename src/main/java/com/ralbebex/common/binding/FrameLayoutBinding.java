package com.ralbebex.common.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameLayoutBinding extends FrameLayoutBindingBase {

    @Nullable
    private static final ViewDataBinding.j_2 includedLayouts = null;

    @Nullable
    private static final SparseIntArray includedViews = null;

    /**
     * -1 sets every bit, so e() reports pending changes from construction until a() clears the
     * flags.
     */
    private long dirtyFlags = -1;

    public FrameLayoutBinding(@Nullable android.databinding.d_2 bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array; only slot 0, the root FrameLayout, is read.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, includedLayouts, includedViews));
    }

    private FrameLayoutBinding(android.databinding.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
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
            // The binding is marked dirty before g() runs, so e() returns true until a() resets
            // it.
            dirtyFlags = 1;
        }
        g();
    }
}
