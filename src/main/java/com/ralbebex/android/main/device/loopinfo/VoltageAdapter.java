/*
 * Binds one row per voltage and current reading, showing channel, phase, voltage and current, and
 * adds the channel's current threshold from the channelDefines map. A row turns red when its
 * current lies outside the threshold. That happens only when the device has current checks on and
 * the channel's flag allows it.
 */
package com.ralbebex.android.main.device.loopinfo;

import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.util.CodeParser;
import com.ralbebex.lampremote.R;

import java.text.DecimalFormat;

public class VoltageAdapter extends BaseListAdapter<VoltageCurrentListBean.VoltageCurrentBean> {

    /**
     * At most two decimals and no trailing zeros: 1.5 stays 1.5 and 1.256 becomes 1.26.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Held by reference, so entries added to this map after construction appear on the next bind.
     */
    private final SparseArray<ChannelDefineBean> channelDefines;
    private final UnderDevicBean device;

    public VoltageAdapter(SparseArray<ChannelDefineBean> channelDefines, UnderDevicBean device) {
        this.channelDefines = channelDefines;
        this.device = device;
    }

    @Override
    public int initLayoutId() {
        return R.layout.item_loop_state;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        VoltageCurrentListBean.VoltageCurrentBean item = getData().get(position);
        // An all-digit channel loses its leading zeros, so "03" shows as 3; other text is shown as
        // is.
        holder.setText(R.id.tv_channel, item.channel.matches("\\d+") ? String.valueOf(Integer.parseInt(item.channel)) : item.channel);
        holder.setText(R.id.tv_phase, item.phase);
        holder.setText(R.id.tv_target_voltage, String.valueOf(item.voltage));
        // A current of exactly 0 shows as a dash.
        holder.setText(R.id.tv_current_voltage, String.format("%s", item.current == 0 ? "-" : decimalFormat.format(item.current) + "A"));

        // Holders are recycled, so the red mark and threshold from an earlier row must be cleared
        // first; a row whose check is off or skipped shows no threshold.
        holder.getView(R.id.ll_root).setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.transparent));
        holder.setText(R.id.tv_threshold, "");

        // Row 0 reads key 100 and row 1 key 200, matching the x100 keys of the define map.
        ChannelDefineBean define = channelDefines.get((position + 1) * 100);
        if (define == null || define.getElectricCurrentMax() == null) {
            holder.setText(R.id.tv_threshold, holder.getString(R.string.unset));
        } else {
            // With current checks off, the row keeps a blank threshold and no mark.
            if (!device.getVoltageCurrentEnable_2boolean(false)) {
                return;
            }

            // The extracted command holds one flag per channel in row order. A row whose flag is
            // not '1' is skipped, while a row past the end of the string is checked anyway.
            String current = CodeParser.extractCode(device.getCurrentCommand_2String(""));
            if (current.length() > position) {
                if (current.charAt(position) != '1') {
                    return;
                }
            }

            // A missing min or max reads as 0.
            double min = define.getElectricCurrentMin_2double(0);
            double max = define.getElectricCurrentMax_2double(0);
            holder.setText(R.id.tv_threshold, min + "A (- " + max + "A)");

            if (item.current < min || item.current > max) {
                holder.getView(R.id.ll_root).setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.labelRed));
            }
        }
    }
}
