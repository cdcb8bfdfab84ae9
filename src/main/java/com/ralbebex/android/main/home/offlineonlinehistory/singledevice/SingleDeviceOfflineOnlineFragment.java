/*
 * Shows one device's offline/online events for a chosen day or month, with pull-to-refresh, a date
 * picker and a menu that switches between daily and monthly queries. Every reload goes through
 * loadHistory, which records the mode and picks the matching API call and title. On a successful
 * response it replaces the adapter data and sets the toolbar subtitle. State shared across calls
 * is the device record from the arguments, the selected time and the selected menu id; refreshes
 * and date picks reuse the last mode, while menu taps and the first load set it.
 */
package com.ralbebex.android.main.home.offlineonlinehistory.singledevice;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.ralbebex.android.binding.RefreshListBinding6;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.HttpResult;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.widget.PavtDividerItemDecoration;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 单个灯具离线在线历史
 */
public class SingleDeviceOfflineOnlineFragment extends BaseFragment<BasePresenter, RefreshListBinding6> implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read from the "bean" argument in setupView; it supplies the device id for queries and the
     * device name for the subtitle.
     */
    private OfflineOnlineHistoryBean bean;
    private SingleDeviceHistoryAdapter adapter;
    private LunarDatePickerDialog datePicker;

    /**
     * Starts at the current time; a date pick replaces it and keeps the time of day at which the
     * pick was made.
     */
    private long selectedTimeMillis = System.currentTimeMillis();
    /**
     * Menu id of the last query. Only the monthly ranking id selects monthly mode; any other
     * value, including the initial 0, means daily.
     */
    private int selectedMenuId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_toolbar_rv;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static SingleDeviceOfflineOnlineFragment newInstance(Bundle bundle) {
        SingleDeviceOfflineOnlineFragment fragment = new SingleDeviceOfflineOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_single_device_online_offline_history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item except the calendar is treated as a mode choice and passed to loadHistory,
        // and true is returned for all items.
        int id = item.getItemId();
        if (id == R.id.action_calendar) {
            showDatePicker();
        } else {
            loadHistory(id);
        }
        return true;
    }

    @Override
    protected void setupView() {

        setupToolbar();

        setHasOptionsMenu(true);

        getBinding().refreshLayout.setOnRefreshListener(this);

        // Two columns in landscape, one in portrait.
        int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
        getBinding().rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        PavtDividerItemDecoration decoration = new PavtDividerItemDecoration(getContext(), 1);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_item_decoration));
        getBinding().rv.addItemDecoration(decoration);

        decoration = new PavtDividerItemDecoration(getContext(), 0);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_item_decoration_vertical));
        getBinding().rv.addItemDecoration(decoration);

        adapter = new SingleDeviceHistoryAdapter();
        getBinding().rv.setAdapter(adapter);

        // The bean must be set before loadHistory(0), which reads its device id. 0 matches no menu
        // id, so the first load is a daily query.
        bean = (OfflineOnlineHistoryBean) getArguments().get("bean");
        loadHistory(0);
    }


    @Override
    public void onRefresh() {
        loadHistory(selectedMenuId);
    }

    private void updateTitle(String title, String format) {
        getBinding().toolbar.setTitle(title);
        getBinding().toolbar.setSubtitle(String.format("%s(%s)", bean.getDeviceName(), DateUtils.formatDate(format, selectedTimeMillis)));
    }

    private void loadHistory(int selectedMenuId) {

        this.selectedMenuId = selectedMenuId;

        Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> call;
        String title;
        String format;

        // Both queries send the device id and selectedTimeMillis; the format chosen here only
        // changes how that time appears in the subtitle.
        if (selectedMenuId == R.id.action_online_offline_monthly_ranking) {
            // 按月查询
            call = ApiClient.getService().loadOfflineOnlineOneMonth(bean.getBelongDevice(), selectedTimeMillis);
            title = String.format(getString(R.string.single_device_offline_online_history), "月");
            format = "yyyy-MM";
        } else {
            // 按日查询
            call = ApiClient.getService().loadOfflineOnlineOneDay(bean.getBelongDevice(), selectedTimeMillis);
            title = String.format(getString(R.string.single_device_offline_online_history), "日");
            format = "yyyy-MM-dd";
        }

        final String titleText = title;
        final String dateFormat = format;
        // The title and subtitle change only on a successful, non-null response. After a failure
        // the toolbar keeps describing the previous data, while selectedMenuId already holds the
        // new mode. The spinner stops on both paths.
        ApiClient.enqueueHttpResult(hashCode(), call, (code, message, data) -> {
            getBinding().refreshLayout.setRefreshing(false);
            if (code == 0 && data != null) {
                adapter.setData(data);
                updateTitle(titleText, dateFormat);
            } else {
                Tip.error(message);
            }
        });
    }

    private void setupToolbar() {
        getBinding().toolbar.setTitle(String.format(getString(R.string.single_device_offline_online_history), "日"));
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBinding().toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    private void showDatePicker() {
        if (datePicker == null) {
            // The dialog is built once, so its initial date is the selected time at first open.
            // Later picks update selectedTimeMillis and rerun the current mode's query.
            datePicker = new LunarDatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                selectedTimeMillis = calendar.getTimeInMillis();
                loadHistory(selectedMenuId);
            }, new Date(selectedTimeMillis));
        }
        datePicker.show();
    }
}
