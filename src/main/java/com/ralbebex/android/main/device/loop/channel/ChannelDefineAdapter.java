/*
 * Binds one row per channel number of a device, looking up each row's channel by key in a
 * SparseArray shared with ChannelDefinePresenter. Row position p shows channel p + 1 and reads key
 * (p + 1) * 100, with default name, description and order text when no bean has that key. The row
 * count is set from outside through setChannelCount and not from the array size. Taps are passed
 * to an OnItemClickListener with the row position and the bound bean, which may be null.
 */
package com.ralbebex.android.main.device.loop.channel;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.lampremote.R;

public class ChannelDefineAdapter extends RecyclerView.Adapter<ChannelDefineAdapter.ChannelViewHolder> {

    private OnItemClickListener listener;

    /**
     * The same array object the presenter fills, so changes to it show after a notify call.
     */
    private final SparseArray<ChannelDefineBean> channels;

    /**
     * Set by the activity from the device's channel number.
     */
    private int channelCount = 0;

    public ChannelDefineAdapter(SparseArray<ChannelDefineBean> channelArray) {
        this.channels = channelArray;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        // Position 0 is channel 1, and so on.
        final int channelNumber = position + 1;
        // Keys are channel number times 100, matching how the presenter stores orders: channel 3
        // reads key 300.
        final ChannelDefineBean bean = channels.get(channelNumber * 100);
        // With no bean, the row shows "CH" plus the number, the channel label plus the number, and
        // the key as the order, e.g. CH3 and 300.
        if (bean == null) {
            holder.nameView.setText("CH" + channelNumber);
            holder.descriptionView.setText(getChannelLabel(R.string.channel) + channelNumber);
            holder.orderView.setText(String.valueOf(channelNumber * 100));
        } else {
            holder.nameView.setText(bean.getChannelName_2String("CH" + channelNumber));
            holder.descriptionView.setText(bean.getChannelDescription_2String(getChannelLabel(R.string.channel) + channelNumber));
            holder.orderView.setText(bean.getChannelOrder_2String(String.valueOf(channelNumber * 100)));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than taken from the bind, so it is
                    // current if rows moved; a negative value means the holder no longer has a
                    // position and the click is ignored.
                    int position = holder.getAdapterPosition();
                    if (position < 0) return;
                    listener.onItemClick(position, bean);
                }
            }
        });
        // The more-options icon is hidden on every row.
        holder.moreView.setVisibility(View.GONE);
    }

    private String getChannelLabel(int labelId) {
        return BaseApplication.instance.getString(labelId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A negative count gives an empty list.
        return channelCount < 0 ? 0 : channelCount;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_channel_predefine, parent, false));
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;//频道名称

        private TextView descriptionView;//频道描述

        private TextView orderView;//频道排序值

        private ImageView moreView;//更多控制项

        public ChannelViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.channel_define_name);
            descriptionView = (TextView) itemView.findViewById(R.id.channel_define_description);
            orderView = (TextView) itemView.findViewById(R.id.channel_define_order);
            moreView = (ImageView) itemView.findViewById(R.id.channel_more);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(int position, ChannelDefineBean channel);
    }
}
