/*
 * Binds numbered loop-test rows in a RecyclerView, where row i shows channel i+1 and takes its
 * name and description from a channel-definition map and its voltage and current from a second
 * map. Either entry may be missing, and then fallback text is shown. The row count comes from
 * setItemCount rather than from the maps. At most one row is highlighted through
 * setSelectedPosition. Clicks on a row or on its more button go to an OnChannelSelectListener with
 * the row's current adapter position and its definition, which may be null.
 */
package com.ralbebex.android.main.device.loop.looptest;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.lampremote.R;

import java.util.Locale;

public class SingleLoopAdapter extends RecyclerView.Adapter<SingleLoopAdapter.ChannelViewHolder> {

    /**
     * Both maps are kept as the references passed in, so a caller that changes them must notify
     * the adapter to redraw the rows.
     */
    private final SparseArray<ChannelDefineBean> channelMap;
    private final SparseArray<VoltageCurrentListBean.VoltageCurrentBean> voltageMap;
    private OnChannelSelectListener listener;
    private Context context;
    /**
     * Any negative value means no row is highlighted, so the starting -5 leaves every row
     * unselected.
     */
    private int selectedPosition = -5;
    private int itemCount = 0;

    public SingleLoopAdapter(Context context,
                             SparseArray<ChannelDefineBean> channels,
                             SparseArray<VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentList) {
        this.context = context;
        this.channelMap = channels;
        this.voltageMap = voltageCurrentList;
    }

    private String getString(int stringId) {
        return context.getString(stringId);
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // Rows are zero-based but channels start at 1. For example, position 0 becomes channel 1,
        // reads voltage key 1 and shows the index "01".
        int targetPosition = position + 1;
        // channel definitions are keyed by channel number * 100
        final ChannelDefineBean channelDefineBean = channelMap.get((targetPosition) * 100);
        final VoltageCurrentListBean.VoltageCurrentBean voltageCurrentBean = voltageMap.get(targetPosition);
        String indexText = String.format(Locale.getDefault(), "%02d", targetPosition);
        // With no definition the row falls back to "CH01"-style text and the loop string plus the
        // index. The getter calls below get the same fallbacks as defaults.
        if (channelDefineBean == null) {
            holder.nameText.setText("CH" + indexText);
            holder.descriptionText.setText(getString(R.string.loop) + indexText);
        } else {
            holder.nameText.setText(channelDefineBean.getChannelName_2String("CH" + indexText));
            holder.descriptionText.setText(channelDefineBean.getChannelDescription_2String(getString(R.string.loop) + indexText));
        }
        // A missing voltage entry blanks the text, so a recycled row never keeps the readings of
        // another channel.
        holder.currentText.setText(voltageCurrentBean == null ? "" : getString(R.string.voltage) + voltageCurrentBean.voltage + "V\n" + getString(R.string.current) + voltageCurrentBean.current + "A");
        // Both branches set the background, because a recycled holder may still carry the
        // highlight of the row it showed before.
        if (selectedPosition == position) {
            holder.loopCardView.setSelected(true);
            holder.loopCardView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_pink_bluedark));
        } else {
            holder.loopCardView.setSelected(false);
            holder.loopCardView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPanel));
        }
        holder.loopCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingleLoopAdapter.this.listener != null) {
                    // The position is read when the click happens, not captured at bind time,
                    // because rows can shift. A negative value means the holder is no longer tied
                    // to a row, so the click is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    SingleLoopAdapter.this.listener.onChannelSelected(adapterPosition, channelDefineBean);
                }
            }
        });

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SingleLoopAdapter.this.listener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    SingleLoopAdapter.this.listener.onChannelMoreClick(adapterPosition, channelDefineBean);
                }
            }
        });
    }

    public void setListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The count is independent of the maps' sizes, and a full rebind follows because every row may
     * change.
     */
    public void setItemCount(int count) {
        this.itemCount = count;
        notifyDataSetChanged();
    }

    /**
     * The old row is redrawn first, to clear its highlight, and then the new one. If either value
     * is negative there is no single row to redraw, so the whole list is refreshed. For example,
     * going from 2 to 5 redraws only rows 2 and 5.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition < 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (this.selectedPosition < 0) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        // A negative count is reported as zero rows.
        return this.itemCount < 0 ? 0 : this.itemCount;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_device_single_loop_test, parent, false));
    }

    /**
     * Caches the row's subviews once, so binding does not search the layout again each time.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout loopCardView;
        private TextView nameText;
        private TextView descriptionText;
        private TextView currentText;
        private AppCompatImageView moreButton;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            loopCardView = itemView.findViewById(R.id.loop_card_view);
            nameText = itemView.findViewById(R.id.channel_define_name);
            descriptionText = itemView.findViewById(R.id.channel_define_description);
            currentText = itemView.findViewById(R.id.channel_tv_current);
            moreButton = itemView.findViewById(R.id.channel_more);
        }
    }

    public interface OnChannelSelectListener {
        void onChannelSelected(int position, ChannelDefineBean channelDefineBean);

        void onChannelMoreClick(int position, ChannelDefineBean channelDefineBean);
    }

}
