/*
 * Binds the device settings form: a NestedScrollView root holding seven editable setting rows, a
 * few labels and action rows, and six switches, all found by id. mapBindings fills a 56-slot array
 * from viewIdMap, and the private constructor casts each slot into the superclass's fields. The
 * root's tag is cleared before this binding is attached to it. No variables are bound, so the only
 * state is dirtyFlags, set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.ralbebex.android.binding;

import android.databinding.DataBindingComponent;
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

public class DeviceSetupBinding extends SettingsFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    @NonNull
    private final NestedScrollView scrollRoot;

    static {
        includes = null;
        // Slots 1 to 55 come from ids and slot 0 is the root, which is why mapBindings is asked
        // for 56 slots. Adding a view needs a new slot number here, a larger count in the
        // constructor and a matching argument in the super call.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_label_info, 1);
        // Each editable setting takes six consecutive slots in the same order: row layout, display
        // text, icon, modify container, edit field and confirm icon. Project name uses 2 to 7,
        // device name 8 to 13, and so on up to the voltage and current address at 38 to 43.
        viewIdMap.put(R.id.device_setup_ll_project_name, 2);
        viewIdMap.put(R.id.device_setup_tv_project_name, 3);
        viewIdMap.put(R.id.iv_project_name, 4);
        viewIdMap.put(R.id.device_setup_modify_project_name, 5);
        viewIdMap.put(R.id.device_setup_et_project_name, 6);
        viewIdMap.put(R.id.iv_project_name_confirm, 7);
        viewIdMap.put(R.id.device_setup_ll_device_name, 8);
        viewIdMap.put(R.id.device_setup_tv_device_name, 9);
        viewIdMap.put(R.id.iv_device_name, 10);
        viewIdMap.put(R.id.device_setup_modify_device_name, 11);
        viewIdMap.put(R.id.device_setup_et_device_name, 12);
        viewIdMap.put(R.id.iv_device_name_confirm, 13);
        viewIdMap.put(R.id.device_setup_ll_channel_number, 14);
        viewIdMap.put(R.id.device_setup_tv_channel_number, 15);
        viewIdMap.put(R.id.iv_channel_number, 16);
        viewIdMap.put(R.id.device_setup_modify_channel_number, 17);
        viewIdMap.put(R.id.device_setup_et_channel_number, 18);
        viewIdMap.put(R.id.iv_channel_number_confirm, 19);
        viewIdMap.put(R.id.device_setup_ll_iccid, 20);
        viewIdMap.put(R.id.device_setup_tv_iccid, 21);
        viewIdMap.put(R.id.iv_iccid, 22);
        viewIdMap.put(R.id.device_setup_modify_iccid, 23);
        viewIdMap.put(R.id.device_setup_et_iccid, 24);
        viewIdMap.put(R.id.iv_iccid_confirm, 25);
        viewIdMap.put(R.id.device_setup_ll_power_scale, 26);
        viewIdMap.put(R.id.device_setup_tv_power_scale, 27);
        viewIdMap.put(R.id.iv_power_scale, 28);
        viewIdMap.put(R.id.device_setup_modify_power_scale, 29);
        viewIdMap.put(R.id.device_setup_et_power_scale, 30);
        viewIdMap.put(R.id.iv_power_scale_confirm, 31);
        viewIdMap.put(R.id.device_setup_ll_power_meter_address, 32);
        viewIdMap.put(R.id.device_setup_tv_power_meter_address, 33);
        viewIdMap.put(R.id.iv_power_meter_address, 34);
        viewIdMap.put(R.id.device_setup_modify_power_meter_address, 35);
        viewIdMap.put(R.id.device_setup_et_power_meter_address, 36);
        viewIdMap.put(R.id.iv_power_meter_address_confirm, 37);
        viewIdMap.put(R.id.device_setup_ll_voltage_current_address, 38);
        viewIdMap.put(R.id.device_setup_tv_voltage_current_address, 39);
        viewIdMap.put(R.id.iv_voltage_current_address, 40);
        viewIdMap.put(R.id.device_setup_modify_voltage_current_address, 41);
        viewIdMap.put(R.id.device_setup_et_voltage_current_address, 42);
        viewIdMap.put(R.id.iv_voltage_current_address_confirm, 43);
        // Slots 44 to 49 hold labels and action rows that sit outside the six-slot groups.
        viewIdMap.put(R.id.tv_label_other, 44);
        viewIdMap.put(R.id.device_recovery_to_controlled, 45);
        viewIdMap.put(R.id.ll_setup_disconnect, 46);
        viewIdMap.put(R.id.ll_setup_day_timer, 47);
        viewIdMap.put(R.id.ll_setup_clear_timer, 48);
        viewIdMap.put(R.id.tv_label_setup, 49);
        // The six switches take the last slots, 50 to 55, and are cast to SwitchButton in the
        // constructor.
        viewIdMap.put(R.id.device_setup_sw_4g, 50);
        viewIdMap.put(R.id.device_setup_sw_light_sensor, 51);
        viewIdMap.put(R.id.device_setup_sw_wifi, 52);
        viewIdMap.put(R.id.device_setup_sw_gps, 53);
        viewIdMap.put(R.id.device_setup_sw_current_detect, 54);
        viewIdMap.put(R.id.device_setup_sw_door_detect, 55);
    }

    public DeviceSetupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includes, viewIdMap));
    }

    private DeviceSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order, e.g. the first edit field passed is slot 18,
        // device_setup_et_channel_number. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[45], (AppCompatEditText) bindings[18], (AppCompatEditText) bindings[12], (AppCompatEditText) bindings[24], (AppCompatEditText) bindings[36], (AppCompatEditText) bindings[30], (AppCompatEditText) bindings[6], (AppCompatEditText) bindings[42], (LinearLayout) bindings[14], (LinearLayout) bindings[8], (LinearLayout) bindings[20], (LinearLayout) bindings[32], (LinearLayout) bindings[26], (LinearLayout) bindings[2], (LinearLayout) bindings[38], (LinearLayout) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[23], (LinearLayout) bindings[35], (LinearLayout) bindings[29], (LinearLayout) bindings[5], (LinearLayout) bindings[41], (SwitchButton) bindings[50], (SwitchButton) bindings[54], (SwitchButton) bindings[55], (SwitchButton) bindings[53], (SwitchButton) bindings[51], (SwitchButton) bindings[52], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[33], (TextView) bindings[27], (TextView) bindings[3], (TextView) bindings[39], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[34], (AppCompatImageView) bindings[37], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[31], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[40], (AppCompatImageView) bindings[43], (LinearLayout) bindings[48], (LinearLayout) bindings[47], (LinearLayout) bindings[46], (TextView) bindings[1], (TextView) bindings[44], (TextView) bindings[49]);
        // -1 sets every flag bit; invalidateAll below replaces it with 1 and schedules the first
        // rebind.
        dirtyFlags = -1;
        scrollRoot = (NestedScrollView) bindings[0];
        scrollRoot.setTag((Object) null);
        // setRootTag stores this binding on the root view, so the binding can later be retrieved
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or any invalidateAll until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, a rebind only resets the flags.
            this.dirtyFlags = 0;
        }
    }
}
