/*
 * Shows a dialog that explains a device's per-channel work status, one row per character of its
 * work-status string. The character at the same index of the current-command string decides
 * whether that row shows ON, OFF or "--". The dialog must be opened through one of the show
 * overloads with a non-null bean, since the adapter's status string is assigned only by setStatus,
 * and getItemCount reads it. An empty status is shown as a single tip row with a different layout.
 */
package com.ralbebex.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.ColorRes;
import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.LayoutRes;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.StyleIds;
import com.ralbebex.common.util.ServerConfig;

import java.util.Locale;

public class WorkStatusExplainDialog extends Dialog {

    private View mView;
    private RecyclerView rvChannels;
    private WorkStatusAdapter adapter;
    private AppCompatImageView ivBack;

    public WorkStatusExplainDialog(@NonNull Context context) {
        super(context, StyleIds.DialogTheme);
        mView = View.inflate(context, LayoutRes.dialog_workstatus_explain, null);
        ivBack = (AppCompatImageView) mView.findViewById(ViewIds.iv_back);
        rvChannels = (RecyclerView) mView.findViewById(ViewIds.rv_channels);
        // The back icon closes the dialog.
        ivBack.setOnClickListener(v -> dismiss());
        // A vertical list with one channel per row.
        rvChannels.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WorkStatusAdapter(context);
        rvChannels.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
    }

    /**
     * A null bean returns without showing anything. Otherwise the dialog is shown first, and
     * setStatus then loads both strings and notifies the list so it redraws.
     */
    public void show(OnlineDeviceBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        super.show();
        adapter.setStatus(deviceBean);
    }

    /**
     * Same flow for the other device bean type.
     */
    public void show(UnderDevicBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        super.show();
        adapter.setStatus(deviceBean);
    }

    private static class WorkStatusAdapter extends RecyclerView.Adapter<WorkStatusAdapter.StatusHolder> {

        /**
         * One character per channel; the codes '0' to '8' pick the icon and text in
         * onBindViewHolder.
         */
        private String status;
        /**
         * One character per channel, where '1' means ON and any other character means OFF. It may
         * be shorter than status.
         */
        private String command;
        /**
         * These three labels are fixed text; the other labels are read from resources.
         */
        private String strOn = "ON";
        private String strOff = "OFF";
        private String strNo = "--";

        private String strChannel;
        private String strAutoMode;
        private String strManualMode;
        private String strTimerMode;
        private String strLightMode;
        private String strStatusNotMatchOperation;
        private String strStatusQueryFailed;
        private String strOpen;
        private String strClose;

        /**
         * Resolves all labels once, so rows are bound without further resource lookups.
         */
        public WorkStatusAdapter(Context context) {
            strChannel = getString(context, StringResourceIds.loop);
            strAutoMode = getString(context, StringResourceIds.auto_mode);
            strManualMode = getString(context, StringResourceIds.manual_mode);
            strTimerMode = getString(context, StringResourceIds.timer_mode);
            strLightMode = getString(context, StringResourceIds.light_sensor_mode);
            strStatusNotMatchOperation = getString(context, StringResourceIds.channel_status_not_match_operation);
            strStatusQueryFailed = getString(context, StringResourceIds.query_channel_status_failed);
            strOpen = getString(context, StringResourceIds.open_state);
            strClose = getString(context, StringResourceIds.close_state);
        }

        @Override
        public int getItemCount() {
            // 状态为空时显示一条空提示
            int length = status.trim().length();
            // Uses the trimmed length, e.g. "0135" gives 4 rows and "  " gives 1 row, the empty
            // tip.
            return length == 0 ? 1 : length;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type depends only on status, not position, so every row uses the same
            // layout.
            return status.trim().length() == 0 ? ServerConfig.defaultMode : ServerConfig.altMode;
        }

