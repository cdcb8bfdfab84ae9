/*
 * Binds each row of the alert summary list, where a row is one group of alerts held as a
 * RealmResults. The first alert in the group supplies the title and the first-alert time. The last
 * alert supplies the device name, category and latest alert time. The row itself and its three
 * child buttons are registered for click handling.
 */
package com.ralbebex.android.main.dashboard;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import io.realm.RealmResults;

import java.util.List;

public class AlertStatisticAdapter extends BaseListAdapter<RealmResults<Alert>> {
  @Override
  public int initLayoutId() {
    return R.layout.item_alert_statistic;
  }

  @Override
  public void onBind(BaseViewHolder holder, int position) {
    // The group must hold at least one alert, because get(0) and get(size - 1) run without a
    // check. A group of one alert uses it as both first and last, so both time fields show the
    // same moment. The count text shows the group size, e.g. 5 alerts gives 报警5次.
    List<Alert> alerts = getData().get(position);

    Alert first = alerts.get(0);
    Alert last = alerts.get(alerts.size() - 1);

    String timeAgo = DateUtils.formatTimeAgo(first.getTimestamp());
    String formatTime = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", first.getTimestamp());

    String createTimeFormat = "%s(%s)首次告警";
    String createTime = String.format(createTimeFormat, formatTime, timeAgo);
    holder.setText(R.id.tv_alert_name, first.getTitle());
    holder.setText(R.id.tv_alert_count, "报警".concat(String.valueOf(alerts.size())).concat("次"));
    holder.setText(R.id.tv_alert_create_time, createTime);
    holder.setText(R.id.tv_device_name, holder.getString(R.string.device) + " | " + last.getSource().getDeviceName());
    holder.setText(R.id.tv_msg, last.getCategory());
    formatTime = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", last.getTimestamp());
    holder.setText(R.id.tv_alert_time, formatTime);
    holder.bindClickListener();
    holder.bindChildClickListener(R.id.tv_detail_device);
    holder.bindChildClickListener(R.id.tv_detail_record);
    holder.bindChildClickListener(R.id.tv_delete);
  }
}
