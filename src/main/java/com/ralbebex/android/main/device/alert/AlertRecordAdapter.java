/*
 * Binds alert records to a list, or shows a single full-width empty message when there are none.
 * The two view types decide which layout is inflated and which holder views are looked up.
 * ServerConfig.defaultMode is the empty row and ServerConfig.altMode a record row.
 */
package com.ralbebex.android.main.device.alert;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.bean.AlertRecordBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

@Deprecated
public class AlertRecordAdapter extends RecyclerView.Adapter<AlertRecordAdapter.AlertRecordViewHolder> {

    private final ArrayList<AlertRecordBean> records;
    /**
     * Row title for a record whose event name is null; null until setDefaultEventName is called.
     */
    private String defaultEventName;

    public AlertRecordAdapter(ArrayList<AlertRecordBean> records) {
        this.records = records;
    }

    public void setDefaultEventName(String defaultEventName) {
        this.defaultEventName = defaultEventName;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the placeholder, so the count is never zero.
        return records.isEmpty() ? 1 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type, chosen only by whether the list is empty.
        return records.isEmpty() ? ServerConfig.defaultMode : ServerConfig.altMode;
    }

    @Override
    public AlertRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ServerConfig.defaultMode) {
            return new AlertRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_refresh_empty, parent, false), viewType);
        } else {
            return new AlertRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_record, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(AlertRecordViewHolder holder, int position) {
        if (holder.getItemViewType() == ServerConfig.defaultMode) {
            // Full span stretches the placeholder across both columns when the grid has two.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);

            holder.emptyTipView.setText(R.string.no_error_or_warning_info);
            return;
        }

        AlertRecordBean info = records.get(position);

        if (info.getEventName() == null) {
            holder.nameView.setText(defaultEventName);
        } else {
            holder.nameView.setText(info.getEventName());
        }

        holder.messageView.setText(info.getDetail());
        // Replacing the space puts the date and the time of day on separate lines.
        holder.timeView.setText(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", info.getTime()).replace(" ", "\n"));
    }

    class AlertRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView emptyTipView;

        private TextView nameView;
        private TextView messageView;
        private TextView timeView;

        AlertRecordViewHolder(View itemView, int viewType) {
            super(itemView);

            // Only the views of the inflated layout are looked up and the others stay null, so
            // binding must branch on the same view type.
            if (viewType == ServerConfig.defaultMode) {
                emptyTipView = itemView.findViewById(R.id.empty_tv_tips);
            } else {
                LinearLayout root = itemView.findViewById(R.id.ll_content);
                nameView = itemView.findViewById(R.id.tv_name);
                messageView = itemView.findViewById(R.id.tv_message);
                timeView = itemView.findViewById(R.id.tv_time);
                AppCompatImageView pushLabel = itemView.findViewById(R.id.push_label);
            }
        }
    }
}
