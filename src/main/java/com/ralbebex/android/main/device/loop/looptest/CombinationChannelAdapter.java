/*
 * Binds one row per channel slot of a loop-test list. Each row looks up its channel definition and
 * its selection state under the key (row + 1) * 100 in two sparse maps handed in by the caller.
 * The maps are kept by reference, so after the holder changes them the rows show the new data only
 * once setItemCount or another notify call rebinds them. Row taps and the overflow button go to an
 * optional listener, together with the definition captured at bind time, which is null for a slot
 * without a definition.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.lampremote.R;

import java.util.Locale;

public class CombinationChannelAdapter extends RecyclerView.Adapter<CombinationChannelAdapter.ChannelViewHolder> {

    /**
     * Channel definitions keyed by scaled channel order; a missing key makes the row fall back to
     * the default "CHnn" labels.
     */
    private final SparseArray<ChannelDefineBean> channelDefines;
    /**
     * Selection state per slot under the same keys; a missing or disabled item renders unchecked
     * on the plain panel color.
     */
    private final SparseArray<LoopTestItem> channelStates;
    private Context context;
    private OnChannelClickListener clickListener;
    /**
     * Set only through setItemCount and independent of the map sizes: rows beyond the maps simply
     * bind with default labels and unchecked state.
     */
    private int itemCount = 0;

    public interface OnChannelClickListener {

        void onChannelClick(ChannelDefineBean channelDefine, int position);

        void onChannelMoreClick(ChannelDefineBean channelDefine, int position, View anchor);
    }

    public CombinationChannelAdapter(Context context,
                                     SparseArray<ChannelDefineBean> channelDefines,
                                     SparseArray<LoopTestItem> channelStates) {
        this.context = context;
        this.channelDefines = channelDefines;
        this.channelStates = channelStates;
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    public void setOnChannelClickListener(OnChannelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {
        // Row 0 maps to key 100 and label number 01, row 2 to key 300 and "03"; this must stay in
        // step with the keys the maps are filled with.
        final int realIndex = position + 1;
        int channelOrder = (position + 1) * 100;
        final ChannelDefineBean channelDefine = channelDefines.get(channelOrder);
        LoopTestItem item = channelStates.get(channelOrder);

        // Two-digit zero padding, so row 8 reads "CH09" and row 11 reads "CH12".
        String indexString = String.format(Locale.getDefault(), "%02d", realIndex);

        if (channelDefine == null) {
            holder.nameView.setText(String.format("CH%s", indexString));
            holder.descriptionView.setText(String.format("%s%s", getString(R.string.channel), indexString));
        } else {
            // The argument is the fallback used when the definition carries no name, so a defined
            // but unnamed slot looks the same as an undefined one.
            holder.nameView.setText(channelDefine.getChannelName_2String("CH" + indexString));
            holder.descriptionView.setText(channelDefine.getChannelDescription_2String(getString(R.string.channel) + indexString));
        }
        if (item == null || !item.isEnabled()) {
            holder.checkBox.setChecked(false);
            holder.cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPanel));
        } else {
            holder.checkBox.setChecked(true);
            holder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_pink_bluedark));
        }
        holder.cardView.setOnClickListener(v -> {
            // getAdapterPosition is negative while the row is being removed or rebound, so such
            // taps are dropped instead of reporting a stale row.
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return;
            }
            if (clickListener != null) {
                clickListener.onChannelClick(channelDefine, index);
            }
        });

        holder.moreButton.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return;
            }
            if (clickListener != null) {
                clickListener.onChannelMoreClick(channelDefine, index, v);
            }
        });
    }

    /**
     * Also rebinds every row, because the adapter cannot tell which slots changed.
     */
    void setItemCount(int count) {
        this.itemCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A negative count shows an empty list rather than failing.
        return itemCount < 0 ? 0 : itemCount;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_combination_loop_test, parent, false));
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout cardView;
        private final CheckBox checkBox;
        private final TextView nameView;
        private final TextView descriptionView;
        private final AppCompatImageView moreButton;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.combination_loop_card_view);
            checkBox = itemView.findViewById(R.id.checkbox_channel_command);
            nameView = itemView.findViewById(R.id.channel_define_name);
            descriptionView = itemView.findViewById(R.id.channel_define_description);
            moreButton = itemView.findViewById(R.id.channel_more);
        }
    }
}
