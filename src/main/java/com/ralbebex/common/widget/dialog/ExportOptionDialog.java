/*
 * Shows a two-screen dialog for choosing which data to export and over what time range. The main
 * screen holds nine data-type radio buttons, a month/day/hour unit group and start and end time
 * fields; a picker screen replaces it while a time is being chosen. Callers open it with
 * show(type, start, end), which stores the type and dates and then sets which controls are
 * visible. Click and checked-change callbacks update the shared selectType, timeUnit, startDate
 * and endDate fields, and each change reformats the time fields through getTimeFormat. Confirm
 * passes type, dates and unit to the registered OnExportOptionListener.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.transition.TransitionManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralbebex.common.AttrIds;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.picker.DateTimePickerView;

import java.util.Date;

public class ExportOptionDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DateTimePickerView.OnDateTimeSetListener, DialogInterface.OnDismissListener {
    /**
     * The type constants double as indices into typeOptions, so values 0 to 8 must stay in step
     * with that array's length of 9.
     */
    public static final int TYPE_POWER_USAGE = 0;
    public static final int TYPE_CURRENT = 1;
    public static final int TYPE_VOLTAGE = 2;
    public static final int TYPE_ILLUMINANCE = 3;
    public static final int TYPE_HUMIDITY = 4;
    public static final int TYPE_TEMPERATURE = 5;
    public static final int TYPE_OFFLINE_DEVICE = 6;
    public static final int TYPE_OFFLINE_RANK = 7;
    public static final int TYPE_DEVICE_IP = 8;
    private AppCompatImageView optionIvBack;
    private LinearLayout optionLlRoot;
    private TextView optionTvTitle;
    private LinearLayout layoutMain;
    private LinearLayout optionsLlTime;
    private RadioGroup groupUnit;
    private AppCompatRadioButton rbMonth;
    private AppCompatRadioButton rbDay;
    private AppCompatRadioButton rHour;
    private TextView optionTvStartTime;
    private TextView optionTvEndTime;
    private FrameLayout layoutPicker;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * The unit strings are compared with TextUtils.equals and passed unchanged to the listener as
     * its unit argument.
     */
    private String TIME_UNIT_EACH_MONTH = "eachMonth";
    private String TIME_UNIT_EACH_DAY = "eachDay";
    private String TIME_UNIT_EACH_HOUR = "eachHour";
    private LinearLayout optionsLlTimeUnit;

    /**
     * Indexed by the TYPE_ constants; initView fills every slot, and both its listener loop and
     * selectType dereference each entry.
     */
    private AppCompatRadioButton[] typeOptions = new AppCompatRadioButton[9];
    private DateTimePickerView pickerView;
    /**
     * Picker cache: slot n holds a picker built with its first n+1 flags true, and slots are built
     * lazily and reused across type and unit changes.
     */
    private DateTimePickerView[] dateTimePickerViews = new DateTimePickerView[4];
    /**
     * -1 means no type has been chosen yet, and confirm refuses to export while it stays -1.
     */
    private int selectType = -1;
    /**
     * Set when the start or end field is tapped, so onDateTimeSet knows which date a picker result
     * belongs to.
     */
    private boolean selectStart = false;
    private String[] units;
    private String timeUnit;
    private OnExportOptionListener onExportOptionListener;
    private View mView;
    private Date startDate;
    private Date endDate;

    public ExportOptionDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);
        units = context.getResources().getStringArray(AttrIds.time_option);
        timeUnit = TIME_UNIT_EACH_MONTH;
        initView(context);

        // Placeholders stay until a date is set, because setupStartTime and setupEndTime leave the
        // text alone while the date is null.
        optionTvStartTime.setText("--:--:--");
        optionTvEndTime.setText("--:--:--");
        groupUnit.check(rbMonth.getId());
    }

    /**
     * Offline rank labels a single period at the chosen precision, while other types label a span
     * one level coarser: month shows only the year with a per-month label, day shows year and
     * month, hour shows the full date. Any unit other than month or day uses the hour pattern.
     */
    private String getTimeFormat() {
        if (selectType == TYPE_OFFLINE_RANK) {
            if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_MONTH))
                return "yyyy年MM月数据";
            else if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_DAY))
                return "yyyy年MM月dd日数据";
            else
                return "yyyy年MM月dd日HH时数据";
        } else {
            if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_MONTH))
                return "yyyy年 每月数据";
            else if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_DAY))
                return "yyyy年MM月 每天数据";
            else
                return "yyyy年MM月dd日 每小时数据";
        }
    }

    /**
     * keep is the slot left visible; empty slots are skipped because pickers are created only on
     * first use.
     */
    private void hidePicker(int keep) {
        for (int i = 0; i < dateTimePickerViews.length; i++) {
            if (keep != i && dateTimePickerViews[i] != null) {
                dateTimePickerViews[i].hide();
            }
        }
    }

    private void initView(Context context) {
        // Inflated with no parent so every view can be looked up in the constructor; onCreate
        // later installs it as the content view.
        mView = View.inflate(context, LayoutRes2.dialog_export_option, null);

        typeOptions[TYPE_POWER_USAGE] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_power_usage);
        typeOptions[TYPE_CURRENT] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_electricity);
        typeOptions[TYPE_VOLTAGE] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_voltage);
        typeOptions[TYPE_ILLUMINANCE] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_illuminance);
        typeOptions[TYPE_HUMIDITY] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_humidity);
        typeOptions[TYPE_TEMPERATURE] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_temperature);
        typeOptions[TYPE_OFFLINE_DEVICE] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_offline);
        typeOptions[TYPE_OFFLINE_RANK] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_offline_rank);
        typeOptions[TYPE_DEVICE_IP] = (AppCompatRadioButton) mView.findViewById(ViewIds.option_cb_device_ip);
        optionIvBack = (AppCompatImageView) mView.findViewById(ViewIds.option_iv_back);
        optionTvTitle = (TextView) mView.findViewById(ViewIds.option_tv_title);
        optionLlRoot = (LinearLayout) mView.findViewById(ViewIds.option_ll_root);
        layoutMain = (LinearLayout) mView.findViewById(ViewIds.option_ll_main);
        optionsLlTime = (LinearLayout) mView.findViewById(ViewIds.options_ll_time);
        optionsLlTimeUnit = (LinearLayout) mView.findViewById(ViewIds.options_ll_time_unit);
        groupUnit = (RadioGroup) mView.findViewById(ViewIds.group_unit);
        rbMonth = (AppCompatRadioButton) mView.findViewById(ViewIds.rb_month);
        rbDay = (AppCompatRadioButton) mView.findViewById(ViewIds.rb_day);
        rHour = (AppCompatRadioButton) mView.findViewById(ViewIds.rb_hour);
        optionTvStartTime = (TextView) mView.findViewById(ViewIds.option_tv_start_time);
        optionTvEndTime = (TextView) mView.findViewById(ViewIds.option_tv_end_time);
        layoutPicker = (FrameLayout) mView.findViewById(ViewIds.option_tv_picker);
        tvCancel = (TextView) mView.findViewById(ViewIds.tv_cancel);
        tvConfirm = (TextView) mView.findViewById(ViewIds.tv_confirm);

        optionIvBack.setOnClickListener(this);
        optionTvStartTime.setOnClickListener(this);
        optionTvEndTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        rbMonth.setOnCheckedChangeListener(this);
        rbDay.setOnCheckedChangeListener(this);
        rHour.setOnCheckedChangeListener(this);
        for (AppCompatRadioButton option : typeOptions) {
            option.setOnCheckedChangeListener(this);
        }
    }

    /**
     * setChecked here is programmatic, so onCheckedChanged ignores these calls because of its
     * isPressed guard. A type outside 0 to 8 unchecks everything and takes the default branch.
     */
    private void selectType(int type) {
        for (int i = 0; i < typeOptions.length; i++) {
            typeOptions[i].setChecked(type == i);
        }
        // Animates the visibility changes made below inside optionLlRoot.
        TransitionManager.beginDelayedTransition(optionLlRoot);
        switch (type) {
            case TYPE_OFFLINE_RANK: {
                // Offline rank has no hour unit, so an hour choice falls back to month and the
                // group is checked to match before the hour button is hidden.
                if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_HOUR)) {
                    timeUnit = TIME_UNIT_EACH_MONTH;
                    groupUnit.check(rbMonth.getId());
                }
                rHour.setVisibility(View.GONE);
                optionsLlTime.setVisibility(View.VISIBLE);
                break;
            }
            // Offline device and device IP exports hide the time section entirely.
            case TYPE_OFFLINE_DEVICE: {
                rHour.setVisibility(View.VISIBLE);
                optionsLlTime.setVisibility(View.GONE);
                break;
            }
            case TYPE_DEVICE_IP: {
                rHour.setVisibility(View.VISIBLE);
                optionsLlTime.setVisibility(View.GONE);
                break;
            }
            default: {
                rHour.setVisibility(View.VISIBLE);
                optionsLlTime.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The type may change the format pattern, so both fields are reformatted.
        setupStartTime();
        setupEndTime();
    }

    private void setupEndTime() {
        if (getEndDate() != null)
            optionTvEndTime.setText(DateUtils.formatDate(getTimeFormat(), getEndDate().getTime()));
    }

    /**
     * While getStartDate() is null, the current text is kept.
     */
    private void setupStartTime() {
        if (getStartDate() != null)
            optionTvStartTime.setText(DateUtils.formatDate(getTimeFormat(), getStartDate().getTime()));
    }

    private void showMainLayout() {
        optionIvBack.setVisibility(View.GONE);
        layoutMain.setVisibility(View.VISIBLE);
        layoutPicker.setVisibility(View.GONE);
        optionTvTitle.setText(StringResourceIds.export_preview_options);
    }

    /**
     * Reuses one cached picker per column layout (slots 0 to 3) and builds a slot only when it is
     * empty. The other slots are hidden.
     */
    private void showPicker(Date date) {
        // Measured size from the last layout pass, still valid after layoutMain is set to GONE;
        // the picker frame takes this size so the dialog keeps its dimensions.
        int width = layoutMain.getMeasuredWidth();
        int height = layoutMain.getMeasuredHeight();
        // Offline rank needs one more picker column than the other types at the same unit; for
        // example, rank with day uses slot 2 (three columns), while other types with day use slot
        // 1 (two columns).
        if (selectType == TYPE_OFFLINE_RANK) {
            if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_MONTH)) {
                if (dateTimePickerViews[1] == null)
                    dateTimePickerViews[1] = new DateTimePickerView(getContext(), layoutPicker, true, true, false, false, false, false);
                pickerView = dateTimePickerViews[1];
                hidePicker(1);
            } else if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_DAY)) {
                if (dateTimePickerViews[2] == null)
                    dateTimePickerViews[2] = new DateTimePickerView(getContext(), layoutPicker, true, true, true, false, false, false);
                pickerView = dateTimePickerViews[2];
                hidePicker(2);
            } else {
                if (dateTimePickerViews[3] == null)
                    dateTimePickerViews[3] = new DateTimePickerView(getContext(), layoutPicker, true, true, true, true, false, false);
                pickerView = dateTimePickerViews[3];
                hidePicker(3);
            }
        } else {
            if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_MONTH)) {
                if (dateTimePickerViews[0] == null)
                    dateTimePickerViews[0] = new DateTimePickerView(getContext(), layoutPicker, true, false, false, false, false, false);
                pickerView = dateTimePickerViews[0];
                hidePicker(0);
            } else if (TextUtils.equals(timeUnit, TIME_UNIT_EACH_DAY)) {
                if (dateTimePickerViews[1] == null)
                    dateTimePickerViews[1] = new DateTimePickerView(getContext(), layoutPicker, true, true, false, false, false, false);
                pickerView = dateTimePickerViews[1];
                hidePicker(1);
            } else {
                if (dateTimePickerViews[2] == null)
                    dateTimePickerViews[2] = new DateTimePickerView(getContext(), layoutPicker, true, true, true, false, false, false);
                pickerView = dateTimePickerViews[2];
                hidePicker(2);
            }
        }
        // A null date leaves the picker showing its previous or initial value.
        if (date != null)
            pickerView.updateTime(date);
        // Set on every call because one cached picker serves both the start and the end field.
        pickerView.setOnDateTimeSetListener(this);
        layoutPicker.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user touches count; programmatic check and setChecked calls from the constructor
        // and selectType would otherwise re-enter this method.
        if (!buttonView.isPressed()) {
            return;
        }
        int id = buttonView.getId();
        if (id == ViewIds.option_cb_power_usage) {
            selectType = TYPE_POWER_USAGE;
            selectType(TYPE_POWER_USAGE);
        } else if (id == ViewIds.option_cb_electricity) {
            selectType = TYPE_CURRENT;
            selectType(TYPE_CURRENT);
        } else if (id == ViewIds.option_cb_voltage) {
            selectType = TYPE_VOLTAGE;
            selectType(TYPE_VOLTAGE);
        } else if (id == ViewIds.option_cb_illuminance) {
            selectType = TYPE_ILLUMINANCE;
            selectType(TYPE_ILLUMINANCE);
        } else if (id == ViewIds.option_cb_humidity) {
            selectType = TYPE_HUMIDITY;
            selectType(TYPE_HUMIDITY);
        } else if (id == ViewIds.option_cb_temperature) {
            selectType = TYPE_TEMPERATURE;
            selectType(TYPE_TEMPERATURE);
        } else if (id == ViewIds.option_cb_offline) {
            selectType = TYPE_OFFLINE_DEVICE;
            selectType(TYPE_OFFLINE_DEVICE);
        } else if (id == ViewIds.option_cb_offline_rank) {
            selectType = TYPE_OFFLINE_RANK;
            selectType(TYPE_OFFLINE_RANK);
        } else if (id == ViewIds.option_cb_device_ip) {
            selectType = TYPE_DEVICE_IP;
            selectType(TYPE_DEVICE_IP);
        } else if (id == ViewIds.rb_month) {
            timeUnit = TIME_UNIT_EACH_MONTH;
            setupStartTime();
            setupEndTime();
        } else if (id == ViewIds.rb_day) {
            timeUnit = TIME_UNIT_EACH_DAY;
            setupStartTime();
            setupEndTime();
        } else if (id == ViewIds.rb_hour) {
            timeUnit = TIME_UNIT_EACH_HOUR;
            setupStartTime();
            setupEndTime();
        }
    }

    @Override
    public void onClick(View v) {
        // && binds tighter than ||, so back always returns to the main screen, while cancel
        // returns only when the picker is showing; cancel on the main screen reaches the last
        // branch and dismisses.
        if (v == optionIvBack || v == tvCancel && layoutPicker.isShown()) {
            showMainLayout();
        } else if (v == optionTvStartTime) {
            selectStart = true;
            optionIvBack.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.GONE);
            layoutPicker.setVisibility(View.VISIBLE);
            optionTvTitle.setText(StringResourceIds.please_select_time);
            showPicker(getStartDate());
        } else if (v == optionTvEndTime) {
            selectStart = false;
            optionIvBack.setVisibility(View.VISIBLE);
            layoutMain.setVisibility(View.GONE);
            layoutPicker.setVisibility(View.VISIBLE);
            optionTvTitle.setText(StringResourceIds.please_select_end_time);
            showPicker(getEndDate());
        } else if (v == tvConfirm) {
            // On the main screen, confirm needs a chosen type and a start date; the end date may
            // be null, and the dialog stays open after the listener is called.
            if (!layoutPicker.isShown()) {
                if (selectType == -1) {
                    Tip.notice(StringResourceIds.please_select_the_export_data_type);
                } else {
                    if (getStartDate() != null) {
                        if (onExportOptionListener != null)
                            onExportOptionListener.onOptionConfirm(selectType, getStartDate(), getEndDate(), timeUnit);
                    } else {
                        Tip.notice(StringResourceIds.please_select_a_time_or_cancel);
                    }

                }
            } else {
                // In picker mode, confirm calls the picker's getCurrentDate and returns to the
                // main screen; startDate and endDate change only through onDateTimeSet and the
                // setters.
                pickerView.getCurrentDate();
                showMainLayout();
            }
        } else if (v == tvCancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        // The dialog listens to its own dismissal so onDismiss can clear the picker cache.
        setOnDismissListener(this);
    }

    @Override
    public void onDateTimeSet(Date date) {
        if (selectStart) {
            setStartDate(date);
            setupStartTime();
        } else {
            setEndDate(date);
            setupEndTime();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the pickers are dropped; type, unit and dates persist, and the next showPicker
        // builds new pickers.
        dateTimePickerViews[0] = null;
        dateTimePickerViews[1] = null;
        dateTimePickerViews[2] = null;
        dateTimePickerViews[3] = null;
    }

    public void setEndDate(Date endDate) {
        // A null argument is ignored, so the setters cannot clear a date; show(type, null, null)
        // keeps the dates from an earlier showing.
        if (endDate != null) {
            this.endDate = endDate;
            setupEndTime();
        }
    }

    public void setOnExportOptionListener(OnExportOptionListener onExportOptionListener) {
        this.onExportOptionListener = onExportOptionListener;
    }

    public void setStartDate(Date startDate) {
        if (startDate != null) {
            this.startDate = startDate;
            setupStartTime();
        }
    }

    /**
     * The plain show() leaves type and dates unchanged; show(int, Date, Date) also applies them.
     */
    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    /**
     * selectType is assigned before the setters so their formatting already uses the new type's
     * pattern; selectType(type) then applies checks and visibility and reformats both fields.
     */
    public void show(int type, Date start, Date end) {
        show();
        selectType = type;
        setStartDate(start);
        setEndDate(end);
        selectType(type);
    }

    /**
     * start is non-null when this fires, but end may be null; unit is one of the three unit
     * strings.
     */
    public interface OnExportOptionListener {
        void onOptionConfirm(int type, Date start, Date end, String unit);
    }
}
