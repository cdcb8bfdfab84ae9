/*
 * Screen for filling in a fault ticket for one device. Tapping views opens a ticket-type popup, a
 * date picker or a time picker, and each choice is written into a text view of the binding.
 * createPresenter reads the device from the launching intent, and initView uses it for the title
 * line, so deviceBean must be set before initView runs. The dialogs and the popup are built on
 * first use and kept in fields for reuse. Saving, from the save button or any options menu item,
 * only finishes the activity.
 */
package com.ralbebex.android.main.device.ticket.add;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import com.ralbebex.android.binding.FabFormBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.dialog.OnTimeSetListener;
import com.ralbebex.common.widget.dialog.PavtTimePickerDialog;
import com.ralbebex.common.widget.dialog.SpinnerPopup;
import com.ralbebex.lampremote.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeviceTicketAddActivity extends BaseActivity<DeviceTicketAddPresenter, FabFormBinding> implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener, OnTimeSetListener {

    private DatePickerDialog datePickerDialog;
    private UnderDevicBean deviceBean;
    private PavtTimePickerDialog timePickerDialog;
    private SpinnerPopup ticketTypePopup;

    /**
     * Presets the time picker to the current hour with minute and second at zero. The dialog is
     * built once; later openings only reset its time, so each opening starts from the hour in
     * which it is opened.
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (timePickerDialog == null) {
            timePickerDialog = new PavtTimePickerDialog(this, this,
                    calendar.get(Calendar.HOUR_OF_DAY), 0, 0);
        } else {
            timePickerDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), 0, 0);
        }
        timePickerDialog.show();
    }

    /**
     * Only builds the popup from the ticket_type string array and wires its item handler; it does
     * not show it, so callers must call show afterwards, as onClick does.
     */
    private void showTicketTypePopup() {
        if (ticketTypePopup == null) {
            ticketTypePopup = new SpinnerPopup(getContext(), getResources().getStringArray(R.array.ticket_type));
            ticketTypePopup.setOnPopupSpinnerClickListener((position, item) -> {
                getBinding().statusText.setText(item);
                ticketTypePopup.dismiss();
            });
        }

    }

    private void saveAndFinish() {
        finish();
    }

    /**
     * Builds the date picker only on first use, preset to today; later openings reuse the same
     * dialog, so the preset is the date of the first opening.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTimeInMillis(System.currentTimeMillis());
            datePickerDialog = new DatePickerDialog(this,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();

        // This runs after show because AlertDialog buttons exist only once the dialog has been
        // shown. Before that, getButton returns null.
        if (Build.VERSION.SDK_INT < 21) {
            datePickerDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.confirm);
            datePickerDialog.setTitle(R.string.choose_date);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_ticket_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket_type:
                showTicketTypePopup();
                // showTicketTypePopup has just made sure the popup exists, so it can be shown here
                // against statusText.
                ticketTypePopup.show(getBinding().statusText);
                break;
            case R.id.cv_error_date:
                showDatePicker();
                break;
            case R.id.cv_error_time:
                showTimePicker();
                break;
            case R.id.fab_save:
                saveAndFinish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based and is passed to DateUtils.toMillis unchanged.
        String formatDate = DateUtils.formatDate("yyyy-MM-dd", DateUtils.toMillis(year, month, dayOfMonth));
        getBinding().subtitleText.setText(formatDate);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every menu item, whatever its id, ends in saveAndFinish.
        saveAndFinish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onTimeSet(final Date date, final int hour, final int minute, final int second) {
        getBinding().hintText.setText(DateUtils.formatTime(hour, minute, second));
    }

    @Override
    protected DeviceTicketAddPresenter createPresenter() {
        // A missing extra falls back to an empty bean, so initView can read the device name
        // without a null check.
        deviceBean = getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (null == deviceBean) {
            deviceBean = new UnderDevicBean();
        }
        return new DeviceTicketAddPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);

        setTitle(R.string.device_add_ticket);
        getBinding().titleText.setText(String.format(getResources().getString(R.string.device_name_full), deviceBean.getDeviceName_2String("")));

        getBinding().leftFrame.setOnClickListener(this);
        getBinding().rightFrame.setOnClickListener(this);
        getBinding().addButton.setOnClickListener(this);
        getBinding().statusText.setOnClickListener(this);
        // statusText starts with a fixed default ticket type until the popup replaces it.
        getBinding().statusText.setText("硬件故障");

    }
}
