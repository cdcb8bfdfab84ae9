package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.binding.AppBarToolbarBindingBase;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

/**
 * Binds the sw600dp-land settings screen (tag layout-sw600dp-land/activity_setting_0), whose views
 * are those of the landscape variant: an included toolbar in slot 1 and twenty id'd views in slots 2 to 21.
 */
public class SettingBinding2 extends SettingsBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the root slot plus the toolbar slot plus 20 id slots. It must equal the count
        // given to mapBindings.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0
            , new String[] {"view_toolbar_transparent"}
            , new int[] {1}
            , new int[] {R.layout.view_toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_ll_language, 2);
        sViewsWithIds.put(R.id.setting_ll_push_setting, 3);
        sViewsWithIds.put(R.id.setting_ll_map, 4);
        sViewsWithIds.put(R.id.sw_dynamic_background, 5);
        sViewsWithIds.put(R.id.setting_ll_cache, 6);
        sViewsWithIds.put(R.id.tv_cache_size, 7);
        sViewsWithIds.put(R.id.setting_ll_notification, 8);
        sViewsWithIds.put(R.id.sw_alert_tip, 9);
        sViewsWithIds.put(R.id.setting_et_alert_keep_time, 10);
        sViewsWithIds.put(R.id.setting_et_notify_threshold, 11);
        sViewsWithIds.put(R.id.setting_ll_version_update, 12);
        sViewsWithIds.put(R.id.setting_ll_update_from_browser, 13);
        sViewsWithIds.put(R.id.setting_ll_share_download_link, 14);
        sViewsWithIds.put(R.id.setting_ll_create_pwd, 15);
        sViewsWithIds.put(R.id.setting_ll_reset_pwd, 16);
        sViewsWithIds.put(R.id.setting_ll_clear_pwd, 17);
        sViewsWithIds.put(R.id.divider_fingerprint, 18);
        sViewsWithIds.put(R.id.setting_ll_create_fingerprint, 19);
        sViewsWithIds.put(R.id.switch_fingerprint, 20);
        sViewsWithIds.put(R.id.setting_ll_feedback, 21);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, so bit 0x1 is reserved for that field. After the toolbar in
        // slot 1, the views are grouped by type, not slot order.
        super(bindingComponent, root, 1
            , (AppBarToolbarBindingBase) bindings[1]
            , (View) bindings[18]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[5]
            , (SwitchButton) bindings[20]
            , (TextView) bindings[7]
            );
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
        // includedToolbar comes from the superclass. Its pending work counts as pending here and
        // is read outside the lock.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field holding bit 0x1, the full-rebind bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, so only the included toolbar is executed.
        executeBindingsOn(includedToolbar);
    }
}
