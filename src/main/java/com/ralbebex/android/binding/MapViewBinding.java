/*
 * Binds a map screen layout with a FrameLayout root to the view references of MapBinding,
 * including a map view and a set of image buttons. mapBindings fills a 10-slot array from the id
 * table, with the root at slot 0. The private constructor casts each slot into the superclass.
 * With nothing to bind, the dirty-flag methods only track whether a rebind requested through
 * requestRebind is still outstanding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbebex.lampremote.R;

public class MapViewBinding extends MapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from this table. The six image views at 4 to 9 share one type, so a
        // wrong slot number would still cast and hook up the wrong button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amap, 1);
        sViewsWithIds.put(R.id.map_actions_holder, 2);
        sViewsWithIds.put(R.id.map_ll_actions, 3);
        sViewsWithIds.put(R.id.map_iv_search, 4);
        sViewsWithIds.put(R.id.map_iv_download, 5);
        sViewsWithIds.put(R.id.map_iv_all, 6);
        sViewsWithIds.put(R.id.map_iv_locate, 7);
        sViewsWithIds.put(R.id.map_iv_action, 8);
        sViewsWithIds.put(R.id.map_iv_close, 9);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @NonNull
    private final FrameLayout mRootView;

    public MapViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MapViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: after the map view and its holder come slots
        // 8, 6, 9, 5, 7 and 4, then finally 3.
        super(bindingComponent, root,
                0
                , (com.amap.api.maps.MapView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[6]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
                , (android.support.v7.widget.AppCompatImageView) bindings[7]
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]);
        this.mDirtyFlags = -1;

        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, which read and write the
        // same flags.
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
