/*
 * Binds a screen with a ConstraintLayout root, a toolbar, a background image, a RecyclerView and
 * eight buttons, all found by id. mapBindings fills twelve slots, and the private constructor
 * passes every one, including the root in slot 0, to the superclass. It then clears the root's tag
 * through the inherited rootLayout field and attaches this binding. With no bound variables,
 * dirtyFlags alone records whether a rebind is pending.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ralbebex.lampremote.R;

public class PlayerControlBinding extends KeypadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // R.id.toolbar is a plain Toolbar view in slot 1, not an include, so includes stays null
        // and there is no child binding to forward to.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_bg, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.btn_back_to_start, 4);
        viewIdMap.put(R.id.btn_start, 5);
        viewIdMap.put(R.id.btn_pause, 6);
        viewIdMap.put(R.id.btn_end, 7);
        viewIdMap.put(R.id.btn_previous, 8);
        viewIdMap.put(R.id.btn_back, 9);
        viewIdMap.put(R.id.btn_forward, 10);
        viewIdMap.put(R.id.btn_next, 11);
    }

    public PlayerControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as the ConstraintLayout, so this class declares no root
        // field of its own. The buttons are passed in an order that differs from their slots, e.g.
        // slot 9, btn_back, comes first.
        super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[4], (Button) bindings[7], (Button) bindings[10], (Button) bindings[11], (Button) bindings[6], (Button) bindings[8], (Button) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (Toolbar) bindings[1]);
        dirtyFlags = -1;
        // rootLayout is the inherited field; it is used only after the super call above has run.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
