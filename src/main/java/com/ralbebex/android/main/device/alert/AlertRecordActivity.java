/*
 * Shows a device's alert records in a list, with a filter drawer at the right edge where the user
 * picks an alert type and a begin and end time. Taps on the type views, the time fields and the
 * reset and confirm buttons all go to onClick. It updates the toolbar subtitle, the adapter's
 * fallback event name and the presenter's filter, then asks the presenter to reload. The drawer
 * has two panes swapped with a transition: a main pane and a time pane holding a date picker and a
 * time picker. Both pickers write into beginCalendar or endCalendar, as settingBeginTime selects,
 * and notifyRecordsChanged redraws the list and the summary title from the presenter's records and
 * times.
 */
package com.ralbebex.android.main.device.alert;

import android.support.transition.TransitionManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.android.binding.MainDrawerBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.picker.DateTimePickerView;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 报警记录
 */
@Deprecated
public class AlertRecordActivity extends BaseActivity<AlertRecordPresenter, MainDrawerBinding>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filter drawer views; the reset and confirm buttons act differently depending on which drawer
     * pane is showing.
     */
    private TextView beginTimeView;
    private TextView endTimeView;
    private TextView resetView;
    private TextView confirmView;
    /**
     * Type filter views in a fixed order: 0 all, 1 offline, 2 current, 3 door, 4 tripped. Both
     * selectAlertType and the indexes passed to it in onClick rely on this order.
     */
    private final ArrayList<TextView> alertTypeViews = new ArrayList<>();

    private FrameLayout container;
    private AppCompatImageView filterBackView;
    private LinearLayout filterMainLayout;
    private LinearLayout filterTimeLayout;
    private TextView filterTimeTitle;

    private AlertRecordAdapter recordAdapter;

    private DateTimePickerView datePicker;
    private DateTimePickerView timePicker;
    /**
     * Both start at the moment initFilterViews runs. Each picker listener overwrites only the
     * fields it owns, so a date pick and a time pick combine into one instant. Milliseconds are
     * never set and keep their creation value.
     */
    private Calendar beginCalendar;
    private Calendar endCalendar;
    /**
     * Scratch calendar, used only to split a picked Date into fields.
     */
    private Calendar pickedCalendar;

    /**
     * Shown in the toolbar subtitle and in the summary title; set back to the "all" string
     * whenever the type filter is reset.
     */
    private String alertTypeName;
    /**
     * True while the time pane edits the begin time and false for the end time; set by the begin
     * and end taps before the pane opens.
     */
    private boolean settingBeginTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_message;
    }

    @Override
    protected AlertRecordPresenter createPresenter() {
        UnderDevicBean device = getIntent().getParcelableExtra("device");
        if (device == null) {
            finish();
        }
        return new AlertRecordPresenter(device);
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.alert_record));

        // The filter starts at "all", matching index 0 being the selected view in
        // initAlertTypeViews.
        alertTypeName = getString(R.string.all);
        getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

        initTimeViews();
        initAlertTypeViews();
        initRecordList();

        // Runs after initTimeViews has found the views it binds; initFilterViews then creates the
        // calendars and pickers that onClick uses later.
        bindClickListeners();
        initFilterViews();
    }

    private void initTimeViews() {
        beginTimeView = findViewById(R.id.tv_begin_time);
        endTimeView = findViewById(R.id.tv_end_time);
        resetView = findViewById(R.id.tv_reset);
        confirmView = findViewById(R.id.tv_confirm);
    }

    private void initAlertTypeViews() {
        alertTypeViews.add((TextView) findViewById(R.id.tv_alert_all));
        alertTypeViews.add((TextView) findViewById(R.id.tv_device_offline));
        alertTypeViews.add((TextView) findViewById(R.id.tv_current_abnormal));
        alertTypeViews.add((TextView) findViewById(R.id.tv_door_status));
        alertTypeViews.add((TextView) findViewById(R.id.tv_channel_tripped));

        for (TextView view : alertTypeViews) {
            view.setSelected(false);
            view.setOnClickListener(this);
        }
        alertTypeViews.get(0).setSelected(true);
    }

    private void initFilterViews() {
        container = findViewById(R.id.alert_fl_container);
        filterBackView = findViewById(R.id.alert_iv_filter_back);
        filterTimeTitle = findViewById(R.id.alert_tv_filter_time_title);
        filterMainLayout = findViewById(R.id.alert_layout_filter_main);
        filterTimeLayout = findViewById(R.id.alert_layout_filter_time);
        filterBackView.setOnClickListener(this);

        FrameLayout datePickerContainer = findViewById(R.id.alert_fl_date_container);
        FrameLayout timePickerContainer = findViewById(R.id.alert_fl_time_container);

        beginCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        pickedCalendar = Calendar.getInstance();

        datePicker = new DateTimePickerView(getContext(), datePickerContainer, true, true, true, false, false, false);
        timePicker = new DateTimePickerView(getContext(), timePickerContainer, false, false, false, true, true, true);

        // The date listener copies only year, month and day, and the time listener only hour,
        // minute and second, so together they set one full timestamp on the calendar being edited.
        datePicker.setOnDateTimeSetListener(new DateTimePickerView.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(Date date) {
                pickedCalendar.setTime(date);
                if (settingBeginTime) {
                    beginCalendar.set(Calendar.YEAR, pickedCalendar.get(Calendar.YEAR));
                    beginCalendar.set(Calendar.MONTH, pickedCalendar.get(Calendar.MONTH));
                    beginCalendar.set(Calendar.DAY_OF_MONTH, pickedCalendar.get(Calendar.DAY_OF_MONTH));
                } else {
                    endCalendar.set(Calendar.YEAR, pickedCalendar.get(Calendar.YEAR));
                    endCalendar.set(Calendar.MONTH, pickedCalendar.get(Calendar.MONTH));
                    endCalendar.set(Calendar.DAY_OF_MONTH, pickedCalendar.get(Calendar.DAY_OF_MONTH));
                }
            }
        });

        timePicker.setOnDateTimeSetListener(new DateTimePickerView.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(Date date) {
                pickedCalendar.setTime(date);
                if (settingBeginTime) {
                    beginCalendar.set(Calendar.HOUR_OF_DAY, pickedCalendar.get(Calendar.HOUR_OF_DAY));
                    beginCalendar.set(Calendar.MINUTE, pickedCalendar.get(Calendar.MINUTE));
                    beginCalendar.set(Calendar.SECOND, pickedCalendar.get(Calendar.SECOND));
                } else {
                    endCalendar.set(Calendar.HOUR_OF_DAY, pickedCalendar.get(Calendar.HOUR_OF_DAY));
                    endCalendar.set(Calendar.MINUTE, pickedCalendar.get(Calendar.MINUTE));
                    endCalendar.set(Calendar.SECOND, pickedCalendar.get(Calendar.SECOND));
                }
            }
        });
    }

    private void bindClickListeners() {
        getBinding().refreshLayout.setOnRefreshListener(this);

        getBinding().fab.setOnClickListener(this);
        beginTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void initRecordList() {
        recordAdapter = new AlertRecordAdapter(getPresenter().getRecords());
        // Two staggered columns in landscape and one otherwise.
        int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;

        getBinding().recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        getBinding().recyclerView.setAdapter(recordAdapter);
    }

    protected void showStartTime(long time) {
        beginTimeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", time));
    }

    protected void showEndTime(long time) {
        endTimeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", time));
    }

    public void showMessage(String error) {
        Tip.error(error);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_record_fab:
                getBinding().recyclerView.scrollToPosition(0);
                break;
            // Each type branch updates the subtitle, moves the selection mark and hands the
            // presenter the type key, which is null for all.
            case R.id.tv_alert_all:
                alertTypeName = getString(R.string.all);
                getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

                selectAlertType(0);
                getPresenter().setTimeRange(null);
                break;
            case R.id.tv_device_offline:
                alertTypeName = getString(R.string.device_offline);
                getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

                selectAlertType(1);
                getPresenter().setTimeRange("LoginLogoutAlert");
                break;
            case R.id.tv_current_abnormal:
                alertTypeName = getString(R.string.current_abnormal);
                getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

                selectAlertType(2);
                getPresenter().setTimeRange("VoltageCurrentAlert");

                // Rows whose record has no event name show this label.
                recordAdapter.setDefaultEventName(getString(R.string.alert_current_abnormal));
                break;
            case R.id.tv_door_status:
                alertTypeName = getString(R.string.door_open_abnormal);
                getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

                selectAlertType(3);
                getPresenter().setTimeRange("DoorStatusAlert");

                recordAdapter.setDefaultEventName(getString(R.string.door_open_abnormal));
                break;
            case R.id.tv_channel_tripped:
                alertTypeName = getString(R.string.channel_tripped);
                getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);

                selectAlertType(4);
                getPresenter().setTimeRange("CircuitTrippingAlert");

                recordAdapter.setDefaultEventName(getString(R.string.channel_tripped));
                break;
            // Opens the time pane for the begin time. A stored start that is non-zero is loaded
            // into both pickers; at zero, the pickers keep what they last showed.
            case R.id.tv_begin_time:
                settingBeginTime = true;
                filterTimeTitle.setText(R.string.please_set_begin_time);
                showFilterTime();

                if (getPresenter().getStartTime() != 0) {
                    Date date = new Date(getPresenter().getStartTime());
                    datePicker.updateTime(date);
                    timePicker.updateTime(date);
                }
                break;
            case R.id.tv_end_time:
                settingBeginTime = false;
                filterTimeTitle.setText(R.string.please_set_end_time);
                showFilterTime();

                if (getPresenter().getEndTime() != 0) {
                    Date date = new Date(getPresenter().getEndTime());
                    datePicker.updateTime(date);
                    timePicker.updateTime(date);
                }
                break;
            // In the time pane, reset only moves both pickers to now. In the main pane it sets the
            // type back to all, closes the drawer, calls resetToLastWeek and reloads with
            // refresh(true).
            case R.id.tv_reset:
                if (filterTimeLayout.isShown()) {
                    Date date = new Date();
                    datePicker.updateTime(date);
                    timePicker.updateTime(date);
                } else {
                    alertTypeName = getString(R.string.all);
                    getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " -- " + alertTypeName);
                    getBinding().drawerLayout.closeDrawer(Gravity.END);
                    selectAlertType(0);

                    getPresenter().resetToLastWeek();
                    getPresenter().refresh(true);
                }
                break;
            case R.id.tv_confirm:
                // In the time pane, confirm stores the edited calendar as the start or end, then
                // checks it before going back to the main pane; it neither closes the drawer nor
                // reloads.
                if (filterTimeLayout.isShown()) {
                    datePicker.getCurrentDate();
                    timePicker.getCurrentDate();

                    if (settingBeginTime) {
                        getPresenter().setStartTime(beginCalendar.getTimeInMillis());
                    } else {
                        getPresenter().setEndTime(endCalendar.getTimeInMillis());
                    }

                    // A zero start counts as unset and skips the order check.
                    if (getPresenter().getStartTime() != 0 && getPresenter().getStartTime() > getPresenter().getEndTime()) {
                        Tip.notice(R.string.end_time_cannot_ahead_of_begin_time);
                    } else {
                        // range limited to about six months, in seconds
                        if ((getPresenter().getEndTime() - getPresenter().getStartTime()) / 1000 > 6 * 30 * 24 * 60 * 60) {
                            // The limit is 6*30*24*60*60 = 15,552,000 seconds, which is exactly
                            // 180 days. A span of 181 days gives 15,638,400 and is refused; 180
                            // days passes.
                            Tip.notice(R.string.please_make_sure_date_range);
                        } else {
                            showFilterMain();
                        }
                    }
                    break;
                }

                // The same order check guards the main-pane confirm. Only a valid range closes the
                // drawer and reloads with refresh(false).
                if (getPresenter().getStartTime() != 0 && getPresenter().getStartTime() > getPresenter().getEndTime()) {
                    Tip.notice(R.string.end_time_cannot_ahead_of_begin_time);
                    break;
                }

                getBinding().drawerLayout.closeDrawer(Gravity.END);
                getPresenter().refresh(false);
                break;
            case R.id.alert_iv_filter_back:
                showFilterMain();
                break;
        }
    }

    private void showFilterMain() {
        // beginDelayedTransition must come before the visibility changes so that it can animate
        // them.
        TransitionManager.beginDelayedTransition(container);

        filterMainLayout.setVisibility(View.VISIBLE);
        filterTimeLayout.setVisibility(View.GONE);
    }

    private void showFilterTime() {
        TransitionManager.beginDelayedTransition(container);

        filterMainLayout.setVisibility(View.GONE);
        filterTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Marks only the view at position as selected; position must follow the order of
     * alertTypeViews.
     */
    private void selectAlertType(int position) {
        for (int i = 0; i < alertTypeViews.size(); i++)
            alertTypeViews.get(i).setSelected(position == i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alert_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_record_filter) {
            // The filter menu item opens the drawer at the end edge, or closes it if it is open.
            if (getBinding().drawerLayout.isDrawerOpen(Gravity.END)) {
                getBinding().drawerLayout.closeDrawer(Gravity.END);
            } else {
                getBinding().drawerLayout.openDrawer(Gravity.END);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the same argument as the main-pane confirm.
        getPresenter().refresh(false);
    }

    public void refreshTitle() {
        // Stops the pull-to-refresh spinner and the loading indicator.
        getBinding().refreshLayout.setRefreshing(false);
        hideLoading();
    }

    public void notifyRecordsChanged() {
        // The jump-to-top button is both hidden and disabled when there are no records.
        if (getPresenter().getRecords().isEmpty()) {
            getBinding().fab.setVisibility(View.GONE);
        } else {
            getBinding().fab.setVisibility(View.VISIBLE);
        }
        getBinding().fab.setEnabled(getPresenter().getRecords().size() > 0);

        // The summary title joins the formatted start and end times, the current type name and the
        // record count.
        String timeRange = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", getPresenter().getStartTime())
                + " ~ " + DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", getPresenter().getEndTime());
        getBinding().titleView.setText(timeRange + "，" + alertTypeName + "记录共" + getPresenter().getRecords().size() + "条");

        // A full redraw also switches between the empty placeholder row and the real rows.
        recordAdapter.notifyDataSetChanged();
    }
}
