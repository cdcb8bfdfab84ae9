/*
 * Binds a threshold editing screen to BaseThresholdBinding and keeps an included toolbar as a
 * private contained binding. mapBindings fills 20 slots: slot 0 is the root, which is handed to
 * the superclass as a LinearLayout, slot 1 is the toolbar include, and slots 2 to 19 are the
 * id-mapped views. There is no separate root field in this class. Each lifecycle method covers
 * both this binding and the toolbar.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.lampremote.R;

public class ThresholdBinding extends BaseThresholdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 20 matches the slot count. The toolbar at slot 1 is included by the root at slot 0,
        // so view ids start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_actions, 2);
        sViewsWithIds.put(R.id.ll_actions, 3);
        sViewsWithIds.put(R.id.threshold_tv_reset, 4);
        sViewsWithIds.put(R.id.threshold_tv_save, 5);
        sViewsWithIds.put(R.id.tv_refresh, 6);
        sViewsWithIds.put(R.id.chb_select_all, 7);
        sViewsWithIds.put(R.id.ll_hint, 8);
        sViewsWithIds.put(R.id.tv_hint_message, 9);
        sViewsWithIds.put(R.id.chb_msg_select_all, 10);
        sViewsWithIds.put(R.id.fl_loop_hint, 11);
        sViewsWithIds.put(R.id.threshold_refresh, 12);
        sViewsWithIds.put(R.id.threshold_rv_loop, 13);
        sViewsWithIds.put(R.id.threshold_tv_hint, 14);
        sViewsWithIds.put(R.id.card_input, 15);
        sViewsWithIds.put(R.id.threshold_rsb_current, 16);
        sViewsWithIds.put(R.id.threshold_et_current, 17);
        sViewsWithIds.put(R.id.threshold_et_current_max, 18);
        sViewsWithIds.put(R.id.threshold_tv_current_confirm, 19);
    }

    // non-zero while a rebind is pending
    private long mDirtyFlags;

    // views
    @Nullable
    private final AppBarToolbarBindingBase includedToolbar;

    public ThresholdBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root, the include and the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ThresholdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is not the first view argument but the eighth, after the layout
        // from slot 8. All other slots also follow superclass parameter order.
        super(bindingComponent, root,
                0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.support.v7.widget.AppCompatCheckBox) bindings[10]
                , (android.support.v7.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[18]
                , (com.ralbebex.common.widget.ColorRefreshLayout) bindings[12]
                , (com.ralbebex.common.widget.RangeSeekBar) bindings[16]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]);
        this.mDirtyFlags = -1;

        // Views found by mapBindings carry the tags used for that lookup. This clears the tag on
        // the inherited layoutContent before the binding is stored on the root.
        this.layoutContent.setTag(null);
        this.includedToolbar = (com.ralbebex.common.binding.AppBarToolbarBindingBase) bindings[1];
        // Registering the toolbar as contained routes its rebind requests through this binding.
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so a full refresh reaches its views.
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
        // This is true when only the toolbar is dirty, even if this binding's flags are clear.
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
        // The toolbar's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
}
