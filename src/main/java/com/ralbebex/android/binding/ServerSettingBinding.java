/*
 * Binds a server settings screen with a LinearLayout root to TripleTextBinding's three text views.
 * It keeps the included toolbar binding as a private contained binding. mapBindings fills five
 * slots: the root at 0, the toolbar include at 1 and the three texts at 2 to 4. Invalidation,
 * pending checks and execution each cover both this binding and the toolbar.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.lampremote.R;

public class ServerSettingBinding extends TripleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include at slot 1 belongs to the root at slot 0, which is why the text ids start at
        // 2 and the size is 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modify_server_ip, 2);
        sViewsWithIds.put(R.id.tv_init_all_project_scene, 3);
        sViewsWithIds.put(R.id.tv_server_ip, 4);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @Nullable
    private final com.ralbebex.common.binding.AppBarToolbarBindingBase includedToolbar;
    @NonNull
    private final LinearLayout mRootView;

    public ServerSettingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root, the toolbar include and the three mapped texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ServerSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]);
        this.mDirtyFlags = -1;

        this.includedToolbar = (com.ralbebex.common.binding.AppBarToolbarBindingBase) bindings[1];
        // Registering the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(this.includedToolbar);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the toolbar too means a full rebind refreshes its views along with this
        // layout's.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports work when only the toolbar is dirty, even after this binding's own flags
        // are clear.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run right after this binding clears its flags.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
}
