/*
 * Abstract binding for a device settings form. A subclass passes every view found in the layout,
 * and the constructor stores each in a public final field grouped by settings row. Seven rows each
 * get an edit box, a row, a layout, a text, an arrow and a confirm image: channel number, device
 * name, iccid, power meter address, power scale, project name, and voltage/current address. There
 * are also six switches, three items and three section titles. Storage is purely positional, so
 * the argument order is the contract with subclasses.
 */
package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.switchbutton.SwitchButton;

public abstract class SettingsFormBinding extends ViewDataBinding {
    
    /**
     * Filled from the first view parameter, named root. This is not the binding's root view, which
     * arrives as _root.
     */
    @NonNull
    public final LinearLayout recoveryToControlledItem;
    /**
     * One edit box per row, in the fixed order channel number, device name, iccid, power meter
     * address, power scale, project name, voltage/current address. The same order repeats in the
     * row, layout, text and icon groups below.
     */
    @NonNull
    public final AppCompatEditText channelNumberEdit;
    @NonNull
    public final AppCompatEditText deviceNameEdit;
    @NonNull
    public final AppCompatEditText iccidEdit;
    @NonNull
    public final AppCompatEditText powerMeterAddressEdit;
    @NonNull
    public final AppCompatEditText powerScaleEdit;
    @NonNull
    public final AppCompatEditText projectNameEdit;
    @NonNull
    public final AppCompatEditText voltageCurrentAddressEdit;
    
    @NonNull
    public final LinearLayout channelNumberRow;
    @NonNull
    public final LinearLayout deviceNameRow;
    @NonNull
    public final LinearLayout iccidRow;
    @NonNull
    public final LinearLayout powerMeterAddressRow;
    @NonNull
    public final LinearLayout powerScaleRow;
    @NonNull
    public final LinearLayout projectNameRow;
    @NonNull
    public final LinearLayout voltageCurrentAddressRow;
    /**
     * A second set of seven per-row layouts, separate from the rows above, filled from the next
     * seven LinearLayout arguments.
     */
    @NonNull
    public final LinearLayout channelNumberLayout;
    @NonNull
    public final LinearLayout deviceNameLayout;
    @NonNull
    public final LinearLayout iccidLayout;
    @NonNull
    public final LinearLayout powerMeterAddressLayout;
    @NonNull
    public final LinearLayout powerScaleLayout;
    @NonNull
    public final LinearLayout projectNameLayout;
    @NonNull
    public final LinearLayout voltageCurrentAddressLayout;
    
    /**
     * Filled from the six SwitchButton arguments in order: the first becomes mobileDataSwitch and
     * the last becomes wifiSwitch.
     */
    @NonNull
    public final SwitchButton mobileDataSwitch;
    @NonNull
    public final SwitchButton voltageCurrentSwitch;
    @NonNull
    public final SwitchButton doorDetectorSwitch;
    @NonNull
    public final SwitchButton gpsSwitch;
    @NonNull
    public final SwitchButton lightSensorSwitch;
    @NonNull
    public final SwitchButton wifiSwitch;
    
    @NonNull
    public final TextView channelNumberText;
    @NonNull
    public final TextView deviceNameText;
    @NonNull
    public final TextView iccidText;
    @NonNull
    public final TextView powerMeterAddressText;
    @NonNull
    public final TextView powerScaleText;
    @NonNull
    public final TextView projectNameText;
    @NonNull
    public final TextView voltageCurrentAddressText;
    
    /**
     * Two images per row, arrow then confirm, so the fourteen image arguments pair up. The first
     * two go to channel number and the last two to voltage/current address.
     */
    @NonNull
    public final AppCompatImageView channelNumberArrow;
    @NonNull
    public final AppCompatImageView channelNumberConfirm;
    @NonNull
    public final AppCompatImageView deviceNameArrow;
    @NonNull
    public final AppCompatImageView deviceNameConfirm;
    @NonNull
    public final AppCompatImageView iccidArrow;
    @NonNull
    public final AppCompatImageView iccidConfirm;
    @NonNull
    public final AppCompatImageView powerMeterAddressArrow;
    @NonNull
    public final AppCompatImageView powerMeterAddressConfirm;
    @NonNull
    public final AppCompatImageView powerScaleArrow;
    @NonNull
    public final AppCompatImageView powerScaleConfirm;
    @NonNull
    public final AppCompatImageView projectNameArrow;
    @NonNull
    public final AppCompatImageView projectNameConfirm;
    @NonNull
    public final AppCompatImageView voltageCurrentAddressArrow;
    @NonNull
    public final AppCompatImageView voltageCurrentAddressConfirm;
    
    /**
     * Three items and, below, three section titles take the trailing arguments: button, list and
     * extraLayout, then sortText, pageText and introText.
     */
    @NonNull
    public final LinearLayout clearTimerItem;
    @NonNull
    public final LinearLayout dayTimerItem;
    @NonNull
    public final LinearLayout disconnectItem;
    
    @NonNull
    public final TextView baseInfoTitle;
    @NonNull
    public final TextView otherOpTitle;
    @NonNull
    public final TextView functionSetupTitle;
    
