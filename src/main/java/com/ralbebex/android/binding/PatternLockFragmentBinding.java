/*
 * Binds a layout whose FrameLayout root includes the transparent toolbar layout and holds a tip
 * text and a PatternLockView. mapBindings fills four slots; the views go to
 * PatternLockLayoutBinding, which also registers the included toolbar binding. Pending work lives
 * in two places, this class's flag word and the toolbar binding's own state, so
 * hasPendingBindings, invalidateAll and executeBindings each act on both.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class PatternLockFragmentBinding extends PatternLockLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the binding object that mapBindings creates for the
        // view_toolbar_transparent include under the root in slot 0, not a plain view.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.pattern_lock_view, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public PatternLockFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PatternLockFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PatternLockView) bindings[3]
            , (AppBarToolbarBindingBase) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only being non-zero matters here: hasPendingBindings compares the whole word
                // with zero, and executeBindings clears it without reading any bit.
                mDirtyFlags = 0x2L;
        }
        // invalidateAll dereferences toolbar, so the include must be present in the inflated tree.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending pass inside this one, so a single rebind here also
        // refreshes the included layout.
        executeBindingsOn(toolbar);
    }
}
