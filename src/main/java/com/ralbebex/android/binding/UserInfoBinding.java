/*
 * Binds the user information layout, which includes a transparent toolbar. mapBindings fills 10
 * slots, with the LinearLayout root at 0, the toolbar's child binding at 1 and eight views at 2 to
 * 9, all passed to UserBaseBinding. Dirty-flag work is done under the binding's lock and then
 * forwarded to the toolbar binding, inherited as includeToolbar. As a result, both are
 * invalidated, executed and checked together.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ShapedImageView;
import com.ralbebex.lampremote.R;

public class UserInfoBinding extends UserBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view_toolbar_transparent include inside the root is bound into slot 1, which is why
        // view ids start at slot 2.
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_siv_avatar, 2);
        sViewsWithIds.put(R.id.user_tv_username, 3);
        sViewsWithIds.put(R.id.user_tv_phone, 4);
        sViewsWithIds.put(R.id.user_tv_modify_name, 5);
        sViewsWithIds.put(R.id.user_tv_modify_psw, 6);
        sViewsWithIds.put(R.id.user_tv_unbing_phone, 7);
        sViewsWithIds.put(R.id.tv_setting, 8);
        sViewsWithIds.put(R.id.user_btn_logout, 9);
    }

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order. For example, slot 8 (tv_setting) comes first and the
        // toolbar binding from slot 1 comes fourth.
        super(bindingComponent, root, 1, (TextView) bindings[8], (Button) bindings[9], (ShapedImageView) bindings[2], (AppBarToolbarBindingBase) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3]);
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
        executeBindingsOn(this.includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, the next bit after the single local field reserved by the
            // localFieldCount of 1.
            this.mDirtyFlags = 2;
        }
        this.includeToolbar.invalidateAll();
        requestRebind();
    }
}
