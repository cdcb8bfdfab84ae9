/*
 * Binds the settings layout. mapBindings walks the inflated tree into a twenty-two-slot array:
 * slot 0 is the root LinearLayout, slot 1 the binding of the included transparent toolbar, and
 * slots 2 to 21 the settings rows, inputs, switches, divider and cache size text. The private
 * constructor casts each slot into the matching SettingsBaseBinding parameter and then invalidates
 * everything. No expressions are bound, so the binding methods keep mDirtyFlags under this
 * object's lock and pass execution, pending checks and invalidation on to the toolbar binding.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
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

public class SettingsBinding extends SettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include is declared under slot 0, the root. Its generated binding is stored in slot
        // 1, which the constructor casts to AppBarToolbarBindingBase.
        INCLUDES.setIncludes(0, new String[]{"view_toolbar_transparent"}, new int[]{1}, new int[]{R.layout.view_toolbar_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots here run from 2 through 21, while the constructor consumes them in the base-class
        // parameter order. Each cast must therefore be checked by slot number rather than by
        // argument position.
        VIEWS_WITH_IDS.put(R.id.setting_ll_language, 2);
        VIEWS_WITH_IDS.put(R.id.setting_ll_push_setting, 3);
        VIEWS_WITH_IDS.put(R.id.setting_ll_notification, 4);
        VIEWS_WITH_IDS.put(R.id.setting_ll_map, 5);
        VIEWS_WITH_IDS.put(R.id.sw_dynamic_background, 6);
        VIEWS_WITH_IDS.put(R.id.setting_ll_cache, 7);
        VIEWS_WITH_IDS.put(R.id.tv_cache_size, 8);
        VIEWS_WITH_IDS.put(R.id.sw_alert_tip, 9);
        VIEWS_WITH_IDS.put(R.id.setting_et_alert_keep_time, 10);
        VIEWS_WITH_IDS.put(R.id.setting_et_notify_threshold, 11);
        VIEWS_WITH_IDS.put(R.id.setting_ll_version_update, 12);
        VIEWS_WITH_IDS.put(R.id.setting_ll_update_from_browser, 13);
        VIEWS_WITH_IDS.put(R.id.setting_ll_share_download_link, 14);
        VIEWS_WITH_IDS.put(R.id.setting_ll_create_pwd, 15);
        VIEWS_WITH_IDS.put(R.id.setting_ll_reset_pwd, 16);
        VIEWS_WITH_IDS.put(R.id.setting_ll_clear_pwd, 17);
        VIEWS_WITH_IDS.put(R.id.divider_fingerprint, 18);
        VIEWS_WITH_IDS.put(R.id.setting_ll_create_fingerprint, 19);
        VIEWS_WITH_IDS.put(R.id.switch_fingerprint, 20);
        VIEWS_WITH_IDS.put(R.id.setting_ll_feedback, 21);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    private SettingsBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // An example of the reordering: the third argument, the alert keep time edit text, is
        // bindings[10] from R.id.setting_et_alert_keep_time, and the cache layout passed fifth is
        // bindings[7].
        super(bindingComponent, view, 1,
                (AppBarToolbarBindingBase) bindings[1],
                (View) bindings[18],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[11],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[12],
                (SwitchCompat) bindings[9],
                (SwitchCompat) bindings[6],
                (SwitchButton) bindings[20],
                (TextView) bindings[8]
        );
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        // The root's tag was cleared on the line before, and setRootTag now ties the root view to
        // this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are set, and otherwise if the toolbar
        // binding has pending work. The lock is released before the child is asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

}
