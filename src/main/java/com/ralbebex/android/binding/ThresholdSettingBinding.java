/*
 * Binds the threshold setting screen onto BaseThresholdBinding. It maps action texts, select-all
 * checkboxes, hint views, a refresh list, a range seek bar with its two inputs and a confirm text.
 * It also includes a transparent toolbar layout whose binding it holds as a contained child.
 * invalidateAll marks both this binding and the toolbar; executeBindings clears its own flag and
 * then runs the toolbar's bindings; hasPendingBindings falls through to the toolbar when its own
 * flag is clear.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.RangeSeekBar;
import com.ralbebex.lampremote.R;

public class ThresholdSettingBinding extends BaseThresholdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // There are 20 slots: 0 is the root LinearLayout, 1 the included toolbar binding, and 2 to
        // 19 the id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        // The root view at slot 0 includes view_toolbar_transparent, and that binding lands in
        // slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.card_actions, 2);
        viewIdMap.put(R.id.ll_actions, 3);
        viewIdMap.put(R.id.threshold_tv_reset, 4);
        viewIdMap.put(R.id.threshold_tv_save, 5);
        viewIdMap.put(R.id.tv_refresh, 6);
        viewIdMap.put(R.id.chb_select_all, 7);
        viewIdMap.put(R.id.ll_hint, 8);
        viewIdMap.put(R.id.tv_hint_message, 9);
        viewIdMap.put(R.id.chb_msg_select_all, 10);
        viewIdMap.put(R.id.fl_loop_hint, 11);
        viewIdMap.put(R.id.threshold_refresh, 12);
        viewIdMap.put(R.id.threshold_rv_loop, 13);
        viewIdMap.put(R.id.threshold_tv_hint, 14);
        viewIdMap.put(R.id.card_input, 15);
        viewIdMap.put(R.id.threshold_rsb_current, 16);
        viewIdMap.put(R.id.threshold_et_current, 17);
        viewIdMap.put(R.id.threshold_et_current_max, 18);
        viewIdMap.put(R.id.threshold_tv_current_confirm, 19);
    }

    @Nullable
    private final AppBarToolbarBindingBase toolbarBinding;
    private long dirtyFlags = -1;

    public ThresholdSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 matches the count given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private ThresholdSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // base constructor's order; for example, slot 10 (chb_msg_select_all) comes before slot 7
        // (chb_select_all), and slot 16 goes in as the RangeSeekBar.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[15]
                , (AppCompatCheckBox) bindings[10]
                , (AppCompatCheckBox) bindings[7]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[0]
                , (EditText) bindings[17]
                , (EditText) bindings[18]
                , (ColorRefreshLayout) bindings[12]
                , (RangeSeekBar) bindings[16]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[19]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[6]);

        // Clears the layout tag on the base's content layout so it no longer looks unbound.
        this.layoutContent.setTag(null);
        // Assigned after super returns, so the base constructor never sees it. setContainedBinding
        // then routes the toolbar's rebind requests through this binding.
        this.toolbarBinding = (AppBarToolbarBindingBase) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // This call must follow the toolbar assignment, because invalidateAll calls into
        // toolbarBinding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // With its own flag clear, pending state is whatever the toolbar reports.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The toolbar is invalidated before the rebind is requested, so one pass covers both.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flag has been cleared.
        executeBindingsOn(toolbarBinding);
    }
}
