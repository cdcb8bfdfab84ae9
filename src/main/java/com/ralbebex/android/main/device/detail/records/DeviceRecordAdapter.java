/*
 * Binds device command records to rows of a fast-scroll RecyclerView. Each row shows whether its
 * command is still pending or has already run, its trigger time on two lines, a per-day
 * alternating shade, and a blue time for one selected row. The fast-scroll popup labels each
 * position with its record's date. Both theme colors are resolved once in the constructor and
 * reused on every bind.
 */
package com.ralbebex.android.main.device.detail.records;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.DeviceCommandRecordBean;
import com.ralbebex.common.util.CodeParser;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeviceRecordAdapter extends BaseListAdapter<DeviceCommandRecordBean> implements FastScrollRecyclerView.SectionedAdapter {

    /**
     * Row whose time text turns blue; -1 matches no position, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private int primaryColor;
    private int primaryDarkColor;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    public DeviceRecordAdapter(Context c) {
        this.primaryColor = ContextCompat.getColor(c, R.color.theme_color_primary);
        this.primaryDarkColor = ContextCompat.getColor(c, R.color.theme_color_primary_dark);
    }

    /**
     * Replaces the single space in the pattern with a newline, so the date sits on the first line
     * and the time of day below it.
     */
    private String formatTime(long time){
        return timeFormat.format(time).replace(" ", "\n");
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // Positions past the data, such as an extra footer row, get an empty label instead of an
        // index error.
        if(position >= getData().size()){
            return "";
        }
        return DateUtils.formatDate("yyyy/MM/dd", getData().get(position).triggerTime);
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int initLayoutId() {
        return R.layout.item_device_record;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        DeviceCommandRecordBean record = getData().get(position);
        TextView recordInfo = (TextView) holder.getView(R.id.record_tv_info);
        // Compares against the clock at bind time, so a row keeps the pending wording until it is
        // rebound after its trigger time passes.
        if(record.triggerTime > System.currentTimeMillis()){
            recordInfo.setText(holder.getContext().getString(R.string.will_execute_command) + CodeParser.extractCode(record.command));
        }else{
            recordInfo.setText(holder.getContext().getString(R.string.executed_command) + CodeParser.extractCode(record.command));
        }
        holder.setText(R.id.record_tv_time, formatTime(record.triggerTime));
        // The presenter sets backgroundStatus so that it flips at each day change; 0 takes the
        // dark shade and any other value the lighter one.
        if (record.backgroundStatus == 0) {
            holder.getView(R.id.root).setBackgroundColor(primaryDarkColor);
        } else {
            holder.getView(R.id.root).setBackgroundColor(primaryColor);
        }
        // Both branches set a color, so a recycled holder never keeps the blue from an earlier
        // selected row.
        if (position == selectedPosition) {
            holder.setTextColor(R.id.record_tv_time, ContextCompat.getColor(holder.getContext(), R.color.textBlue));
        } else {
            holder.setTextColorRes(R.id.record_tv_time, R.color.textWhiteDeep);
        }

    }
}
