/*
 * Draws a compact numbered grid of channel states: each cell shows its 1-based position and a
 * background chosen by the item's state. It reads the same CommandItem class edited by
 * CommandAdapter, and the activity refreshes it on each command change.
 */
package com.ralbebex.android.main.device.loop.command.edit;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.lampremote.R;

public class CommandPreviewAdapter extends BaseListAdapter<DeviceCommandEditActivity.CommandItem> {

    @Override
    public int initLayoutId() {
        return R.layout.item_device_command_preview;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        TextView textView = holder.getView(R.id.tv_command);
        // Shows position plus one, so the first cell reads "1" whatever the channel's name is.
        textView.setText(String.valueOf(position + 1));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.textPrimary));
        // A state outside the four labels leaves the recycled cell's previous background in place.
        switch (getData().get(position).state) {
            case "开启":
                textView.setBackgroundResource(R.drawable.shape_round_command_preview_bg_on);
                break;
            case "关闭":
                textView.setBackgroundResource(R.drawable.shape_round_command_preview_bg_off);
                break;
            case "保持不变":
                textView.setBackgroundResource(R.drawable.shape_round_command_preview_bg_unchange);
                break;
            case "状态相反":
                textView.setBackgroundResource(R.drawable.shape_round_command_preview_bg_reverse);
                break;
        }
    }

}
