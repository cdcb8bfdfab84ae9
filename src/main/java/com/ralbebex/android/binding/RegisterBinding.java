/*
 * Binds a registration form with a ScrollView root, a ConstraintLayout in slot 1 that includes the
 * transparent toolbar layout, and a photo, text inputs, icons and a confirm button found by id.
 * mapBindings fills seventeen slots. The toolbar include gets its own binding in slot 2, which
 * goes to the superclass. This binding keeps that toolbar in step by forwarding pending checks,
 * invalidation and execution to the inherited toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class RegisterBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // 17 matches the slot count passed to mapBindings: slot 0 the ScrollView, slot 1 the
        // ConstraintLayout, slot 2 the toolbar binding, and slots 3 to 16 the ids below.
        includes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under the view in slot 1, and its binding, built from
        // view_toolbar_transparent, is stored in slot 2.
        includes.setIncludes(1, new String[] { "view_toolbar_transparent" }, new int[] { 2 }, new int[] { R.layout.view_toolbar_transparent });
        viewIdMap = new SparseIntArray();
        // Slot 1 has no id entry, so mapBindings locates it by its binding tag rather than by id;
        // the constructor clears that tag afterwards.
        viewIdMap.put(R.id.register_user_photo, 3);
        viewIdMap.put(R.id.register_user_name, 4);
        viewIdMap.put(R.id.til_register_psw, 5);
        viewIdMap.put(R.id.register_psw, 6);
        viewIdMap.put(R.id.til_register_psw_again, 7);
        viewIdMap.put(R.id.register_psw_again, 8);
        viewIdMap.put(R.id.register_user_phone, 9);
        viewIdMap.put(R.id.register_real_name, 10);
        viewIdMap.put(R.id.register_confirm, 11);
        viewIdMap.put(R.id.iv_user, 12);
        viewIdMap.put(R.id.iv_psw, 13);
        viewIdMap.put(R.id.iv_psw_again, 14);
        viewIdMap.put(R.id.iv_phone_num, 15);
        viewIdMap.put(R.id.iv_real_name, 16);
    }

    public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds a binding object rather than a view, so it is cast to
        // AppBarToolbarBindingBase. localFieldCount is 1, as in the other binding here with a
        // toolbar include.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[12], (Button) bindings[11], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (AppCompatEditText) bindings[10], (AppBarToolbarBindingBase) bindings[2], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[9], (ImageView) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7]);
        dirtyFlags = -1;
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag((Object) null);
        // Both the root and this inner layout carry tags used during mapping, so both are cleared
        // before setRootTag attaches this binding to the root.
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings resets it to 0 before
            // running the toolbar's bindings.
            dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
