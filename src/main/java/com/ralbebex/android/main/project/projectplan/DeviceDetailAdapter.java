/*
 * Binds each device under a project to a list row showing its name, serial, control state, channel
 * status and an online badge. The online and offline badge colors are resolved once from the
 * context in the constructor. getControlStateText returns the state label and also, as a side
 * effect, sets the command shown in the row's ChannelCommandView. onBind therefore relies on it
 * being called for each row.
 */
package com.ralbebex.android.main.project.projectplan;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.common.widget.ChannelStatusView;
import com.ralbebex.common.widget.label.TriangleLabelView;
import com.ralbebex.lampremote.R;

public class DeviceDetailAdapter extends BaseListAdapter<UnderDevicBean> {

    private int onlineColor;
    private int offlineColor;

    public DeviceDetailAdapter(Context context) {
        super();
        onlineColor = ContextCompat.getColor(context, R.color.labelGreen);
        offlineColor = ContextCompat.getColor(context, R.color.labelRed);
    }

    @Override
    public int initLayoutId() {
        return R.layout.item_detail_device;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        UnderDevicBean underDevic = getData().get(position);
        String deviceSerial = underDevic.getDeviceSerial_2String("");
        holder.setText(R.id.detail_device_tv_name, underDevic.getDeviceName_2String(""));
        holder.setText(R.id.detail_device_tv_serial, holder.getString(R.string.device_serial_colon)+deviceSerial);
        holder.setText(R.id.detail_device_tv_control_state, getControlStateText(holder, underDevic));
        holder.bindClickListener();
        // Clicks on the row and on its info block are routed through the holder.
        holder.bindChildClickListener(R.id.detail_device_ll_info);

        ((ChannelStatusView) holder.getView(R.id.command_state)).setChannelStatus(underDevic.getWorkStatus());

        TriangleLabelView labelView = (TriangleLabelView) holder.getView(R.id.triangle_label_view);
        AppCompatImageView deviceIcon = (AppCompatImageView) holder.getView(R.id.iv_device);
        // Online rows get the green badge and an unselected icon. Offline rows get red and a
        // selected icon, so the icon's selected state marks offline devices.
        if (underDevic.isOnline()) {
            labelView.setTriangleBackgroundColor(onlineColor);
            labelView.setPrimaryText(holder.getString(R.string.onLine));
            deviceIcon.setSelected(false);
        } else {
            labelView.setTriangleBackgroundColor(offlineColor);
            labelView.setPrimaryText(holder.getString(R.string.offLine));
            deviceIcon.setSelected(true);
        }
    }

    /**
     * Picks the first non-empty command in a fixed order: device, project, central, trace, then
     * the current plan command. It falls back to the close command when all are empty. For
     * example, a device with only a trace command and a current command shows the trace label and
     * the trace command.
     */
    private String getControlStateText(BaseViewHolder holder, UnderDevicBean underDevic) {
        String commandLine;
        String stateText;
        ChannelCommandView commandText = (ChannelCommandView) holder.getView(R.id.command_current);
        if (!TextUtils.isEmpty(underDevic.getDeviceCommand())) {
            stateText = holder.getString(R.string.device_command_ing);
            commandLine = underDevic.getDeviceCommand();
        } else if (!TextUtils.isEmpty(underDevic.getProjectCommand())) {
            stateText = holder.getString(R.string.project_control_ing);
            commandLine = underDevic.getProjectCommand();
        } else if (!TextUtils.isEmpty(underDevic.getCommonCommand())) {
            stateText = holder.getString(R.string.central_control_ing);
            commandLine = underDevic.getCommonCommand();
        } else if (!TextUtils.isEmpty(underDevic.getTraceCommand())) {
            stateText = holder.getString(R.string.trace_command_ing);
            commandLine = underDevic.getTraceCommand();
        } else if (!TextUtils.isEmpty(underDevic.getCurrentCommand())) {
            // The plan branch sets the current command itself and returns a fixed text rather than
            // a string resource.
            stateText = "计划任务执行中";
            commandText.setCommand(underDevic.getCurrentCommand());
            return stateText;
        } else {
            stateText = holder.getString(R.string.channel_closed);
            commandLine = underDevic.getCloseCommand_2String("");
        }
        commandText.setCommand(commandLine);
        return stateText;
    }
}
