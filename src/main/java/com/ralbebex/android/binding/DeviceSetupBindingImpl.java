/*
 * Concrete data binding for a device settings form with no included layouts and no bound
 * expressions. The public constructor has mapBindings collect 56 slots from the inflated tree. The
 * private constructor passes 55 of them to the superclass in the order of its parameter list and
 * keeps the root scroll view from slot 0 here. The ids make up seven six-view editable rows, six
 * switches, three label texts and four more layouts, each found by view id. The dirty-flag methods
 * only record that a rebind is pending.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

public class DeviceSetupBindingImpl extends SettingsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No layout is included, so null goes to mapBindings and every slot except the root comes
        // from viewsWithIds.
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The numbers here are indexes into the bindings array. They must stay unique and below
        // 56, and slot 0 is taken by the root.
        viewsWithIds.put(R.id.tv_label_info, 1);
        // Slots 2 to 43 run in seven groups of six with one pattern: LinearLayout, TextView,
        // image, modify LinearLayout, edit text, confirm image. For example, project name uses 2
        // to 7 and device name uses 8 to 13.
        viewsWithIds.put(R.id.device_setup_ll_project_name, 2);
        viewsWithIds.put(R.id.device_setup_tv_project_name, 3);
        viewsWithIds.put(R.id.iv_project_name, 4);
        viewsWithIds.put(R.id.device_setup_modify_project_name, 5);
        viewsWithIds.put(R.id.device_setup_et_project_name, 6);
        viewsWithIds.put(R.id.iv_project_name_confirm, 7);
        viewsWithIds.put(R.id.device_setup_ll_device_name, 8);
        viewsWithIds.put(R.id.device_setup_tv_device_name, 9);
        viewsWithIds.put(R.id.iv_device_name, 10);
        viewsWithIds.put(R.id.device_setup_modify_device_name, 11);
        viewsWithIds.put(R.id.device_setup_et_device_name, 12);
        viewsWithIds.put(R.id.iv_device_name_confirm, 13);
        viewsWithIds.put(R.id.device_setup_ll_channel_number, 14);
        viewsWithIds.put(R.id.device_setup_tv_channel_number, 15);
        viewsWithIds.put(R.id.iv_channel_number, 16);
        viewsWithIds.put(R.id.device_setup_modify_channel_number, 17);
        viewsWithIds.put(R.id.device_setup_et_channel_number, 18);
        viewsWithIds.put(R.id.iv_channel_number_confirm, 19);
        viewsWithIds.put(R.id.device_setup_ll_iccid, 20);
        viewsWithIds.put(R.id.device_setup_tv_iccid, 21);
        viewsWithIds.put(R.id.iv_iccid, 22);
        viewsWithIds.put(R.id.device_setup_modify_iccid, 23);
        viewsWithIds.put(R.id.device_setup_et_iccid, 24);
        viewsWithIds.put(R.id.iv_iccid_confirm, 25);
        viewsWithIds.put(R.id.device_setup_ll_power_scale, 26);
        viewsWithIds.put(R.id.device_setup_tv_power_scale, 27);
        viewsWithIds.put(R.id.iv_power_scale, 28);
        viewsWithIds.put(R.id.device_setup_modify_power_scale, 29);
        viewsWithIds.put(R.id.device_setup_et_power_scale, 30);
        viewsWithIds.put(R.id.iv_power_scale_confirm, 31);
        viewsWithIds.put(R.id.device_setup_ll_power_meter_address, 32);
        viewsWithIds.put(R.id.device_setup_tv_power_meter_address, 33);
        viewsWithIds.put(R.id.iv_power_meter_address, 34);
        viewsWithIds.put(R.id.device_setup_modify_power_meter_address, 35);
        viewsWithIds.put(R.id.device_setup_et_power_meter_address, 36);
        viewsWithIds.put(R.id.iv_power_meter_address_confirm, 37);
        viewsWithIds.put(R.id.device_setup_ll_voltage_current_address, 38);
        viewsWithIds.put(R.id.device_setup_tv_voltage_current_address, 39);
        viewsWithIds.put(R.id.iv_voltage_current_address, 40);
        viewsWithIds.put(R.id.device_setup_modify_voltage_current_address, 41);
        viewsWithIds.put(R.id.device_setup_et_voltage_current_address, 42);
        viewsWithIds.put(R.id.iv_voltage_current_address_confirm, 43);
        // Slots 44 and 51 are TextViews, 45 to 50 are the six SwitchButtons, and 52 to 55 are
        // LinearLayouts, matching the casts in the private constructor.
        viewsWithIds.put(R.id.tv_label_setup, 44);
        viewsWithIds.put(R.id.device_setup_sw_4g, 45);
        viewsWithIds.put(R.id.device_setup_sw_wifi, 46);
        viewsWithIds.put(R.id.device_setup_sw_light_sensor, 47);
        viewsWithIds.put(R.id.device_setup_sw_gps, 48);
        viewsWithIds.put(R.id.device_setup_sw_current_detect, 49);
        viewsWithIds.put(R.id.device_setup_sw_door_detect, 50);
        viewsWithIds.put(R.id.tv_label_other, 51);
        viewsWithIds.put(R.id.device_recovery_to_controlled, 52);
        viewsWithIds.put(R.id.ll_setup_disconnect, 53);
        viewsWithIds.put(R.id.ll_setup_day_timer, 54);
        viewsWithIds.put(R.id.ll_setup_clear_timer, 55);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;

    // values
    private long dirtyFlags = -1L;

    public DeviceSetupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 56 is one more than the largest slot, 55. Raising a slot number without raising this
        // count would index past the end of the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 56,
                includes, viewsWithIds));
    }
    private DeviceSetupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is slot 52,
        // then come the seven edit texts from slots 18, 12, 24, 36, 30, 6 and 42. Swapping two
        // entries of the same type would still compile but bind the wrong view.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[52]
                , (AppCompatEditText) bindings[18]
                , (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[24]
                , (AppCompatEditText) bindings[36]
                , (AppCompatEditText) bindings[30]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[42]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[41]
                , (SwitchButton) bindings[45]
                , (SwitchButton) bindings[49]
                , (SwitchButton) bindings[50]
                , (SwitchButton) bindings[48]
                , (SwitchButton) bindings[47]
                , (SwitchButton) bindings[46]
                , (TextView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[33]
                , (TextView) bindings[27]
                , (TextView) bindings[3]
                , (TextView) bindings[39]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[25]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[37]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[43]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[53]
                , (TextView) bindings[1]
                , (TextView) bindings[51]
                , (TextView) bindings[44]
        );
        // The root is stored here and its tag cleared after mapping, and setRootTag ties the
        // inflated view to this binding before invalidateAll requests the first rebind.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset, since there are no expressions or child bindings to run.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write
        // dirtyFlags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 marks the whole binding dirty, and requestRebind then schedules
            // executeBindings, which clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
