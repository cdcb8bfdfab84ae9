/*
 * Binds each offline ranking row with the device name, its rank and its offline count. The
 * fragment supplies the data and handles clicks on the rows.
 */
package com.ralbebex.android.main.home.offlineonlinehistory;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.lampremote.R;

public class OfflineOnlineRankingAdapter extends BaseListAdapter<OfflineOnlineHistoryBean> {


    @Override
    public int initLayoutId() {
        return R.layout.item_offline_online_ranking;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        OfflineOnlineHistoryBean bean = getData().get(position);

        holder.setText(R.id.device_name, bean.getDeviceName());
        // The rank comes from the row position, so after filtering the shown rows are numbered
        // again from 1.
        holder.setText(R.id.num, (position + 1) + ".");
        holder.setText(R.id.offline_times, bean.getOfflineTimes() + "");

        // Routes row clicks to the listener the fragment set, which reaches onItemClick.
        holder.bindClickListener();
    }


}
