/*
 * Shows one device's stored fields as a read-only list of label and value rows. The static start
 * method puts the device bean into the launching intent, and initView reads it back and closes the
 * screen if it is missing. initView then sets up a vertical list with dividers and hands it the
 * rows that createDetailRows builds. Each row is a two-entry SparseArray, with the label at key 0
 * and the value at key 1, and the nested adapter binds those two entries to a name view and a
 * value view.
 */
package com.ralbebex.android.main.device.detail.more;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;

import com.ralbebex.android.binding.ToolbarListBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class MoreDeviceDetailActivity extends BaseActivity<BasePresenter, ToolbarListBinding> {

    /**
     * The extra key here must match the one initView reads, or the screen finds no bean and closes
     * right away.
     */
    public static void start(Context context, UnderDevicBean deviceBean) {
        Intent intent = new Intent(context, MoreDeviceDetailActivity.class);
        intent.putExtra("parcelable_key_device_bean", deviceBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_device_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        // Nothing can be shown without a bean, so the screen finishes before the toolbar or list
        // are built; the return keeps initView from using a null bean.
        UnderDevicBean deviceBean = getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (deviceBean == null) {
            finish();
            return;
        }
        initToolbar(true);
        // The empty-string fallback gives a blank title instead of a null one.
        setTitle(deviceBean.getDeviceName_2String(""));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        BaseListAdapter<SparseArray<String>> adapter = new DeviceDetailAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        // Rows are handed over after the adapter is attached, so the list fills in a single
        // update.
        adapter.setData(createDetailRows(deviceBean));
    }

    /**
     * Rows are built in a fixed display order, so reordering these blocks reorders the screen. It
     * returns null only for a null bean, which initView has already ruled out.
     */
    private ArrayList<SparseArray<String>> createDetailRows(UnderDevicBean deviceBean) {
        if (deviceBean == null) {
            return null;
        }
        ArrayList<SparseArray<String>> details = new ArrayList<>();

        // Capacity 2 holds the label at key 0 and the value at key 1. append is used because the
        // keys rise, so each call adds to the end.
        SparseArray<String> row = new SparseArray<>(2);
        row.append(0, getString(R.string.onLine));
        // The online label is reused as the positive value, so an online device shows the same
        // string in both columns.
        row.append(1, getString(deviceBean.isOnline() ? R.string.onLine : R.string.offLine));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.iccid));
        row.append(1, deviceBean.getIccid_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.editable));
        // Same pattern as the online row, with false passed as the fallback, so a missing flag
        // shows the uneditable string.
        row.append(1, getString(deviceBean.getEditable_2boolean(false) ? R.string.editable : R.string.uneditable));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.server_update_time));
        row.append(1, deviceBean.getServerUpdateTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.device_update_time));
        row.append(1, deviceBean.getDeviceUpdateTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.init_complete_user));
        row.append(1, deviceBean.getInitcompleteUser_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.init_complete_time));
        row.append(1, deviceBean.getInitcompleteTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.close_command));
        // Command values fall back to the literal 无, while the timestamp rows fall back to an
        // empty string.
        row.append(1, deviceBean.getCloseCommand_2String("无"));
        details.add(row);

        //----------------------------    trace command    --------------------------------------
        row = new SparseArray<>(2);
        // Each command group has the same three rows in the same order: the command, its update
        // time and its expire time. The project, device and common groups below repeat this shape.
        row.append(0, getString(R.string.trace_command));
        row.append(1, deviceBean.getTraceCommand_2String("无"));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.trace_command_update_time));
        row.append(1, deviceBean.getTraceCommandUpdateTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.trace_command_expire_time));
        row.append(1, deviceBean.getTraceCommandExpireTime_2String(""));
        details.add(row);

        //----------------------------    project command   --------------------------------------
        row = new SparseArray<>(2);
        row.append(0, getString(R.string.project_command));
        row.append(1, deviceBean.getProjectCommand_2String("无"));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.project_command_update_time));
        row.append(1, deviceBean.getProjectCommandUpdateTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.project_command_expire_time));
        row.append(1, deviceBean.getProjectCommandExpireTime_2String(""));
        details.add(row);

        //----------------------------  device command  --------------------------------------
        row = new SparseArray<>(2);
        row.append(0, getString(R.string.device_command));
        row.append(1, deviceBean.getDeviceCommand_2String("无"));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.device_command_update_time));
        row.append(1, deviceBean.getDeviceCommandUpdateTime_2String(""));
        details.add(row);

        row = new SparseArray<>(2);
        row.append(0, getString(R.string.device_command_expire_time));
        row.append(1, deviceBean.getDeviceCommandExpireTime_2String(""));
        details.add(row);

        //-----------------------------common command
        row = new SparseArray<>(2);
        row.append(0, getString(R.string.common_command));
        row.append(1, deviceBean.getCommonCommand_2String("无"));
        details.add(row);
        row = new SparseArray<>(2);
        row.append(0, getString(R.string.common_command_update_time));
        row.append(1, deviceBean.getCommonCommandUpdateTime_2String(""));
        details.add(row);
        row = new SparseArray<>(2);
        row.append(0, getString(R.string.common_command_expire_time));
        row.append(1, deviceBean.getCommonCommandExpireTime_2String(""));
        details.add(row);


        return details;
    }

    /**
     * Being static, the adapter holds no reference to the activity; it reads only the rows it is
     * given.
     */
    private static class DeviceDetailAdapter extends BaseListAdapter<SparseArray<String>> {

        @Override
        public int initLayoutId() {
            return R.layout.item_more_device_detail;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            // Key 0 fills the name view and key 1 fills the value view; a row built without one of
            // these keys would pass null text.
            SparseArray<String> data = getData().get(position);
            holder.setText(R.id.tv_name, data.get(0));
            holder.setText(R.id.tv_value, data.get(1));
        }
    }
}
