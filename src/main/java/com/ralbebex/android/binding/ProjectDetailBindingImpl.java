/*
 * Binds the project detail layout, which includes view_toolbar_transparent. mapBindings fills four
 * slots: the root LinearLayout in 0, the included toolbar's binding in 1, and two id-mapped views
 * in 2 and 3. The included binding is driven from this one: invalidateAll invalidates it too, and
 * executeBindings runs its pending bindings. hasPendingBindings also reports true when only the
 * child is pending.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.PavtViewPager;
import com.ralbebex.lampremote.R;

public class ProjectDetailBindingImpl extends ProjectDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Sized 4 to match the bindings array. setIncludes records that the view in slot 0 holds
        // one include of view_toolbar_transparent, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        // Ids take slots 2 and 3, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.project_detail_vp, 3);
    }

    public ProjectDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, included binding, hint text and view pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProjectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to track one local field. The included toolbar binding
        // arrives from slot 1 already created by mapBindings.
        super(bindingComponent, root, 1
            , (AppBarToolbarBindingBase) bindings[1]
            , (PavtViewPager) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Clears this binding's own flag first, then runs the child's pending bindings in the same
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this binding uses bit 1, value 2.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the toolbar is rebound on the next pass as well.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar layout may still have pending bindings of its own
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
