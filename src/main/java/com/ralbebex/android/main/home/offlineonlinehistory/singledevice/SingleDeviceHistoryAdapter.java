/*
 * Binds one device's offline/online history records into list rows, each showing a direction
 * arrow, the device name, a row number counted from one, a status text and the update time.
 */
package com.ralbebex.android.main.home.offlineonlinehistory.singledevice;

import android.support.v7.widget.AppCompatImageView;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.lampremote.R;

/**
 * 单个灯具在线离线历史adapter
 */
public class SingleDeviceHistoryAdapter extends BaseListAdapter<OfflineOnlineHistoryBean> {

    @Override
    public int initLayoutId() {
        return R.layout.item_single_device_offline_online_history;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        OfflineOnlineHistoryBean bean = getData().get(position);
        // The offline flag picks both the icon and the status text: true gives the down arrow with
        // the go-offline string, and false gives the up arrow with the go-online string.
        boolean offline = bean.getOffline();
        ((AppCompatImageView) holder.getView(R.id.iv)).setImageResource(offline ? R.drawable.ic_arrowdown : R.drawable.ic_arrowup);
        holder.setText(R.id.device_name, bean.getDeviceName());
        // Row numbers count from one, so position 0 shows "1.".
        holder.setText(R.id.num, "" + (position + 1) + ".");
        holder.setText(R.id.status, holder.getString(offline ? R.string.go_offline : R.string.go_online));
        holder.setText(R.id.update_time, bean.getUpdateTime_2String(""));
    }
}
