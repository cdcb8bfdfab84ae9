/*
 * Binds a ScrollView-rooted password reset form. The public constructor maps six slots, and the
 * private one casts the button and four EditTexts into FormBaseBinding and keeps the root locally.
 * A single flag word tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it because nothing is bound by expression.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.ralbebex.lampremote.R;

public class ResetPasswordBinding2 extends FormBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root ScrollView, so the five ids take slots 1–5 and mapBindings
        // needs six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retrieve_user_name, 1);
        sViewsWithIds.put(R.id.et_reset_psw_old, 2);
        sViewsWithIds.put(R.id.et_reset_psw, 3);
        sViewsWithIds.put(R.id.et_reset_psw_again, 4);
        sViewsWithIds.put(R.id.btn_reset_psw, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView scrollView;

    public ResetPasswordBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers. btn_reset_psw in
        // slot 5 is passed first and retrieve_user_name in slot 1 is passed last.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
