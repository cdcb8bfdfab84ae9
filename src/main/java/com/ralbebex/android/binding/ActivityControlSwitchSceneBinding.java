package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.common.widget.CountDownView;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

/**
 * Binds the control's scene switch screen: the auto and lock switches with the countdown, the
 * refreshable scene list with its lock mask and icon, the sort hint and the included transparent
 * toolbar. The root LinearLayout in slot 0 is the container.
 */
public class ActivityControlSwitchSceneBinding extends SwitchSettingsLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 11 must equal the count passed to mapBindings.
        sIncludes = new IncludedLayouts(11);
        // The toolbar layout is included under slot 0 and its binding lands in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_auto, 2);
        sViewsWithIds.put(R.id.view_count_down, 3);
        sViewsWithIds.put(R.id.switch_lock, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.srl_list, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.ll_no_data, 8);
        sViewsWithIds.put(R.id.view_mask, 9);
        sViewsWithIds.put(R.id.personal_control_iv_locker, 10);
    }
    private long mDirtyFlags = -1L;

    public ActivityControlSwitchSceneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityControlSwitchSceneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (AppBarToolbarBindingBase) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (AppCompatImageView) bindings[10]
            , (ColorRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (SwitchButton) bindings[2]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[5]
            , (CountDownView) bindings[3]
            , (View) bindings[9]
            );
        // container is the inherited root field.
        this.container.setTag(null);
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
