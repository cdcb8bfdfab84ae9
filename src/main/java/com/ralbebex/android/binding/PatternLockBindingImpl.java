/*
 * Binds the pattern-unlock layout to PatternUnlockBinding. mapBindings gathers six views: the root
 * RelativeLayout in slot 0 by its tag, and five id-mapped views in slots 1 to 5. The constructor
 * passes them on, clears the root's tag, attaches this binding to the root and schedules a first
 * pass. executeBindings only clears the dirty flag, which invalidateAll and hasPendingBindings
 * share under a lock.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.ralbebex.lampremote.R;

public class PatternLockBindingImpl extends PatternUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 5 follow the ids below; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_iv_logo, 1);
        sViewsWithIds.put(R.id.tv_pattern_password_tip, 2);
        sViewsWithIds.put(R.id.iv_fingerprint, 3);
        sViewsWithIds.put(R.id.pattern_lock_view, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
    }

    public PatternLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PatternLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows PatternUnlockBinding's parameters, not slot numbers. Slot 3 is the
        // fingerprint image, slot 4 the PatternLockView and slot 0 the root, which becomes
        // rootLayout.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (PatternLockView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // rootLayout is the slot-0 root; its binding tag is cleared once it has been captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // With no expressions bound, a pass resets the flag under the shared lock.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
