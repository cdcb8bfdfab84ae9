/*
 * Shows the user's devices in a list or grid, with search, status and mode filters,
 * pull-to-refresh and an add-device button. setupView wires all views and posts the first
 * loadDevices call to the presenter, which reports back through showDevices, showError and
 * refreshItem. Status filter changes go to the presenter and trigger a reload, while mode
 * filtering is done here by splitting the presenter's device list into manual and auto groups.
 * EventBus messages arrive on the main thread and either replay a filter click, reload, or update
 * single devices. A reload that arrives while the fragment is hidden is held in pendingRefresh
 * until onHiddenChanged shows it again.
 */
package com.ralbebex.android.main;

import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import c.h.a.a.a_2;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.android.binding.DeviceListBindingBase;
import com.ralbebex.android.main.baidumap.AMap3DActivity;
import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.android.main.qrcode.QRCodeScanActivity;
import com.ralbebex.android.main.qrcode.manualinput.CheckDeviceSerialActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.WorkStatusExplainDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceListFragment extends BaseFragment<ProjectDevicePresenter, DeviceListBindingBase> implements SwipeRefreshLayout.OnRefreshListener, ProjectListView,
        View.OnClickListener, View.OnLongClickListener, MaterialSearchView.OnQueryTextListener, View.OnTouchListener,
        DeviceListAdapter.OnDeviceClickListener
{

    /**
     * Both lists are cleared and rebuilt on every filterByMode call. A device with a common or
     * project command goes to manualDevices, and any other device goes to autoDevices. showDevices
     * is given these list objects directly.
     */
    private ArrayList<UnderDevicBean> manualDevices = new ArrayList<>();
    private ArrayList<UnderDevicBean> autoDevices = new ArrayList<>();

    private DeviceListAdapter adapter;
    private MaterialSearchView searchView;

    /**
     * Kept so the grid/list toggle in the toolbar can change the span count after setup.
     */
    private GridLayoutManager layoutManager;

    /**
     * Built in initSpinners. onClick calls a(anchor, 0, 0) on each when its header row is tapped,
     * and dismissSpinner calls a() after clearing the row selections.
     */
    private a_2 statusPopup;
    private a_2 modePopup;
    /**
     * Kept as fields so their rows can be looked up by id later in dismissSpinner,
     * resetModeSpinner and onEvent.
     */
    private View statusSpinnerView;
    private View modeSpinnerView;

    /**
     * Set by onEvent when a reload message arrives while the fragment is hidden, and cleared by
     * onHiddenChanged, which then runs the deferred loadDevices.
     */
    private boolean pendingRefresh = false;
    /**
     * Created lazily by ensureStatusDialog and then reused for every command click.
     */
    private WorkStatusExplainDialog statusDialog;

    public static DeviceListFragment newInstance() {
        Bundle args = new Bundle();

        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected ProjectDevicePresenter createPresenter() {
        return new ProjectDevicePresenter();
    }

    @Override
    protected void setupView() {
        setHasOptionsMenu(true);
        setupSearch();
        setupRecyclerView();
        initSpinners();
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().recyclerView.setOnTouchListener(this);
        getBinding().deviceFab.setOnClickListener(this);
        getBinding().deviceFab.setOnLongClickListener(this);

        // The refresh spinner is turned on before the load starts. Posting to the recycler view
        // runs loadDevices only after setupView has returned, so every listener and the adapter
        // are in place before any result arrives.
        setRefreshing(true);
        getBinding().recyclerView.post(() -> getPresenter().loadDevices());
    }

    private void setupSearch() {
        // searchView must be assigned before setupToolbar runs, because setupToolbar links the
        // search menu item only when searchView is non-null.
        searchView = getBinding().searchView;
        setupToolbar();
        setupDrawerToggle();
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.color_cursor_blue);
        searchView.setEllipsize(true);
        searchView.setHint(getString(R.string.please_input_search_keywords_using_space_to_search_multiple_words));
        searchView.setOnQueryTextListener(this);

        // The mask is visible only while search is open. Closing search runs an empty query, so
        // the full list comes back.
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener()
        {
            @Override
            public void onSearchViewShown() {
                getBinding().searchMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                getBinding().searchMask.setVisibility(View.GONE);

                getPresenter().search("");
            }
        });

        // A touch on the mask closes an open search, clears the query and consumes the touch. When
        // search is closed, the touch passes through.
        getBinding().searchMask.setOnTouchListener((v, event) -> {
            if (searchView != null && searchView.isSearchOpen())
            {
                searchView.closeSearch();
                getPresenter().search("");
                return true;
            }
            return false;
        });
    }

    /** 初始化spinner */
    private void initSpinners() {
        // Every row uses this fragment as its click listener, so onClick dispatches on the row id.
        // The "all" row starts selected.
        statusSpinnerView = View.inflate(getContext(), R.layout.item_device_status_spinner, null);
        LinearLayout allDevices = statusSpinnerView.findViewById(R.id.ll_all_device);
        LinearLayout onLine = statusSpinnerView.findViewById(R.id.ll_online_device);
        LinearLayout offLine = statusSpinnerView.findViewById(R.id.ll_offline_device);
        getBinding().llSpinnerStatus.setOnClickListener(this);
        allDevices.setOnClickListener(this);
        onLine.setOnClickListener(this);
        offLine.setOnClickListener(this);
        allDevices.setSelected(true);

        // The lambda passed to the builder rotates the arrow from -180 back to 0 over 250 ms,
        // which undoes the rotation onClick applies to the header arrow.
        a_2.c_2 builder = new a_2.c_2(getContext());
        builder.a(statusSpinnerView);
        builder.a(false);
        builder.a(() -> AnimUtils.rotateView(getBinding().ivStatusArrow, -180f, 0f, 250));
        statusPopup = builder.a();

        // Mode rows are set up the same way as status rows, but a tap on one only filters the list
        // already loaded, with no reload.
        modeSpinnerView = View.inflate(getContext(), R.layout.item_device_mode_spinner, null);
        LinearLayout all = modeSpinnerView.findViewById(R.id.ll_all_mode);
        LinearLayout manual = modeSpinnerView.findViewById(R.id.ll_manual_mode);
        LinearLayout auto = modeSpinnerView.findViewById(R.id.ll_auto_mode);
        getBinding().llSpinnerMode.setOnClickListener(this);
        all.setOnClickListener(this);
        manual.setOnClickListener(this);
        auto.setOnClickListener(this);
        all.setSelected(true);

        a_2.c_2 builder2 = new a_2.c_2(getContext());
        builder2.a(modeSpinnerView);
        builder2.a(false);
        builder2.a(() -> AnimUtils.rotateView(getBinding().ivModeArrow, -180f, 0f, 250));
        modePopup = builder2.a();
    }

    private void setupToolbar() {
        getBinding().toolbar.inflateMenu(R.menu.menu_device_grid);
        MenuItem item = getBinding().toolbar.getMenu().findItem(R.id.action_search);
        if (searchView != null) searchView.setMenuItem(item);
        getBinding().toolbar.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId())
            {
            // Mode 10 switches to grid (11) with a span from computeSpanCount, and the icon
            // changes to offer the list view. Any other mode switches to list (10) with 1 column
            // in portrait or 2 in landscape, as in setupRecyclerView.
            case R.id.action_device_grid:
                // view mode 10: single column list, 11: multi column grid
                if (adapter.getViewMode() == 10)
                {
                    menuItem.setIcon(R.drawable.ic_list);
                    layoutManager.setSpanCount(computeSpanCount());
                    adapter.setViewMode(11);
                }
                else
                {
                    menuItem.setIcon(R.drawable.ic_grid);
                    int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
                    layoutManager.setSpanCount(spanCount);
                    adapter.setViewMode(10);
                }
                break;
            case R.id.action_device_amap:
                AMap3DActivity.start(getContext(), 2);
                break;
            default:
                break;
            }
            // Every menu item, including an unknown id, is reported as handled.
            return true;
        });
        getBinding().toolbar.setTitle(getString(R.string.device_list));
    }

    /**
     * Returns the presenter's loading flag and shows a wait notice when it is true, so a caller
     * only needs to return early.
     */
    private boolean isLoading() {
        boolean loading = getPresenter().isLoadingData();
        if (loading)
        {
            Tip.notice(R.string.loading_data_please_wait);
        }
        return loading;
    }

    /**
     * Puts the mode label and row selection back on "all", then calls filterByMode with the "all"
     * row. That sets mode filter 0 and shows the presenter's full list. Called after every status
     * change and on pull-to-refresh.
     */
    private void resetModeSpinner() {
        getBinding().tvMode.setText(getString(R.string.all_mode));
        modeSpinnerView.findViewById(R.id.ll_all_mode).setSelected(true);
        modeSpinnerView.findViewById(R.id.ll_manual_mode).setSelected(false);
        modeSpinnerView.findViewById(R.id.ll_auto_mode).setSelected(false);
        filterByMode(modeSpinnerView.findViewById(R.id.ll_all_mode));
    }

    private void setupRecyclerView() {
        getBinding().recyclerView.setThumbColor(ContextCompat.getColor(getContext(), R.color.theme_color_primary));
        getBinding().recyclerView.setThumbInactiveColor(ContextCompat.getColor(getContext(), R.color.theme_color_primary_trans));
        getBinding().recyclerView.setTrackColor(ContextCompat.getColor(getContext(), R.color.grayAlpha77));
        // The first layout is the list view: 2 columns in landscape, 1 in portrait.
        int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        getBinding().recyclerView.setLayoutManager(layoutManager);

        // The adapter reports row and command taps back to onItemClick and onCommandClick.
        adapter = new DeviceListAdapter(getContext());
        adapter.setOnDeviceClickListener(this);
        adapter.setEmptyText(getString(R.string.empty_devices));
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * Highlights the add button for the first-time guide. Because it is not cancelable, the user
     * must tap the target to leave it. onHiddenChanged starts it only once.
     */
    private void showGuide() {
        TapTargetView.showFor(
                getActivity(),
                TapTarget
                        .forView(getBinding().deviceFab, getString(R.string.guide_add_new_device), getString(R.string.guide_add_new_device_desc))
                        .outerCircleColor(R.color.stepview_uncompleted_color)
                        .outerCircleAlpha(1.f)
                        .titleTextSize(30)
                        .textColor(R.color.textWhite)
                        .descriptionTextSize(15)
                        .descriptionTextAlpha(.8f)
                        .textColor(R.color.textWhite)
                        .targetRadius(45)
                        .transparentTarget(true)
                        .cancelable(false)
        );
    }

    /**
     * which is 0 for the status rows and 1 for the mode rows, and any other value does nothing.
     * All three rows are cleared, and the caller then selects the tapped row.
     */
    private void dismissSpinner(int which) {
        switch (which)
        {
        case 0:
            statusSpinnerView.findViewById(R.id.ll_all_device).setSelected(false);
            statusSpinnerView.findViewById(R.id.ll_online_device).setSelected(false);
            statusSpinnerView.findViewById(R.id.ll_offline_device).setSelected(false);
            statusPopup.a();
            break;
        case 1:
            modeSpinnerView.findViewById(R.id.ll_all_mode).setSelected(false);
            modeSpinnerView.findViewById(R.id.ll_manual_mode).setSelected(false);
            modeSpinnerView.findViewById(R.id.ll_auto_mode).setSelected(false);
            modePopup.a();
            break;
        }
    }

    private void updateEmptyText(String emptyText) {
        adapter.setEmptyText(emptyText);
    }

    /** 关闭搜索框 */
    private void collapseSearch() {
        // The delayed transition must start before closeSearch, so the layout change in
        // contentLayout is animated.
        TransitionManager.beginDelayedTransition(getBinding().contentLayout);
        searchView.closeSearch();
    }

    /**
     * 创建狀態說明对话框
     */
    private void ensureStatusDialog() {
        // One dialog is created on first use and kept for later calls.
        if (statusDialog == null)
        {
            statusDialog = new WorkStatusExplainDialog(getContext());
        }
    }

    /**
     * Fits as many 190 dp columns as the screen side allows. Landscape uses the longer side and
     * portrait the shorter, so a size reported in either orientation gives the same result.
     * Example: if the item is 570 px, a 1080 px portrait width gives 1 column and a 1920 px
     * landscape width gives 3. The result is at least 1, because GridLayoutManager rejects a span
     * count below 1.
     */
    private int computeSpanCount() {
        int itemWidth = ScreenUtils.dpToPx(getContext(), 190);
        int screenW = ScreenUtils.getScreenWidth(getContext());
        int screenH = ScreenUtils.getScreenHeight(getContext());
        if (AppUtils.isLandscape(getContext()))
        {
            screenW = Math.max(screenW, screenH);
        }
        else
        {
            screenW = Math.min(screenW, screenH);
        }
        int spanCount = screenW / itemWidth;
        return Math.max(1, spanCount);
    }

    private void setupDrawerToggle() {
        // The drawer is looked up in the host activity, so the activity's layout must contain
        // main_drawer.
        DrawerLayout mDrawerLayout = getActivity().findViewById(R.id.main_drawer);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, getBinding().toolbar, R.string.drawerOpen, R.string.drawerClose)
        {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mDrawerLayout.closeDrawer(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mDrawerLayout.openDrawer(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's toggle icon match the drawer's current open or closed
        // state.
        drawerToggle.syncState();
    }

    @Override
    public void onItemClick(int position, UnderDevicBean bean) {
        // The keyboard is hidden before the device screen opens, so it does not stay up over that
        // screen.
        AppUtils.hideActivityKeyboard(getActivity());
        NewDeviceActivity.start(getContext(), bean);
    }

    /**
     * Used by the presenter and by filterByMode. It also stops the refresh spinner, so every
     * successful load ends it.
     */
    public void showDevices(ArrayList<UnderDevicBean> devices) {
        adapter.setDevices(devices);
        setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        getBinding().refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onCommandClick(int position, UnderDevicBean bean) {
        ensureStatusDialog();
        statusDialog.show(bean);
    }

    /**
     * 依模式过滤设备
     */
    public void filterByMode(View view) {
        manualDevices.clear();
        autoDevices.clear();
        for (UnderDevicBean bean : getPresenter().getDevices())
        {
            if (bean.getCommonCommand() != null || bean.getProjectCommand() != null)
            {
                manualDevices.add(bean);
            }
            else
            {
                autoDevices.add(bean);
            }
        }
        ArrayList<UnderDevicBean> devices;
        switch (view.getId())
        {
        case R.id.ll_all_mode:
            getPresenter().setModeFilter(0);
            devices = getPresenter().getDevices();
            break;
        case R.id.ll_manual_mode:
            getPresenter().setModeFilter(1);
            devices = manualDevices;
            break;
        case R.id.ll_auto_mode:
            getPresenter().setModeFilter(2);
            devices = autoDevices;
            break;
        default:
            return;
        }
        showDevices(devices);
    }

    /**
     * Rebinds one row. position is an index into the adapter's current list.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * Also stops the refresh spinner, so a failed load does not leave it running.
     */
    public void showError(String errorMsg) {
        Tip.error(errorMsg);
        setRefreshing(false);
    }

    @Override
    public boolean isReady() {
        if (searchView != null && searchView.isSearchOpen())
        {
            collapseSearch();
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        // The scroll to the top is posted so it runs after any pending layout pass.
        if (getBinding().recyclerView != null)
        {
            getBinding().recyclerView.post(() -> {
                getBinding().recyclerView.scrollToPosition(0);
            });
        }
    }

    /**
     * For the status rows, the label and selection change first. If data is still loading, the
     * method returns there. Otherwise it sets the status filter (0 all, 1 online, 2 offline),
     * reloads, sets the matching empty text and resets the mode filter to all. Mode rows only
     * filter the current data locally.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
        case R.id.device_fab:
            QRCodeScanActivity.start(getActivity());
            break;
        case R.id.ll_spinner_status:
            statusPopup.a(getBinding().llSpinnerStatus, 0, 0);
            AnimUtils.rotateView(getBinding().ivStatusArrow, 0, -180f, 250);
            break;
        case R.id.ll_spinner_mode:
            modePopup.a(getBinding().llSpinnerMode, 0, 0);
            AnimUtils.rotateView(getBinding().ivModeArrow, 0, -180f, 250);
            break;
        case R.id.ll_all_device:
            getBinding().tvStatus.setText(getString(R.string.all_device));
            dismissSpinner(0);
            v.setSelected(true);
            if (isLoading()) return;
            getPresenter().setStatusFilter(0);
            getPresenter().loadData(false, true);
            updateEmptyText(getString(R.string.empty_devices));
            resetModeSpinner();
            break;
        case R.id.ll_online_device:
            getBinding().tvStatus.setText(getString(R.string.online_device));
            dismissSpinner(0);
            v.setSelected(true);
            if (isLoading()) return;
            getPresenter().setStatusFilter(1);
            getPresenter().loadData(false, true);
            updateEmptyText(getString(R.string.empty_online_devices));
            resetModeSpinner();
            break;
        case R.id.ll_offline_device:
            getBinding().tvStatus.setText(getString(R.string.offline_device));
            dismissSpinner(0);
            v.setSelected(true);
            if (isLoading()) return;
            getPresenter().setStatusFilter(2);
            getPresenter().loadData(false, true);
            updateEmptyText(getString(R.string.empty_offline_devices));
            resetModeSpinner();
            break;
        case R.id.ll_all_mode:
            getBinding().tvMode.setText(getString(R.string.all_mode));
            dismissSpinner(1);
            v.setSelected(true);
            filterByMode(v);
            break;
        case R.id.ll_auto_mode:
            getBinding().tvMode.setText(getString(R.string.auto_mode));
            dismissSpinner(1);
            v.setSelected(true);
            filterByMode(v);
            break;
        case R.id.ll_manual_mode:
            getBinding().tvMode.setText(getString(R.string.manual_mode));
            dismissSpinner(1);
            v.setSelected(true);
            filterByMode(v);
            break;
        default:
            break;
        }
    }

    @Override
    public void onDestroyView() {
        // An open search is closed before the view goes away.
        if (searchView != null && searchView.isSearchOpen())
        {
            searchView.closeSearch();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getCode())
        {
        case 14:
            onClick(statusSpinnerView.findViewById(R.id.ll_all_device));
            break;
        case 12:
            onClick(statusSpinnerView.findViewById(R.id.ll_online_device));
            break;
        case 13:
            onClick(statusSpinnerView.findViewById(R.id.ll_offline_device));
            break;
        case 9:
        case 258:
            if (isHidden())
            {
                pendingRefresh = true;
            }
            else
            {
                getPresenter().loadDevices();
            }
            break;
        case 259:
            getPresenter().refreshDeviceStatus((String) message.getData());
            break;
        case 256:
        case 1048577:
        case 1048578:
            String s = (String) message.getData();
            getPresenter().updateDevice(s);
            break;
        case 8:
            getPresenter().refreshStatistics();
            break;
        default:
            break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getBinding() == null)
        {
            return;
        }
        if (!hidden)
        {
            if (pendingRefresh)
            {
                pendingRefresh = false;
                getPresenter().loadDevices();
            }
            // The flag stored under "14" defaults to true and is set to false before the guide is
            // posted, so the guide appears only once. The 100 ms delay lets the add button be laid
            // out first.
            if (Preferences.getBoolean("14", true))
            {
                Preferences.putBoolean("14", false);
                getBinding().deviceFab.postDelayed(this::showGuide, 100);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.device_fab)
        {
            CheckDeviceSerialActivity.start(getContext());
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        getBinding().searchMask.setVisibility(View.GONE);
        getPresenter().search(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        AppUtils.hideKeyboard(getBinding().searchView);
        return true;
    }

    @Override
    public void onRefresh() {
        if (getPresenter().isLoadingData())
        {
            Tip.notice(R.string.loading_data_please_wait);
            getBinding().refreshLayout.setRefreshing(false);
        }
        else
        {
            resetModeSpinner();
            setRefreshing(true);
            getPresenter().refreshStatistics();
            getPresenter().loadDevices();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == getBinding().recyclerView)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                if (searchView != null)
                {
                    AppUtils.hideKeyboard(searchView);
                }
                break;
            }
        }
        return false;
    }

    /**
     * Returns the adapter's list, which is what showDevices last displayed, not the presenter's
     * full list.
     */
    public ArrayList<UnderDevicBean> getDevices() {
        return adapter.getDevices();
    }

}
