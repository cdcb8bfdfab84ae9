/*
 * Binds the login screen layout, whose root is a FrameLayout, to the typed view references held by
 * ProfileEditBinding. The public constructor has the data binding library's mapBindings walk the
 * inflated tree and fill a 13-slot array. The private constructor then casts each slot into the
 * superclass. The layout binds no variables or expressions, so the dirty-flag cycle only records
 * that a rebind was requested, and executeBindings clears it.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.lampremote.R;

public class ActivityLoginBinding extends ProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
        // run from 1 to 12 and the array size passed below must be 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_iv_bg, 1);
        sViewsWithIds.put(R.id.login_container, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.login_til_username, 4);
        sViewsWithIds.put(R.id.login_et_account, 5);
        sViewsWithIds.put(R.id.login_til_password, 6);
        sViewsWithIds.put(R.id.login_et_password, 7);
        sViewsWithIds.put(R.id.login_tv_msg, 8);
        sViewsWithIds.put(R.id.login_btn_login, 9);
        sViewsWithIds.put(R.id.user_guide, 10);
        sViewsWithIds.put(R.id.login_register, 11);
        sViewsWithIds.put(R.id.login_find_psw, 12);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final FrameLayout mRootView;

    public ActivityLoginBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve mapped ids. Adding an id to the table needs this
        // count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 3 comes first.
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root,
                0
                , (com.ralbebex.common.widget.ShapedImageView) bindings[3]
                , (android.support.v7.widget.AppCompatButton) bindings[9]
                , (android.support.v4.widget.NestedScrollView) bindings[2]
                , (android.support.v7.widget.AppCompatEditText) bindings[5]
                , (android.support.v7.widget.AppCompatEditText) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]);
        this.mDirtyFlags = -1;

        this.mRootView = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
        // so the library can return it for that view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor with the single flag this layout uses.
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, running the bindings only marks the requested rebind as done.
            mDirtyFlags = 0;
        }
    }
}
