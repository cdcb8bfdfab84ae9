/*
 * Shows saved alert records in a list, either every alert ("all", through AlertAdapter over
 * SavedAlert rows) or one alert class (through RecordAdapter over Alert rows). It also offers a
 * collapsible grid panel for picking the class and a batch-delete mode. setupView passes the
 * argument class and optional device to AlertCenterPresenter, which queries and calls back into
 * showAlerts, and into refreshAdapter on later data changes. The alertClass field, batchMode and
 * the checkedItems and ignoreVisibility maps are shared by the header checkboxes, the submit
 * button and the row binders; the active adapter receives the maps only through
 * refreshAlertAdapter or refreshRecordAdapter. Each setupAlertListeners or setupRecordListeners
 * call replaces both maps and rebinds the header controls, so whichever ran last decides which
 * adapter those controls act on.
 */
package com.ralbebex.android.main.alert.center;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.annimon.stream.Stream;

import com.ralbebex.android.binding.DeviceListBaseBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.SpanBuilder;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import io.realm.RealmResults;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlertCenterFragment extends BaseFragment<AlertCenterPresenter, DeviceListBaseBinding> {
    private AlertAdapter alertAdapter;
    private RecordAdapter recordAdapter;
    private FilterAdapter filterAdapter;
    /**
     * Checked state per list position while in batch mode; a position with no entry reads as
     * unchecked. Recreated by each setupAlertListeners or setupRecordListeners call.
     */
    private SparseBooleanArray checkedItems;
    /**
     * Visibility per list position (View.VISIBLE or View.GONE) of each row's checkbox area;
     * written for every current position whenever batch mode is switched on or off.
     */
    private SparseIntArray ignoreVisibility;

    /**
     * Mirrors the header checkbox; while true, the filter label refuses to open the class panel.
     */
    private Boolean batchMode = false;
    /**
     * Key of the class on screen: "all" or a type key from AlertTypes. showAlerts and
     * refreshAdapter choose the adapter from it.
     */
    private String alertClass = "all";

    /**
     * 报警数据变化时，刷新当前显示的列表
     */
    public void refreshAdapter(String className) {
        updateSubtitle();  //更新UI标题报警记录条数

        RecyclerView.Adapter adapter;
        // Called from the presenter's Realm change listener with the class whose results changed.
        // In "all" mode the combined list is redrawn whatever className is; in a single-class mode
        // only a change for that same class (compared ignoring case) redraws, and a change for any
        // other class returns without touching the list.
        if (alertClass.equalsIgnoreCase("all")) {
            adapter = alertAdapter;
        } else if (alertClass.equalsIgnoreCase(className)) {
            adapter = recordAdapter;
        } else {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public static AlertCenterFragment newInstance() {
        // Empty arguments make setupView fall back to the "all" class with no device filter.
        return newInstanceWithArgs(Bundle.EMPTY);
    }

    public static AlertCenterFragment newInstanceWithArgs(Bundle bundle) {
        AlertCenterFragment fragment = new AlertCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These key strings must match the ones read in setupView; the device bean makes the presenter
     * filter its queries by that device's id.
     */
    public static Bundle createArguments(String name, @NonNull UnderDevicBean deviceBean) {
        Bundle args = new Bundle();
        args.putString("mCurrentAlertClassName", name);
        args.putParcelable("parcelable_key_device_bean", deviceBean);
        return args;
    }

    /**
     * Class-only arguments: no device is set, so queries are not filtered by device.
     */
    public static Bundle createClassArguments(String name) {
        Bundle args = new Bundle();
        args.putString("mCurrentAlertClassName", name);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alert_center;
    }

    @Override
    protected AlertCenterPresenter createPresenter() {
        return new AlertCenterPresenter();
    }

    @Override
    protected void setupView() {
        setupToolbar();  //设置顶部工具栏:标题名称、子标题(日志数量)、返回按钮
        initFilterView();//设置报警分类筛选菜单

        ((DeviceListBaseBinding) getBinding()).secondCheckBox.setVisibility(View.INVISIBLE);//第二个CheckBox默认为不可见
        ((DeviceListBaseBinding) getBinding()).submitButton.setVisibility(View.GONE);// BatchMode下方提交按钮

        ((DeviceListBaseBinding) getBinding()).firstList.setLayoutManager(new LinearLayoutManager(getContext()));//第一个列表设置线性垂直方向显示
        ((DeviceListBaseBinding) getBinding()).refreshLayout.setOnRefreshListener(() -> {
            ((DeviceListBaseBinding) getBinding()).refreshLayout.setRefreshing(false);
        });

        ((DeviceListBaseBinding) getBinding()).addButton.setOnClickListener(v -> ((DeviceListBaseBinding) getBinding()).firstList.scrollToPosition(0));//滚动到第一个Item

        alertClass = getArguments().getString("mCurrentAlertClassName", "all");//获取报警类别
        UnderDevicBean deviceBean = getArguments().getParcelable("parcelable_key_device_bean");
        // Runs after setupToolbar, so the device name replaces the default title; setDevice must
        // come before loadAlerts for the query to use the device filter.
        if (deviceBean != null) {//传入设备参数
            ((DeviceListBaseBinding) getBinding()).toolbar.setTitle(deviceBean.getDeviceName_2String(""));
            getPresenter().setDevice(deviceBean);
        }
        // Calls back into showAlerts right away, with either cached or freshly started results,
        // which creates the adapter for the class and binds the header controls to it.
        getPresenter().loadAlerts(alertClass); //加载alertData(数据库查询)
    }

    /**
     * 更新顶部UI Title显示的报警条数
     * <p>
     * 当点击删除按钮时会更新这个Title
     */
    void updateSubtitle() {
        ((DeviceListBaseBinding) getBinding()).toolbar.setSubtitle(String.format(Locale.getDefault(),
                "%s (共%d条)", "all".equals(alertClass) ? "全部" : AlertTypes.typeTitles.get(alertClass),
                ((BaseListAdapter) ((DeviceListBaseBinding) getBinding()).firstList.getAdapter()).getData().size()));  //当前列表的Adapter: AlertAdapter或RecordAdapter
    }

    /**
     * 设置顶部工具栏
     * 1. 标题
     * 2. 子标题
     * 3. 返回按钮
     */
    private void setupToolbar() {
        ((DeviceListBaseBinding) getBinding()).toolbar.setTitle(getString(R.string.alert_detail_list));
        ((DeviceListBaseBinding) getBinding()).toolbar.setSubtitle("全部");
        ((AppCompatActivity) getActivity()).setSupportActionBar(((DeviceListBaseBinding) getBinding()).toolbar);
        //noinspection ConstantConditions
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((DeviceListBaseBinding) getBinding()).toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    /**
     * 设置分类菜单
     * <p>
     * 1. 筛选菜单的显示和隐藏
     * 2. 报警类别列表
     * 3. 查询按钮(按选中的类别重新加载数据)
     */
    private void initFilterView() {
        //批量删除时不可筛选
        ((DeviceListBaseBinding) getBinding()).thirdLabel.setOnClickListener(v -> {
            // The panel toggles on its current shown state; in batch mode it stays closed and a
            // notice is shown, so the class cannot change while a selection is pending.
            if (!batchMode) {
                if (((DeviceListBaseBinding) getBinding()).contentLayout.isShown()) {
                    hideFilterPanel();//是否已显示
                } else {
                    showFilterPanel();
                }
            } else {
                Tip.notice("请先完成批量删除再查询其他内容");
            }
        });

        /// 点击 ---------------------
        ((DeviceListBaseBinding) getBinding()).firstLabel.setOnClickListener(v -> hideFilterPanel()); //点击时隐藏筛选菜单
        ((DeviceListBaseBinding) getBinding()).secondLabel.setOnClickListener(v -> {
            // Applies the filter: closes the panel and takes the selected entry, falling back to
            // index 0 (the "all" entry) when selectedIndex is -1.
            hideFilterPanel();
            int current = filterAdapter.selectedIndex == -1 ? 0 : filterAdapter.selectedIndex; //获取当前选中的报警筛选类别

            // alertClass must be set before loadAlerts, because showAlerts picks AlertAdapter or
            // RecordAdapter from it.
            Map.Entry<String, String> item = filterAdapter.getData().get(current);
            alertClass = item.getKey(); //报警类别
            getPresenter().loadAlerts(item.getKey());

            // Rebinding the header controls also recreates checkedItems and ignoreVisibility, so
            // selections made under the previous class are dropped; any index above 0 binds the
            // controls to recordAdapter.
            if (current == 0) {  //"全部"报警列表
                setupAlertListeners();
            } else {
                for ( int i = 0; i  < recordAdapter.getItemCount(); i++) {
                    ignoreVisibility.put(i, View.GONE);
                }
                setupRecordListeners();
            }
        });

        /// 分类方案(类别选择) ---------------------
        int spanCount = 2;
        // Two columns, or four on tablets; for example, one "all" entry plus eight types fill 5
        // rows on a phone and 3 on a tablet.
        if (AppUtils.isTablet(getContext())) {
            spanCount = 4;
        }
        RecyclerView rv = ((DeviceListBaseBinding) getBinding()).secondList;
        rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        filterAdapter = new FilterAdapter();
        filterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int id, int position) {
                // ignore.
            }

            @Override
            public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                // Clicking the entry that is already selected does nothing. Otherwise both the old
                // and the new position are rebound, so only one check mark remains, because
                // FilterAdapter.onBind derives the mark from selectedIndex.
                boolean selected = filterAdapter.selectedIndex == position;
                if (selected) {
                    return;
                }
                int oldIndex = filterAdapter.selectedIndex;
                filterAdapter.selectedIndex = position;
                holder.setVisibility(R.id.iv_check, View.VISIBLE);
                filterAdapter.notifyItemChanged(oldIndex);
                filterAdapter.notifyItemChanged(position);
            }
        });

        // Entry 0 is the "all" choice, followed by each key and title of AlertTypes.typeTitles in
        // its iteration order, so list index i above 0 is the (i-1)th type.
        List<Map.Entry<String, String>> data = new ArrayList<>();
        data.add(0, new AbstractMap.SimpleEntry<>("all", "全部"));
        Stream.of(AlertTypes.typeTitles)
                .forEach(item -> data.add(new AbstractMap.SimpleEntry<>(item.getKey(), item.getValue())));

        filterAdapter.setData(data);
        rv.setAdapter(filterAdapter);
    }

    /**
     * 显示筛选类别菜单
     */
    private void showFilterPanel() {
        ((DeviceListBaseBinding) getBinding()).thirdLabel.setTextColor(Color.RED);
        ((DeviceListBaseBinding) getBinding()).iconView.setColorFilter(Color.RED);

        ((DeviceListBaseBinding) getBinding()).contentLayout.setVisibility(View.VISIBLE);
        // The arrow turns from 0 to 180 degrees over 250 ms, while the panel, already made
        // visible, grows from height 0 to its measured height.
        AnimUtils.rotateView(((DeviceListBaseBinding) getBinding()).iconView, 0, 180, 250);

        int h = AnimUtils.measureHeight(((DeviceListBaseBinding) getBinding()).contentLayout);
        AnimUtils.animateHeight(((DeviceListBaseBinding) getBinding()).contentLayout, 0, h, 250).start();
    }

    /**
     * 隐藏筛选类别菜单
     */
    private void hideFilterPanel() {
        ((DeviceListBaseBinding) getBinding()).thirdLabel.setTextColor(Color.WHITE);
        ((DeviceListBaseBinding) getBinding()).iconView.setColorFilter(Color.WHITE);

        // Reverse of showFilterPanel: the arrow turns from 180 to 360 degrees, which looks like 0
        // again, and the panel shrinks to 0 before being set GONE. Only then does isShown() in the
        // toggle report it as hidden.
        AnimUtils.rotateView(((DeviceListBaseBinding) getBinding()).iconView, 180, 360, 250);

        int h = AnimUtils.measureHeight(((DeviceListBaseBinding) getBinding()).contentLayout);
        AnimUtils.animateHeightThen(((DeviceListBaseBinding) getBinding()).contentLayout, h, 0, 250, v -> {
            v.setVisibility(View.GONE);
        }).start();
    }

    /**
     * 显示报警数据
     * <p>
     * "全部"时使用AlertAdapter，其他类别使用RecordAdapter
     */
    public void showAlerts(RealmResults alertData) {
        // Each adapter is created on first use for its mode, and creating it binds the header
        // controls to it. The header checkbox is shown only when the results passed in are
        // non-empty.
        BaseListAdapter adapter;
        if (alertClass.equalsIgnoreCase("all")) {
            if (alertAdapter == null) {
                initAlertAdapter();
            }
            // setAdapter is called only when the adapter actually changes, so reloading the same
            // class keeps the list as it is.
            if (((DeviceListBaseBinding) getBinding()).firstList.getAdapter() != alertAdapter) {
                ((DeviceListBaseBinding) getBinding()).firstList.setAdapter(alertAdapter);
            }
            ((DeviceListBaseBinding) getBinding()).firstCheckBox.setVisibility(!alertData.isEmpty() ? View.VISIBLE : View.GONE);
            adapter = alertAdapter;

        } else {
            if (recordAdapter == null) {
                initRecordAdapter();
            }
            if (((DeviceListBaseBinding) getBinding()).firstList.getAdapter() != recordAdapter) {
                ((DeviceListBaseBinding) getBinding()).firstList.setAdapter(recordAdapter);
            }
            ((DeviceListBaseBinding) getBinding()).firstCheckBox.setVisibility(!alertData.isEmpty() ? View.VISIBLE : View.GONE);
            adapter = recordAdapter;
        }
        //noinspection unchecked
        adapter.setData(alertData); //设置警告数据
        updateSubtitle();           //更新UI Title显示的报警条数
    }

    private void initAlertAdapter() {
        if (alertAdapter == null) {
            alertAdapter = new AlertAdapter();
            //注册监听
            setupAlertListeners();
            //设置监听器
            alertAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int id, int position) {
                    // A row checkbox click stores its new checked state under that row position,
                    // then resyncs the select-all checkbox.
                    boolean isClick = ((CheckBox) holder.getView(id)).isChecked();
                    if (!isClick) {
                        checkedItems.put(position, false);
                    } else {
                        checkedItems.put(position, true);
                    }
                    updateAlertSelectAll();
                }

                @Override
                public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                    //点击每一个Item时,触发跳转DeviceDetail
                    String deviceId = ((SavedAlert) alertAdapter.getData().get(position)).getSource().getDeviceId();
                    // A plain row click looks up the device behind the alert (the SavedAlert's
                    // source device id) and lets the presenter open its detail screen.
                    getPresenter().fetchDeviceDetail(deviceId);
                }
            });
        }
    }

    private void initRecordAdapter() {
        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter();
            //注册监听
            setupRecordListeners();
            //设置监听器
            recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int id, int position) {
                    // Same as the alert adapter's handler, for Alert rows, resyncing through
                    // updateRecordSelectAll.
                    boolean isClick = ((CheckBox) holder.getView(id)).isChecked();
                    if (!isClick) {
                        checkedItems.put(position, false);
                    } else {
                        checkedItems.put(position, true);
                    }
                    updateRecordSelectAll();
                }

                @Override
                public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                    //点击每一个Item时,触发跳转DeviceDetail
                    String deviceId = ((Alert) recordAdapter.getData().get(position)).getSource().getDeviceId();
                    // Record rows hold Alert objects, so the device id comes from
                    // Alert.getSource().
                    getPresenter().fetchDeviceDetail(deviceId);
                }
            });
        }
    }

    /**
     * Passes the current shared maps to the adapter before redrawing, since setupAlertListeners
     * may have replaced them since the adapter last received them.
     */
    private void refreshAlertAdapter() {
        alertAdapter.setCheckedItems(checkedItems);
        alertAdapter.setIgnoreVisibility(ignoreVisibility);
        alertAdapter.notifyDataSetChanged();
    }

    /**
     * Record counterpart of refreshAlertAdapter, with the same reason for passing the maps on each
     * call.
     */
    private void refreshRecordAdapter() {
        recordAdapter.setCheckedItems(checkedItems);
        recordAdapter.setIgnoreVisibility(ignoreVisibility);
        recordAdapter.notifyDataSetChanged();
    }

    //一.所有报警数据:全部选中(Checked)和取消选中(UnChecked)
    //头部CheckBox事件的监听:1.进入/退出批量操作 2.切换第二个checkBox是否可见 3.显示提交按钮
    private void setupAlertListeners() {
        // New maps on each call mean every position starts unchecked with its checkbox area
        // hidden, because missing keys read as false and as View.GONE.
        checkedItems = new SparseBooleanArray();
        ignoreVisibility = new SparseIntArray();

        //头部CheckBox事件的监听(点击:批量删除/取消)
        ((DeviceListBaseBinding) getBinding()).firstCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching on shows the select-all box and the submit button and makes every row's
            // checkbox area visible; switching off hides them, unchecks select-all and clears
            // every row. For example, with 5 rows, switching on writes VISIBLE for positions 0 to
            // 4.
            batchMode = isChecked;
            if (isChecked) {
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setVisibility(View.VISIBLE);//此CheckBox设为可见
                ((DeviceListBaseBinding) getBinding()).submitButton.setVisibility(View.VISIBLE);//提交按钮显示
                ((DeviceListBaseBinding) getBinding()).firstCheckBox.setText("取消");

                for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                    ignoreVisibility.put(i, View.VISIBLE);
                }
            } else {
                ((DeviceListBaseBinding) getBinding()).firstCheckBox.setText("批量删除");
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setVisibility(View.INVISIBLE);//此CheckBox设为不可见
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(false);
                ((DeviceListBaseBinding) getBinding()).submitButton.setVisibility(View.GONE);
                for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                    checkedItems.put(i, false);
                    ignoreVisibility.put(i, View.GONE);
                }
            }
            refreshAlertAdapter();
        });
        //second
        ((DeviceListBaseBinding) getBinding()).secondCheckBox.setOnClickListener(v -> {
            // Select-all uses a click listener rather than a checked-change listener, so
            // setChecked calls from updateAlertSelectAll or the header handler do not re-run these
            // loops.
            if (((DeviceListBaseBinding) getBinding()).secondCheckBox.isChecked()) {
                for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                    checkedItems.put(i, true);
                }
            } else {
                for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                    checkedItems.put(i, false);
                }
            }
            refreshAlertAdapter();
        });

        ((DeviceListBaseBinding) getBinding()).submitButton.setOnClickListener(v -> {
            // Collects the checked rows in position order; for example, with rows 0 to 4 and rows
            // 1 and 3 checked, count is 2 and two deletions are queued. Each deletion runs in its
            // own async transaction, and the list redraw comes later from the Realm change
            // listener through refreshAdapter.
            int count = 0;
            List list = new ArrayList();
            for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                if (checkedItems.get(i)) {
                    count++;
                    list.add(alertAdapter.getData().get(i));
                }
            }
            if (count == 0) {
                Tip.notice("您当前未选中任何信息");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    String id = ((SavedAlert) list.get(i)).getId();
                    String alertId = ((SavedAlert) list.get(i)).getAlertId();
                    String typeKey = ((SavedAlert) list.get(i)).getTypeKey();
                    // The SavedAlert's own id removes that row by primary key, while alertId
                    // removes the typed record of class typeKey that it points to.
                    getPresenter().deleteAlertOfType(id, alertId, typeKey);
                }
            }
            // Selections are cleared whether or not anything was deleted; batch mode itself stays
            // on.
            for (int i = 0; i < alertAdapter.getItemCount(); i++) {
                checkedItems.put(i, false);
            }
            refreshAlertAdapter();
        });
    }

    //二.某种类别的报警数据
    // 头部CheckBox事件的监听:1.进入/退出批量操作 2.确认批量删除按钮
    private void setupRecordListeners() {
        // Same structure as setupAlertListeners, bound to recordAdapter; calling it replaces the
        // header listeners set for the alert adapter.
        checkedItems = new SparseBooleanArray();
        ignoreVisibility = new SparseIntArray();
        //头部CheckBox事件的监听(点击:批量删除/取消)
        ((DeviceListBaseBinding) getBinding()).firstCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                batchMode = true;
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setVisibility(View.VISIBLE);//此CheckBox设为可见
                ((DeviceListBaseBinding) getBinding()).submitButton.setVisibility(View.VISIBLE);//提交按钮显示
                ((DeviceListBaseBinding) getBinding()).firstCheckBox.setText("取消");
                for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                    ignoreVisibility.put(i, View.VISIBLE);
                }
            } else {
                batchMode = false;
                ((DeviceListBaseBinding) getBinding()).firstCheckBox.setText("批量删除");
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setVisibility(View.INVISIBLE);//此CheckBox设为不可见
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(false);
                ((DeviceListBaseBinding) getBinding()).submitButton.setVisibility(View.GONE);
                for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                    checkedItems.put(i, false);
                    ignoreVisibility.put(i, View.GONE);
                }
            }
            refreshRecordAdapter();
        });
        //second 全选按钮
        ((DeviceListBaseBinding) getBinding()).secondCheckBox.setOnClickListener(v -> {
            if (((DeviceListBaseBinding) getBinding()).secondCheckBox.isChecked()) {
                for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                    checkedItems.put(i, true);
                }
            } else {
                for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                    checkedItems.put(i, false);
                }
            }
            refreshRecordAdapter();
        });

        ((DeviceListBaseBinding) getBinding()).submitButton.setOnClickListener(v -> {
            // Record rows are Alert objects, deleted by their own id and type key; the presenter
            // also removes SavedAlert rows whose alertId equals that id.
            int count = 0;
            List list = new ArrayList();
            for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                if (checkedItems.get(i)) {
                    count++;
                    list.add(recordAdapter.getData().get(i));
                }
            }
            if (count == 0) {
                Tip.notice("您当前未选中任何信息");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Alert alert = (Alert) list.get(i);
                    getPresenter().deleteAlert(alert.getId(), alert.getTypeKey());
                }
            }
            for (int i = 0; i < recordAdapter.getItemCount(); i++) {
                checkedItems.put(i, false);
            }
            refreshRecordAdapter();
        });
    }

    // 报警列表Adapter(class AlertAdapter extends BaseListAdapter<SavedAlert>)
    private static class AlertAdapter extends BaseListAdapter<SavedAlert> {
        private SparseBooleanArray checkedItems;    //各项的选中状态
        private SparseIntArray ignoreVisibility; //各项勾选区域的可见性

        /**
         * Keeps a reference to the fragment's map, so later writes to it appear on the next
         * rebind; a map replaced by the fragment is seen only after this setter runs again.
         */
        public void setCheckedItems(SparseBooleanArray checkedItems) {
            this.checkedItems = checkedItems;
        }

        public void setIgnoreVisibility(SparseIntArray ignoreVisibility) {
            this.ignoreVisibility = ignoreVisibility;
        }

        @Override
        public int initLayoutId() {
            return R.layout.item_alert_flow_record;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            SavedAlert item = getData().get(position);

            String deviceName = item.getSource().getDeviceName();

            // The text is the absolute time in the given pattern, followed by DateUtils.formatTimeAgo
            // of the same timestamp in parentheses.
            String timeStamp = String.format("%s(%s)",
                    DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", item.getTimestamp()), //时间戳
                    DateUtils.formatTimeAgo(item.getTimestamp())

            );

            // The device line reads "<device label> | <name>" and the message line reads "<name>
            // <category>".
            holder.setText(R.id.record_tv_device, String.format("%s | %s", holder.getString(R.string.device), deviceName));
            holder.setText(R.id.record_tv_message, String.format("%s %s", deviceName, item.getCategory()));
            holder.setText(R.id.record_tv_time, timeStamp);

            holder.bindClickListener(); //默认item click
            holder.bindChildClickListener(R.id.cb_check);   //子viewId click

            // When a map is set, a position with no entry reads as View.GONE. The batch-mode
            // loops write every current position explicitly.
            // A null map hides the area.
            holder.setVisibility(R.id.ll_ignore, ignoreVisibility != null ? ignoreVisibility.get(position, View.GONE) : View.GONE);
            // When no map has been set, the checkbox state is left as it is; with a map, a missing
            // position reads as unchecked.
            if (checkedItems != null) {
                holder.setChecked(R.id.cb_check, checkedItems.get(position));
            }
        }
    }

    // 某一种报警列表Adapter(class RecordAdapter extends BaseListAdapter<Alert>)
    private static class RecordAdapter extends BaseListAdapter<Alert> {
        /**
         * Same binding rules as AlertAdapter, over Alert rows; these maps also arrive only through
         * refreshRecordAdapter.
         */
        private SparseBooleanArray checkedItems;
        private SparseIntArray ignoreVisibility;

        public void setCheckedItems(SparseBooleanArray checkedItems) {
            this.checkedItems = checkedItems;
        }

        public void setIgnoreVisibility(SparseIntArray ignoreVisibility) {
            this.ignoreVisibility = ignoreVisibility;
        }

        @Override
        public int initLayoutId() {
            return R.layout.item_alert_flow_record;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            Alert item = getData().get(position);
            String deviceName = item.getSource().getDeviceName();

            String timeStamp = String.format("%s(%s)",
                    DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", item.getTimestamp()),
                    DateUtils.formatTimeAgo(item.getTimestamp())
            );

            holder.setText(R.id.record_tv_device, String.format("%s | %s", holder.getString(R.string.device), deviceName));
            holder.setText(R.id.record_tv_message, String.format("%s %s", deviceName, item.getCategory()));
            holder.setText(R.id.record_tv_time, timeStamp);
            holder.bindClickListener();
            holder.bindChildClickListener(R.id.cb_check);

            // A missing entry and a null map both hide the checkbox area.
            holder.setVisibility(R.id.ll_ignore, ignoreVisibility != null ? ignoreVisibility.get(position, View.GONE) : View.GONE);
            if (checkedItems != null) {
                holder.setChecked(R.id.cb_check, checkedItems.get(position));
            }
        }
    }

    //判断全部List Item被选中,CheckBox全选/非全选
    private void updateAlertSelectAll() {
        // Any unchecked row unchecks select-all, and select-all is checked only once the checked
        // count reaches the item count, which can happen only on the last iteration. For example,
        // with 3 rows all checked, num reaches 3 at i = 2; with row 1 unchecked it stays false.
        // With zero rows nothing changes.
        int num = 0;
        for (int i = 0; i < alertAdapter.getItemCount(); i++) {
            if (!checkedItems.get(i)) {
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(false);
            } else {
                num++;
            }
            if (num == alertAdapter.getItemCount()) {
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Record counterpart of updateAlertSelectAll, counting over recordAdapter.
     */
    private void updateRecordSelectAll() {
        int num = 0;
        for (int i = 0; i < recordAdapter.getItemCount(); i++) {
            if (!checkedItems.get(i)) {
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(false);
            } else {
                num++;
            }
            if (num == recordAdapter.getItemCount()) {
                ((DeviceListBaseBinding) getBinding()).secondCheckBox.setChecked(true);
            }
        }
    }

    //分类报警项Adapter(private static class FilterAdapter extends BaseListAdapter<Map.Entry<String, String>>)
    private static class FilterAdapter extends BaseListAdapter<Map.Entry<String, String>> {
        /**
         * Position of the chosen class entry; starts at 0, the "all" entry, and is changed by the
         * fragment's click listener.
         */
        int selectedIndex = 0;

        @Override
        public int initLayoutId() {
            return R.layout.item_alert_center_filter;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            Map.Entry<String, String> item = getData().get(position);
            // Only the selected entry gets highlighted text and a visible check mark.
            boolean selected = selectedIndex == position;

            SpanBuilder builder = SpanBuilder.create();
            builder.append(item.getValue());
            builder.highlight();
            CharSequence styled = builder.build();
            CharSequence category = selected ? styled : item.getValue();
            holder.setText(R.id.tv_alert_type, category);
            holder.setVisibility(R.id.iv_check, selected ? View.VISIBLE : View.GONE);
            holder.bindClickListener();
        }
    }
}