        @Override
        public void onBindViewHolder(StatusHolder holder, int position) {
            if (holder.getItemViewType() == ServerConfig.defaultMode) {
                // The empty row tints both the tip text and its icon with the same accent color.
                int color = ContextCompat.getColor(holder.itemView.getContext(), ColorRes.colorAccentDeep);
                holder.tvEmptyTips.setTextColor(color);
                DrawableCompat.setTint(holder.ivEmptyIcon.getDrawable(), color);
                return;
            }

            char cStatus = status.charAt(position);
            // A channel with no matching command character shows "--". E.g. status "013" and
            // command "10" give ON, OFF and "--".
            if (position < command.length()) {
                if (Character.valueOf(command.charAt(position)).equals('1')) {
                    // Selected state and text are set together in every branch, so a recycled row
                    // never keeps the previous channel's state.
                    holder.explainTvCommand.setSelected(true);
                    holder.explainTvCommand.setText(strOn);
                } else {
                    holder.explainTvCommand.setSelected(false);
                    holder.explainTvCommand.setText(strOff);
                }
            } else {
                holder.explainTvCommand.setSelected(false);
                holder.explainTvCommand.setText(strNo);
            }

            // Channel numbers are 1-based: position 0 shows the loop label followed by 1.
            holder.explainTvChannel.setText(String.format(Locale.getDefault(), "%s%d", strChannel, position + 1));
            // Codes 0, 2 and 4 are auto, manual and timer mode closed, and 1, 3 and 5 the same
            // modes open. Code 6 is light-sensor mode open, 7 is a status/operation mismatch and 8
            // is a failed status query. Any other character leaves the icon and text the holder
            // last showed.
            if (cStatus == '0') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_gray);
                holder.explainTvStatus.setText(String.format("%s %s", strAutoMode, strClose));
            } else if (cStatus == '1') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_green);
                holder.explainTvStatus.setText(String.format("%s %s", strAutoMode, strOpen));
            } else if (cStatus == '2') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_gray);
                holder.explainTvStatus.setText(String.format("%s %s", strManualMode, strClose));
            } else if (cStatus == '3') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_green2);
                holder.explainTvStatus.setText(String.format("%s %s", strManualMode, strOpen));
            } else if (cStatus == '4') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_gray);
                holder.explainTvStatus.setText(String.format("%s %s", strTimerMode, strClose));
            } else if (cStatus == '5') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_blue);
                holder.explainTvStatus.setText(String.format("%s %s", strTimerMode, strOpen));
            } else if (cStatus == '6') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_green3);
                holder.explainTvStatus.setText(String.format("%s %s", strLightMode, strOpen));
            } else if (cStatus == '7') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_yellow);
                holder.explainTvStatus.setText(strStatusNotMatchOperation);
            } else if (cStatus == '8') {
                holder.explainIvStatus.setImageResource(DrawableResources.shape_command_red);
                holder.explainTvStatus.setText(strStatusQueryFailed);
            }
        }

        @Override
        public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Channel rows use the explain item layout; any other view type gets the empty-refresh
            // layout.
            if (viewType == ServerConfig.altMode) {
                return new StatusHolder(LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.item_work_status_explain, parent, false));
            } else {
                return new StatusHolder(LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.view_refresh_empty, parent, false));
            }
        }

        @NonNull
        private String getString(Context context, int stringId) {
            return context.getString(stringId);
        }

        public void setStatus(OnlineDeviceBean deviceBean) {
            // Both strings are replaced together before notifying, so status and command stay
            // aligned by index.
            status = deviceBean.getWorkStatus_2String("");
            command = deviceBean.getCurrentCommand_2String("");
            notifyDataSetChanged();
        }

        public void setStatus(UnderDevicBean deviceBean) {
            // Same as the other overload, for the other device bean type.
            status = deviceBean.getWorkStatus_2String("");
            command = deviceBean.getCurrentCommand_2String("");
            notifyDataSetChanged();
        }

        class StatusHolder extends RecyclerView.ViewHolder {

            private TextView explainTvChannel;
            private TextView explainTvCommand;
            private AppCompatImageView explainIvStatus;
            private TextView explainTvStatus;
            private AppCompatImageView ivEmptyIcon;
            private TextView tvEmptyTips;

            /**
             * Looks up the IDs for both layouts. IDs not present in the inflated layout come back
             * null, and onBindViewHolder uses only the set that matches the view type.
             */
            StatusHolder(View itemView) {
                super(itemView);
                explainTvChannel = (TextView) itemView.findViewById(ViewIds.explain_tv_channel);
                explainTvCommand = (TextView) itemView.findViewById(ViewIds.explain_tv_command);
                explainIvStatus = (AppCompatImageView) itemView.findViewById(ViewIds.explain_iv_status);
                explainTvStatus = (TextView) itemView.findViewById(ViewIds.explain_tv_status);
                ivEmptyIcon = (AppCompatImageView) itemView.findViewById(ViewIds.empty_iv_icon);
                tvEmptyTips = (TextView) itemView.findViewById(ViewIds.empty_tv_tips);
            }
        }
    }
}