    /**
     * Takes fifty-five view arguments after the three ViewDataBinding ones. The parameter names do
     * not match the fields they fill, so a subclass must pass views strictly by position. For
     * example, the second argument, minInput, becomes channelNumberEdit.
     */
    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root, AppCompatEditText minInput, AppCompatEditText maxInput
            , AppCompatEditText delayInput, AppCompatEditText timeInput, AppCompatEditText countInput
            , AppCompatEditText valueInput, AppCompatEditText noteInput
            , LinearLayout rowWithVerticalRow, LinearLayout doorLayout
            , LinearLayout voltageLayout, LinearLayout currentLayout, LinearLayout powerLayout
            , LinearLayout rowLayout, LinearLayout tripStatusLayout, LinearLayout scheduleLayout
            , LinearLayout timerLayout, LinearLayout loopLayout
            , LinearLayout alarmLayout, LinearLayout commandLayout
            , LinearLayout testLayout, LinearLayout resetLayout
            , SwitchButton enableSwitch, SwitchButton autoStopSwitch, SwitchButton loopSwitch
            , SwitchButton alarmSwitch, SwitchButton doorAlarmSwitch, SwitchButton tripAlarmSwitch
            , TextView actionText, TextView statusText, TextView pickerText
            , TextView toggleText, TextView eventText, TextView hintText, TextView noteText
            , AppCompatImageView arrowIcon
            , AppCompatImageView infoIcon, AppCompatImageView warningIcon, AppCompatImageView checkIcon
            , AppCompatImageView errorIcon, AppCompatImageView cancelIcon, AppCompatImageView menuIcon
            , AppCompatImageView deleteIcon, AppCompatImageView addBtn, AppCompatImageView shareBtn
            , AppCompatImageView syncBtn, AppCompatImageView bindIcon, AppCompatImageView refreshBtn
            , AppCompatImageView eventBtn
            , LinearLayout button, LinearLayout list, LinearLayout extraLayout
            , TextView sortText, TextView pageText, TextView introText) {
        // Each field is named for the view of fragment_device_setup it holds (the id map of the
        // subclasses decides which view comes in at each position); DeviceSetupFragment reads them.
        super(_bindingComponent, _root, _localFieldCount);
        
        // Each final field is assigned exactly once in this constructor. Dropping or duplicating
        // an assignment fails to compile.
        this.recoveryToControlledItem = root;
        this.channelNumberEdit = minInput;
        this.deviceNameEdit = maxInput;
        this.iccidEdit = delayInput;
        this.powerMeterAddressEdit = timeInput;
        this.powerScaleEdit = countInput;
        this.projectNameEdit = valueInput;
        this.voltageCurrentAddressEdit = noteInput;
    
        // The fourteen LinearLayout arguments after the edit boxes fill the seven rows first, then
        // the seven layouts. For example, doorLayout becomes deviceNameRow and scheduleLayout
        // becomes channelNumberLayout.
        this.channelNumberRow = rowWithVerticalRow;
        this.deviceNameRow = doorLayout;
        this.iccidRow = voltageLayout;
        this.powerMeterAddressRow = currentLayout;
        this.powerScaleRow = powerLayout;
        this.projectNameRow = rowLayout;
        this.voltageCurrentAddressRow = tripStatusLayout;
        this.channelNumberLayout = scheduleLayout;
        this.deviceNameLayout = timerLayout;
        this.iccidLayout = loopLayout;
        this.powerMeterAddressLayout = alarmLayout;
        this.powerScaleLayout = commandLayout;
        this.projectNameLayout = testLayout;
        this.voltageCurrentAddressLayout = resetLayout;
        
        this.mobileDataSwitch = enableSwitch;
        this.voltageCurrentSwitch = autoStopSwitch;
        this.doorDetectorSwitch = loopSwitch;
        this.gpsSwitch = alarmSwitch;
        this.lightSensorSwitch = doorAlarmSwitch;
        this.wifiSwitch = tripAlarmSwitch;
        
        // Text views are assigned out of parameter order but still by position. The first text
        // (actionText) fills channelNumberText, the third (pickerText) fills iccidText, and the
        // second (statusText) fills deviceNameText just below.
        this.channelNumberText = actionText;
        this.iccidText = pickerText;
        
        this.deviceNameText = statusText;
        this.powerMeterAddressText = toggleText;
        this.powerScaleText = eventText;
        this.projectNameText = hintText;
        this.voltageCurrentAddressText = noteText;
        
        // Icons alternate arrow and confirm per row. For example, warningIcon and checkIcon, the
        // third and fourth images, belong to device name.
        this.channelNumberArrow = arrowIcon;
        this.channelNumberConfirm = infoIcon;
        this.deviceNameArrow = warningIcon;
        this.deviceNameConfirm = checkIcon;
        this.iccidArrow = errorIcon;
        this.iccidConfirm = cancelIcon;
        this.powerMeterAddressArrow = menuIcon;
        this.powerMeterAddressConfirm = deleteIcon;
        this.powerScaleArrow = addBtn;
        this.powerScaleConfirm = shareBtn;
        this.projectNameArrow = syncBtn;
        this.projectNameConfirm = bindIcon;
        this.voltageCurrentAddressArrow = refreshBtn;
        this.voltageCurrentAddressConfirm = eventBtn;
        
        this.clearTimerItem = button;
        this.dayTimerItem = list;
        this.disconnectItem = extraLayout;
    
        this.baseInfoTitle = sortText;
        this.otherOpTitle = pageText;
        this.functionSetupTitle = introText;
    }
}
