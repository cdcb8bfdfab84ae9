/*
 * Lists the connection records the server reports for one device and lets the user save a record's
 * coordinates back. start passes the project id, device id and device name, createPresenter reads
 * them, and the presenter loads the list and calls back showDeviceList or showError. A swipe, or a
 * bus event naming this device, reloads the list. Tapping a record's coordinate area converts its
 * GPS point and offers to save it, and tapping its work-status area opens an explanation dialog.
 * The grid has two columns in landscape and one in portrait.
 */
package com.ralbebex.android.main.device.detail.onlineconnect;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.ralbebex.android.binding.ConnectionsBaseBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.common.widget.dialog.WorkStatusExplainDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线设备（设备连接）界面
 */
public class OnLineConnectActivity extends BaseActivity<OnLineConnectPresenter, ConnectionsBaseBinding>
        implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created the first time a work-status area is tapped, then reused.
     */
    private WorkStatusExplainDialog statusDialog;
    private OnlineConnectAdapter adapter;

    /**
     * These extra keys must match the ones createPresenter reads.
     */
    public static void start(Context context, String projectId, String deviceId, String deviceName) {
        Intent intent = new Intent(context, OnLineConnectActivity.class);
        intent.putExtra("KEY_PROJECT_ID", projectId);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("DEVICE_NAME", deviceName);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_connect;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected OnLineConnectPresenter createPresenter() {
        String deviceId = getIntent().getStringExtra("DEVICE_ID");
        String deviceName =  getIntent().getStringExtra("DEVICE_NAME");
        String projectId = getIntent().getStringExtra("KEY_PROJECT_ID");
        // Only the project and device ids are checked; a missing device name is passed to the
        // presenter as null.
        if (projectId == null || deviceId == null ) {
            Tip.error("数据异常");
            finish();
        }
        return new OnLineConnectPresenter(projectId, deviceId, deviceName);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);
        setTitle(getString(R.string.online_connect_list));
        getToolbar().setSubtitle(getPresenter().getDeviceName());

        // The spinner is turned on before the first load, which the presenter starts when the view
        // attaches. showDeviceList or showError turns it off.
        startRefreshing();
        setupList();
    }

    /**
     * Registers the swipe listener as well as showing the spinner, so a later pull triggers
     * onRefresh.
     */
    private void startRefreshing() {
        getBinding().refreshLayout.setOnRefreshListener(this);
        getBinding().refreshLayout.setRefreshing(true);
    }

    private void showSaveLatLngDialog(double latitude, double longitude, final LatLng latLng) {
        // The message shows the converted point, passing longitude first and then latitude to the
        // format resource.
        String latlng = String.format(Locale.getDefault(), getString(R.string.format_save_latlng), latLng.longitude, latLng.latitude);

        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setView(R.layout.dialog_save_online_latlng)
                .setTopTitle(R.string.save_latlng)
                .setMessage(latlng)
                .setListener(R.id.ld_btn_no, true, null)
                .setListener(R.id.ld_btn_yes, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox is read when yes is pressed, so its state at that moment
                        // decides whether the presenter also saves to the project.
                        CheckBox projectCb = dialog.getView().findViewById(R.id.cb_save_latlng);
                        getPresenter().saveDeviceLatLng(projectCb.isChecked(), latLng);
                    }
                }).show();
    }

    private void initStatusDialog() {
        if (statusDialog == null) {
            statusDialog = new WorkStatusExplainDialog(getContext());
        }
    }

    private void setupList() {
        adapter = new OnlineConnectAdapter();
        adapter.setEmptyText(getString(R.string.empty_online_connect));
        adapter.setOnItemClickListener(this);
        // Two columns in landscape and one otherwise; onConfigurationChanged applies the same rule
        // when the orientation changes.
        int col = AppUtils.isLandscape(this) ? 2 : 1;
        getBinding().connectionList.setLayoutManager(new GridLayoutManager(this, col));
        getBinding().connectionList.setAdapter(adapter);
    }

    public void showDeviceList(ListBody<OnlineDeviceBean> listBody) {
        ArrayList<OnlineDeviceBean> data = listBody.rows;
        // Null rows keep the list's previous contents, but the spinner is stopped either way.
        if (data != null) {
            adapter.setData(data);
        }
        getBinding().refreshLayout.setRefreshing(false);
    }

    public void showError(String message) {
        Tip.error(message);
        getBinding().refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder viewHolder, int position) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int col = AppUtils.isLandscape(this) ? 2 : 1;
        ((GridLayoutManager) getBinding().connectionList.getLayoutManager()).setSpanCount(col);
    }

    /**
     * Delivered on the main thread. The first two codes share one branch and carry a device id
     * string, while the third carries a device bean; the list reloads only when the id matches
     * this screen's device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            case 1048577:
            case 1048578: {
                String deviceId = (String) event.getData();
                if (TextUtils.equals(deviceId, getPresenter().getDeviceId())) {
                    getPresenter().loadDeviceList();
                }
            }
            break;
            case 1048579: {
                UnderDevicBean deviceBean = (UnderDevicBean) event.getData();
                if (TextUtils.equals(deviceBean.getDeviceId(), getPresenter().getDeviceId())) {
                    getPresenter().loadDeviceList();
                }
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().loadDeviceList();
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder viewHolder, int id, int position) {
        if (id == R.id.rl_latitude_longitude) {
            // Uses the field rather than the raw-typed parameter, which shadows it. Missing
            // coordinates read as 0.
            OnlineDeviceBean deviceBean = this.adapter.getData().get(position);
            double latitude = deviceBean.getLatitude_2double(0);
            double longitude = deviceBean.getLongitude_2double(0);
            // Converts the GPS point into the AMap coordinate system before it is shown and saved.
            // A record with no position converts from (0, 0).
            CoordinateConverter converter = new CoordinateConverter(getContext());
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(new LatLng(latitude, longitude));
            LatLng convert = converter.convert();
            showSaveLatLngDialog(latitude, longitude, convert);

        } else if (id == R.id.rl_work_status) {
            // Here the raw parameter is used, so the element must be cast. The dialog opens only
            // when a work status is present.
            OnlineDeviceBean deviceBean = (OnlineDeviceBean) adapter.getData().get(position);
            if (deviceBean.getWorkStatus() != null) {
                initStatusDialog();
                statusDialog.show(deviceBean);
            }
        }
    }
}
