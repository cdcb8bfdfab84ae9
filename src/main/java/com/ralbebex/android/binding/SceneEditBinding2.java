/*
 * Binds a LinearLayout-rooted scene editing form that includes the transparent toolbar layout.
 * mapBindings fills seven slots: the two EditTexts, two AppCompatImageViews and the TextView go to
 * SearchBarBaseBinding, while the root and the included toolbar binding stay in private fields
 * here. The toolbar binding is registered as contained in the constructor, and the dirty check,
 * invalidation and binding pass each cover it as well as this class's flag word.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class SceneEditBinding2 extends SearchBarBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the binding object for the view_toolbar_transparent include under the
        // root, so the id-mapped views start at slot 2.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_scene_et_name, 2);
        sViewsWithIds.put(R.id.control_scene_et_show_name, 3);
        sViewsWithIds.put(R.id.img_scene_order_sub, 4);
        sViewsWithIds.put(R.id.tv_control_order, 5);
        sViewsWithIds.put(R.id.img_scene_order_add, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final AppBarToolbarBindingBase toolbar;
    @NonNull
    private final LinearLayout rootLayout;

    public SceneEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SceneEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.toolbar = (AppBarToolbarBindingBase) bindings[1];
        // Registering routes rebind requests made by the toolbar binding through this binding,
        // whose executeBindings then flushes it via executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // The included binding keeps its own dirty state, so this binding is pending whenever the
        // toolbar is, even with its own flags at zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the included binding dirty too, so the pass requested next refreshes it as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
