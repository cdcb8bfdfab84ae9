/*
 * Builds the language screen's binding from the inflated root. mapBindings walks the view tree
 * into a six-slot array: the root layout goes in slot 0, the included toolbar binding in slot 1
 * and the four mapped views in slots 2 to 5. The superclass receives the rows and icons, while
 * this class keeps the root and toolbar itself. It has no bound expressions of its own, so its
 * dirty-flag methods track a single bit and forward invalidation, pending checks and execution to
 * the toolbar.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

/**
 * Binds the language switch screen: the Chinese and English rows with their check marks under
 * the included transparent toolbar.
 */
public class ActivityLanguageSwitchBinding extends IconButtonsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 must equal the count passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The toolbar layout is included under slot 0 and its binding lands in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_switch_ll_chinese, 2);
        sViewsWithIds.put(R.id.language_switch_iv_chinese, 3);
        sViewsWithIds.put(R.id.language_switch_ll_english, 4);
        sViewsWithIds.put(R.id.language_switch_iv_english, 5);
    }
    /**
     * The flags start with every bit set, so the binding counts as pending until invalidateAll,
     * which runs at the end of construction, sets them to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final AppBarToolbarBindingBase toolbar;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityLanguageSwitchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons (slots 3 and 5) are passed before the rows (slots 2 and 4) because that is the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            );
        this.toolbar = (AppBarToolbarBindingBase) bindings[1];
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
        // The toolbar is checked outside the lock and after the binding's own flags, so a pending
        // toolbar alone still makes this return true.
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
