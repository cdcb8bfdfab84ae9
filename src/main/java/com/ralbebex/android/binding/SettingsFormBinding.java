package com.ralbebex.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.widget.switchbutton.SwitchButton;

/**
 * Base binding for a settings form of inputs, rows, switches, labels and icons. Fields are filled
 * by parameter position, and many field names differ from the parameter names.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
    
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatEditText minEdit;
    @NonNull
    public final AppCompatEditText maxEdit;
    @NonNull
    public final AppCompatEditText delayEdit;
    @NonNull
    public final AppCompatEditText timeEdit;
    @NonNull
    public final AppCompatEditText countEdit;
    @NonNull
    public final AppCompatEditText valueEdit;
    @NonNull
    public final AppCompatEditText noteEdit;
    
    @NonNull
    public final LinearLayout channelRow;
    @NonNull
    public final LinearLayout doorRow;
    @NonNull
    public final LinearLayout voltageRow;
    @NonNull
    public final LinearLayout currentRow;
    @NonNull
    public final LinearLayout powerRow;
    @NonNull
    public final LinearLayout tripRow;
    @NonNull
    public final LinearLayout scheduleRow;
    @NonNull
    public final LinearLayout timerRow;
    @NonNull
    public final LinearLayout loopRow;
    @NonNull
    public final LinearLayout alarmRow;
    @NonNull
    public final LinearLayout commandRow;
    @NonNull
    public final LinearLayout testRow;
    @NonNull
    public final LinearLayout resetRow;
    
    @NonNull
    public final SwitchButton enableSwitch;
    @NonNull
    public final SwitchButton autoSwitch;
    @NonNull
    public final SwitchButton loopSwitch;
    @NonNull
    public final SwitchButton alarmSwitch;
    @NonNull
    public final SwitchButton doorSwitch;
    @NonNull
    public final SwitchButton tripSwitch;
    
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tipText;
    
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final AppCompatImageView warnIcon;
    @NonNull
    public final AppCompatImageView okIcon;
    @NonNull
    public final AppCompatImageView errorIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView addIcon;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView saveIcon;
    @NonNull
    public final AppCompatImageView refreshIcon;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final AppCompatImageView moreIcon;
    
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footText;
    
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
        // Several parameters share names with fields, such as root, enableSwitch, statusText and
        // hintText. Every assignment therefore goes through this, because a bare name refers to
        // the parameter.
        super(_bindingComponent, _root, _localFieldCount);
        
        this.root = root;
        this.minEdit = minInput;
        this.maxEdit = maxInput;
        this.delayEdit = delayInput;
        this.timeEdit = timeInput;
        this.countEdit = countInput;
        this.valueEdit = valueInput;
        this.noteEdit = noteInput;
    
        // channelRow takes rowWithVerticalRow. tripRow takes tripStatusLayout, which comes after
        // rowLayout in the parameter list.
        this.channelRow = rowWithVerticalRow;
        this.doorRow = doorLayout;
        this.voltageRow = voltageLayout;
        this.currentRow = currentLayout;
        this.powerRow = powerLayout;
        this.tripRow = tripStatusLayout;
        this.scheduleRow = scheduleLayout;
        this.timerRow = timerLayout;
        this.loopRow = loopLayout;
        this.alarmRow = alarmLayout;
        this.commandRow = commandLayout;
        this.testRow = testLayout;
        this.resetRow = resetLayout;
        
        this.enableSwitch = enableSwitch;
        // autoSwitch takes autoStopSwitch, doorSwitch takes doorAlarmSwitch and tripSwitch takes
        // tripAlarmSwitch.
        this.autoSwitch = autoStopSwitch;
        this.loopSwitch = loopSwitch;
        this.alarmSwitch = alarmSwitch;
        this.doorSwitch = doorAlarmSwitch;
        this.tripSwitch = tripAlarmSwitch;
        
        // Text fields are assigned by position, not name: titleText takes actionText and labelText
        // takes pickerText.
        this.titleText = actionText;
        this.labelText = pickerText;
        
        // The statusText parameter goes into unitText, while the statusText field takes eventText.
        // Swapping these names changes which view each field points to.
        this.unitText = statusText;
        this.valueText = toggleText;
        this.statusText = eventText;
        this.hintText = hintText;
        this.tipText = noteText;
        
        // Icons are also matched by position. warnIcon takes warningIcon, okIcon checkIcon,
        // closeIcon cancelIcon and addIcon menuIcon.
        this.arrowIcon = arrowIcon;
        this.infoIcon = infoIcon;
        this.warnIcon = warningIcon;
        this.okIcon = checkIcon;
        this.errorIcon = errorIcon;
        this.closeIcon = cancelIcon;
        this.addIcon = menuIcon;
        this.deleteIcon = deleteIcon;
        // editIcon takes addBtn, saveIcon shareBtn, refreshIcon syncBtn, helpIcon refreshBtn and
        // moreIcon eventBtn. The names do not line up, so reordering parameters silently rewires
        // these fields.
        this.editIcon = addBtn;
        this.saveIcon = shareBtn;
        this.refreshIcon = syncBtn;
        this.helpIcon = refreshBtn;
        this.moreIcon = eventBtn;
        
        // footerLayout takes button, headerLayout takes list and bottomLayout takes extraLayout.
        this.footerLayout = button;
        this.headerLayout = list;
        this.bottomLayout = extraLayout;
    
        // summaryText, detailText and footText take sortText, pageText and introText, in that
        // order.
        this.summaryText = sortText;
        this.detailText = pageText;
        this.footText = introText;
    }
}
