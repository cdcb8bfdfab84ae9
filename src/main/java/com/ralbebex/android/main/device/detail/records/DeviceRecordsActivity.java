/*
 * Shows one device's offline command records in a pull-to-refresh, fast-scroll list and lets the
 * user narrow them to a single month. The activity acts as the view of DeviceRecordsPresenter.
 * Refresh and load-more set the presenter's page number and call loadRecords, and the presenter
 * answers through showRecords or showError. The device travels as a Parcelable extra that start
 * writes and createPresenter reads back. Picking a month in the filter dialog passes it to the
 * presenter and appends it to the toolbar subtitle, and clearing it restores the plain subtitle.
 */
package com.ralbebex.android.main.device.detail.records;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ralbebex.android.binding.DeviceRecordBaseBinding;
import com.ralbebex.common.adapter.OnLoadMoreListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.DeviceCommandRecordBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.DateTimerPickerDialog;
import com.ralbebex.common.widget.picker.DateTimePickerView;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Date;

public class DeviceRecordsActivity extends BaseActivity<DeviceRecordsPresenter, DeviceRecordBaseBinding>
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, DateTimePickerView.OnDateTimeSetListener {
    private DeviceRecordAdapter recordAdapter;
    private DateTimerPickerDialog filterDialog;
    private void initRecordList() {
        recordAdapter = new DeviceRecordAdapter(getContext());
        recordAdapter.setEmptyText(getString(R.string.no_device_work_record));
        // Load-more calls onLoadMore. The page size comes from the presenter, which holds
        // Integer.MAX_VALUE.
        recordAdapter.setLoadMoreEnable(true);
        recordAdapter.setOnLoadMoreListener(this);
        recordAdapter.setPageSize(getPresenter().getPageSize());

        // These settings style the date bubble, whose text comes from the adapter's
        // getSectionName.
        getBinding().recyclerView.setPopupBgColor(ContextCompat.getColor(getContext(), R.color.theme_color_primary));
        getBinding().recyclerView.setPopupTextColor(Color.WHITE);
        getBinding().recyclerView.setPopupTextSize(ScreenUtils.dpToPx(getContext(), 21.0F));
        getBinding().recyclerView.setThumbInactiveColor(ContextCompat.getColor(getContext(), R.color.theme_color_primary_trans));
        getBinding().recyclerView.setTrackColor(ContextCompat.getColor(getContext(), R.color.grayAlpha77));

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(recordAdapter);

    }

    private void initSwipeRefresh() {
        getBinding().refreshLayout.setOnRefreshListener(this);
        // The spinner stays on until showRecords or showError turns it off.
        getBinding().refreshLayout.setRefreshing(true);
    }

    public static void start(Context c, UnderDevicBean deviceBean) {
        Intent intent = new Intent(c, DeviceRecordsActivity.class);
        // This key must match the one read in createPresenter.
        intent.putExtra("deviceBean", deviceBean);
        c.startActivity(intent);
    }

    private void initFilterDialog() {
        // Built once and reused, so later opens keep the same listener, title and reset button.
        if(filterDialog == null){
            filterDialog = new DateTimerPickerDialog(getContext());
            filterDialog.setOption(true, true, false, false, false, false);
            filterDialog.setOnDateTimeSetListener(this);
            filterDialog.setTitle(getString(R.string.record_filter));
            filterDialog.setResetVisibility(true);
        }
    }

    private void initListeners() {
        getBinding().fab.setOnClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // The presenter still fetches the complete list. A page number above 1 only stops the
        // presenter from clearing its lists and makes showRecords append instead of replace.
        getPresenter().setPageNum(getPresenter().getPageNum() + 1);
        getPresenter().loadRecords();
    }

    // 展示命令记录
    public void showRecords(ArrayList<DeviceCommandRecordBean> records) {
        // Page 1 replaces the adapter data and highlights the first record that has not run yet;
        // later pages append. A scroll position of -1 means no record is pending, so no scroll
        // happens.
        if (getPresenter().getPageNum() == 1) {
            recordAdapter.setSelectedPosition(getPresenter().getScrollPosition());
            recordAdapter.setData(records);
        } else {
            recordAdapter.appendData(records);
        }
        if (getPresenter().getScrollPosition() != -1) {
            getBinding().recyclerView.scrollToPosition(getPresenter().getScrollPosition());
        }
        getBinding().refreshLayout.setRefreshing(false);
    }

    public void showError(String msg) {
        Tip.error(msg);
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_record;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.record_fab_filter){
            initFilterDialog();
            // Presets the dialog to the active filter so reopening it shows the current month.
            if(getPresenter().getFilterDate() != null) {
                filterDialog.update(getPresenter().getFilterDate());
            }
            filterDialog.show();
        }
    }


    @Override
    public void onDateTimeSet(Date date) {
        getPresenter().setFilterDate(date);

        // A null date clears the filter. By now setFilterDate has already queued the full list for
        // display.
        if(date == null) {
            getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
        }else{
            // The subtitle shows only year and month, matching the presenter's filter, which
            // ignores the day.
            getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String("") + " —— " + DateUtils.formatDate("yyyy年MM月", date.getTime()));
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the presenter clear its lists and makes showRecords replace the adapter
        // data.
        getPresenter().setPageNum(1);
        getPresenter().loadRecords();
    }

    @Override
    protected DeviceRecordsPresenter createPresenter() {
        // Reads the extra written by start; the presenter keeps whatever this returns.
        UnderDevicBean device = getIntent().getParcelableExtra("deviceBean");
        return new DeviceRecordsPresenter(device);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);
        setTitle(getString(R.string.offline_work_command_list));
        // Uses getPresenter(), so the presenter must already exist when initView runs.
        getToolbar().setSubtitle(getPresenter().getDevice().getDeviceName_2String(""));
        initSwipeRefresh();
        initRecordList();
        initListeners();
    }

}
