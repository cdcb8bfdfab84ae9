/*
 * Binds predefined commands to list rows. Each row shows the define's name and a channel preview
 * built from its open command, and reports clicks, long clicks and taps on its more button through
 * the base adapter's listeners.
 */
package com.ralbebex.android.main.device.loopinfo;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.json.CommandPredefineJson;
import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.lampremote.R;

public class PredefineAdapter extends BaseListAdapter<CommandPredefineBean> {
    @Override
    public int initLayoutId() {
        return R.layout.item_detail_predefine;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        // The row is read through its CommandPredefineJson type, which the bean type must extend.
        CommandPredefineJson predefine = getData().get(position);

        holder.setText(R.id.predefine_name, predefine.getDefineName_2String(""));
        holder.bindClickListener();
        holder.bindLongClickListener();

        holder.bindChildClickListener(R.id.predefine_iv_more);
        ((ChannelCommandView) holder.getView(R.id.preview)).setCommand(predefine.getOpenCommand_2String(""));
    }
}
