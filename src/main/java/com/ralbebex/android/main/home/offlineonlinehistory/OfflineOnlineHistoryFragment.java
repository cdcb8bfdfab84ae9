/*
 * Shows the device offline ranking as a list and lets the user switch the range, pick a date,
 * search and open one device. Range menu clicks, date picks and swipe refresh call loadRanking on
 * the presenter with selectedMenuId and selectedDate. The presenter answers through showRanking
 * and setRefreshing. showRanking sorts the list and keeps it as historyList, and search text
 * filters that stored list into the adapter. Clearing or closing the search puts the full list
 * back.
 */
package com.ralbebex.android.main.home.offlineonlinehistory;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.android.binding.SearchListBindingBase;
import com.ralbebex.android.main.home.offlineonlinehistory.singledevice.SingleDeviceOfflineOnlineActivity;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OfflineOnlineHistoryFragment
        extends BaseFragment<OfflineOnlineHistoryPresenter, SearchListBindingBase>
        implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Starts at 0, which the presenter treats as the daily ranking.
     */
    private int selectedMenuId;
    private OfflineOnlineRankingAdapter rankingAdapter;

    private LunarDatePickerDialog datePicker;
    /**
     * Defaults to now; the date picker replaces it with the chosen day at the current time of day.
     */
    private long selectedDate = System.currentTimeMillis();

    /**
     * Always filters the full historyList rather than the shown rows, so each keystroke starts
     * from the complete ranking.
     */
    private void filterDevices(String queryString) {
        if (TextUtils.isEmpty(queryString)) {
            return;
        }

        if (historyList == null) {
            return;
        }

        List<OfflineOnlineHistoryBean> temp = new ArrayList<>();
        // Whitespace runs collapse to one space, so " led  a" becomes " LED A", which splits to
        // "", "LED" and "A"; the empty key matches any name.
        queryString = queryString.toUpperCase().replaceAll("\\s+", " ");
        String[] keys = queryString.split(" ");
        // A query of only spaces splits to no keys, and the rows already shown stay as they are.
        if (keys.length == 0) {
            return;
        }

        for (OfflineOnlineHistoryBean device : historyList) {
            boolean condition = true;
            for (String key : keys) {
                if (!device.getDeviceName().toUpperCase().contains(key)) {
                    condition = false;
                    break;
                }
            }

            if (condition) {
                temp.add(device);
            }
        }

        rankingAdapter.setData(temp);
    }

    public static OfflineOnlineHistoryFragment newInstance() {
        OfflineOnlineHistoryFragment fragment = new OfflineOnlineHistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Last ranking from showRanking; null before the first response, so searching then changes
     * nothing.
     */
    private List<OfflineOnlineHistoryBean> historyList;

    private void restoreAllData() {
        rankingAdapter.setData(historyList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_online_history;
    }

    @Override
    protected OfflineOnlineHistoryPresenter createPresenter() {
        return new OfflineOnlineHistoryPresenter();
    }


    private void setupSearchView() {
        // If the toolbar menu does not hold the search item yet, the search view is simply not
        // tied to it.
        MenuItem item = getBinding().toolbar.getMenu().findItem(R.id.action_search);
        if (item != null) {
            getBinding().searchView.setMenuItem(item);
        }

        getBinding().searchView.setVoiceSearch(false);
        getBinding().searchView.setCursorDrawable(R.drawable.color_cursor_white);
        getBinding().searchView.setEllipsize(true);

        getBinding().searchView.setHint(getString(R.string.please_input_search_keywords_using_space_to_search_multiple_words));
        getBinding().searchView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteGray));

        getBinding().searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true consumes the submit, so the search view takes no further action
                // of its own.
                if (TextUtils.isEmpty(s)) {
                    // 如果关键字为空，则直接关闭搜索
                    getBinding().searchView.closeSearch();
                }

                AppUtils.hideKeyboard(getBinding().searchView);

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    // 恢复数据
                    restoreAllData();
                    return true;
                }

                filterDevices(s);
                return true;
            }
        });

        getBinding().searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
                restoreAllData();
            }
        });
    }

    /**
     * The host must be an AppCompatActivity for these casts to succeed.
     */
    private void setupToolbar() {
        getBinding().toolbar.setTitle(R.string.device_offline_online_ranking_list);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getBinding().toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBinding().toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_online_offline_ranking, menu);
    }

    private void showDatePicker() {
        // The dialog is built once and reused, so the initial date passed here only applies on the
        // first opening.
        if (datePicker == null) {
            datePicker = new LunarDatePickerDialog(
                    getContext(),
                    (view, year, month, dayOfMonth) -> {
                        Calendar calendar = Calendar.getInstance();
                        // Month is zero-based as Calendar expects, and other time fields keep the
                        // current clock values.
                        calendar.set(year, month, dayOfMonth);
                        selectedDate = calendar.getTimeInMillis();
                        onRefresh();
                    },
                    new Date(selectedDate)

            );
        }

        datePicker.show();
    }

    @Override
    protected void setupView() {
        setupToolbar();
        setHasOptionsMenu(true);

        setupSearchView();

        getBinding().refreshLayout.setOnRefreshListener(this);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter must exist before loadRanking, because the response callback hands its list
        // to this adapter.
        rankingAdapter = new OfflineOnlineRankingAdapter();
        rankingAdapter.setOnItemClickListener(this);
        getBinding().recyclerView.setAdapter(rankingAdapter);

        getPresenter().loadRanking(0, selectedDate);
    }

    public void showRanking(ArrayList<OfflineOnlineHistoryBean> list, String tip) {
        // Sorts descending by offline count in place, so counts 3, 7 and 5 show as 7, 5 and 3;
        // this same sorted list becomes historyList.
        Collections.sort(list, (bean, t1) -> t1.getOfflineTimes().compareTo(bean.getOfflineTimes()));

        rankingAdapter.setData(list);
        historyList = list;
        getBinding().toolbar.setSubtitle(tip);
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // Reads from the adapter, not historyList, so the position matches the filtered rows
        // currently shown.
        OfflineOnlineHistoryBean bean = rankingAdapter.getData().get(position);
        SingleDeviceOfflineOnlineActivity.launch(getContext(), bean);
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int childViewId, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stored only for the ranking range items, so calendar and search keep the chosen range.
        // Ids the presenter does not list fall back to daily on refresh.
        switch (item.getItemId()) {
            case R.id.action_calendar:
                showDatePicker();
                break;

            case R.id.action_search:
                getBinding().searchView.showSearch(true);
                break;

            default:
                selectedMenuId = item.getItemId();
                getPresenter().loadRanking(selectedMenuId, selectedDate);
                break;
        }

        // Every item is reported as handled, including ids that only change the range.
        return true;
    }

    @Override
    public void onRefresh() {
        // The request goes out first; closing the search then restores the previous full list
        // until the new response replaces it.
        getPresenter().loadRanking(selectedMenuId, selectedDate);
        getBinding().searchView.closeSearch();
    }

    /**
     * Called by the presenter once a request finishes to stop the swipe spinner.
     */
    public void setRefreshing(boolean refreshing) {
        getBinding().refreshLayout.setRefreshing(refreshing);
    }
}
