/*
 * Binds each connection record to the text views of one list row and registers child clicks on the
 * coordinate area and the work-status area, which the activity's onItemChildClick handles. Most
 * fields use an empty or unset fallback, while a few are written as they are.
 */
package com.ralbebex.android.main.device.detail.onlineconnect;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.lampremote.R;

import java.util.Locale;

public class OnlineConnectAdapter extends BaseListAdapter<OnlineDeviceBean> {
    @Override
    public int initLayoutId() {
        return R.layout.item_online_connect_list;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        OnlineDeviceBean deviceBean = getData().get(position);
        holder.setText(R.id.connect_remote_address, deviceBean.getRemoteAddress_2String(""));
        holder.setText(R.id.connect_remote_address_upt, deviceBean.getCreationTime_2String(""));
        holder.setText(R.id.current_command, deviceBean.getCurrentCommand_2String(""));
        // The expire time is joined to the label with plain concatenation and no fallback, so a
        // null value prints as "null".
        holder.setText(R.id.current_command_upt, holder.getString(R.string.expire_time) + deviceBean.getCurrentCommandExpireTime());
        holder.setText(R.id.reply_command, deviceBean.getReplyCommand_2String(""));
        holder.setText(R.id.reply_command_upt, deviceBean.getReplyCommandUpdateTime_2String(""));
        holder.setText(R.id.work_status, deviceBean.getWorkStatus_2String(""));

        Long workStatusUpdateTime = deviceBean.getWorkStatusUpdateTime();
        // The Long timestamp is formatted with the fixed pattern, and a null timestamp gives an
        // empty view.
        holder.setText(R.id.work_status_upt, workStatusUpdateTime == null ? "" : DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", workStatusUpdateTime));

        holder.setText(R.id.next_command, deviceBean.getNextCommand());
        holder.setText(R.id.next_command_upt, holder.getString(R.string.effective_time) + deviceBean.getNextCommandUpdateTime());
        // The daily schedule fields fall back to the unset string rather than an empty one.
        holder.setText(R.id.timer_open_time, deviceBean.getDailyStartTime_2String(holder.getString(R.string.unset)));
        holder.setText(R.id.timer_close_time, deviceBean.getDailyStopTime_2String(holder.getString(R.string.unset)));

        holder.setText(R.id.timer_command, deviceBean.getDailyCommand_2String(holder.getString(R.string.unset)));
        // Concatenating with "" turns the offset into text, and a null offset becomes "null".
        holder.setText(R.id.time_offset, "" + deviceBean.getDeviceTimeOffset());
        holder.setText(R.id.time_offset_upt, deviceBean.getDeviceTimeOffsetUpdateTime());
        holder.setText(R.id.light_intensity, deviceBean.getCurrentLight_2String(""));

        holder.setText(R.id.light_intensity_upt, deviceBean.getCurrentLightUpdateTime_2String(""));
        holder.setText(R.id.temperature, deviceBean.getTemperature_2String(""));

        Long temperatureUpdateTime = deviceBean.getTemperatureUpdateTime();
        holder.setText(R.id.temperature_upt, temperatureUpdateTime == null ? "" : DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", temperatureUpdateTime));

        // The default locale sets the decimal separator here, unlike the fixed Locale.US format
        // the presenter sends; missing coordinates show as 0.000000.
        String latlng = String.format(Locale.getDefault(), "%s:%.6f\n%s:%.6f", holder.getString(R.string.longitude), deviceBean.getLongitude_2double(0), holder.getString(R.string.latitude), deviceBean.getLatitude_2double(0));
        holder.setText(R.id.latitude_longitude, latlng);

        // These two ids are the only ones the activity's onItemChildClick reacts to.
        holder.bindChildClickListener(R.id.rl_latitude_longitude);
        holder.bindChildClickListener(R.id.rl_work_status);
    }
}
