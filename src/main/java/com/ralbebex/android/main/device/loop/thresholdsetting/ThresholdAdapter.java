/*
 * Renders one row per channel, or a single placeholder row when the channel list is null or empty;
 * tapping the placeholder opens the channel definition screen for the device. Each bound row reads
 * three maps held by reference: ignored ids decide the greyed-out layout, checked ids decide the
 * loop box, and the live-current map adds a reading to the threshold text. Row and ignore clicks
 * are passed to an OnChannelClickListener, which is expected to edit those maps; the row click
 * then re-reads the checked map to set its own box. Binding also writes back: it drops ignored
 * channels from the checked map and copies max/min from checked entries onto the channel objects.
 */
package com.ralbebex.android.main.device.loop.thresholdsetting;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.android.main.device.loop.channel.ChannelDefineActivity;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.json.ChannelDefineJson;
import com.ralbebex.lampremote.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ThresholdAdapter extends RecyclerView.Adapter<ThresholdAdapter.ThresholdViewHolder> {
    /**
     * Kept different from NORMAL_VIEW_TYPE so onCreateViewHolder can choose the placeholder layout
     * from the view type alone.
     */
    private static int EMPTY_VIEW_TYPE = 10;
    private static int NORMAL_VIEW_TYPE = 0;
    private final DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Keyed by channel id. The adapter reads this map and also edits it during binding, and the
     * caller sees those edits because the same instance is shared.
     */
    private final HashMap<String, ChannelDefineBean> checkedChannels;
    private final HashMap<String, ChannelDefineBean> ignoredChannels;
    private final UnderDevicBean device;
    private final ArrayList<ChannelDefineBean> channels;
    /**
     * Keyed by a channel group number as a decimal string; onBindViewHolder builds the key as
     * channelOrder / 100.
     */
    private final HashMap<String, VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentMap;
    /**
     * May stay null; row and ignore clicks then change nothing.
     */
    private OnChannelClickListener listener;

    private Context context;

    /**
     * Stores the given list and maps as references, so later changes by the caller show up on the
     * next bind. A null device only disables navigation from the placeholder row.
     */
    ThresholdAdapter(
            Context context,
            @Nullable UnderDevicBean device,
            ArrayList<ChannelDefineBean> channels,
            HashMap<String, ChannelDefineBean> checkedChannels,
            HashMap<String, ChannelDefineBean> ignoredChannels,
            HashMap<String, VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentMap) {
        this.context = context;
        this.device = device;
        this.channels = channels;
        this.checkedChannels = checkedChannels;
        this.ignoredChannels = ignoredChannels;
        this.voltageCurrentMap = voltageCurrentMap;
    }

    @Override
    public ThresholdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Placeholder holders fill only the empty-view fields; every row field stays null, so they
        // must never reach the normal binding path.
        if (viewType == EMPTY_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_channel_empty, parent, false);
            return new ThresholdViewHolder(view, true);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_threshold, parent, false);
        return new ThresholdViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(final ThresholdViewHolder holder, int position) {
        // Checked first because the placeholder sits at position 0 of an empty list, where
        // channels.get would fail.
        if (holder.getItemViewType() == EMPTY_VIEW_TYPE) {
            holder.emptyTips.setText(R.string.click_to_go_channel_setting_page);
            holder.emptyRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (device == null) {
                        return;
                    }
                    // Navigation uses the adapter's stored context, not the one from the row view.
                    ChannelDefineActivity.start(context, device);
                }
            });
            return;
        }
        final ChannelDefineBean channel = channels.get(position);
        // This local shadows the field; resources for the row come from the item view's context.
        Context context = holder.itemRoot.getContext();
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored channels cannot be picked for loop selection.
                if (ignoredChannels.containsKey(channel.getChannelId())) {
                    return;
                }
                if (listener != null) {
                    // The position is read at click time instead of using the bound one, because
                    // rows may have moved since binding; a negative value means the holder is no
                    // longer attached to a position.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    listener.onChannelSelect(channel, pos);
                    // The box is set from the checked map after the callback, so the listener has
                    // to update checkedChannels before it returns for the box to match.
                    holder.loopCheckBox.setChecked(checkedChannels.containsKey(channel.getChannelId()));
                }
            }
        });

        // The row area and the checkbox share this one handler, so a click on either asks the
        // listener to toggle. It leaves the views unchanged; the ignore box gets its state only
        // when the row is bound again.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (ThresholdAdapter.this.listener != null
                        && pos >= 0){
                    ThresholdAdapter.this.listener.onIgnoreToggle(channel, pos);
                }
            }
        };
        holder.ignoreLayout.setOnClickListener(listener);
        holder.ignoreCheckBox.setOnClickListener(listener);
        // Ignored rows get blue text, a "(ignored)" prefix, both threshold lines set to "don't
        // set", and a disabled, unchecked loop box. Fallback labels use position + 1, so the first
        // row falls back to "CH1" and loop 1.
        if (ignoredChannels.containsKey(channel.getChannelId())) {
            holder.loopText.setTextColor(ContextCompat.getColor(context, R.color.textBlue));
            String ignored = context.getString(R.string.ignored);
            holder.loopText.setText("(" + ignored + ")"
                            + channel.getChannelName_2String("CH" + (position + 1))
                            + " - "
                            + channel.getChannelDescription_2String(context.getString(R.string.loop) + (position + 1))
            );
            holder.ignoreCheckBox.setChecked(true);
            holder.loopCheckBox.setEnabled(false);
            holder.currentText.setText(context.getString(R.string.max_loop_current) + " " + context.getString(R.string.dont_set));
            holder.errorMarginText.setText(context.getString(R.string.min_loop_current) + " " + context.getString(R.string.dont_set));
            holder.loopCheckBox.setChecked(false);

            // Removing the entry keeps a channel from being ignored and checked at the same time.
            // The early return skips the threshold numbers and the live current.
            if (checkedChannels.get(channel.getChannelId()) != null) {
                checkedChannels.remove(channel.getChannelId());
            }
            return;
        }
        holder.loopText.setText(
                channel.getChannelName_2String("CH" + (position + 1))
                        + " - "
                        + channel.getChannelDescription_2String(context.getString(R.string.loop) + (position + 1))
        );
        holder.ignoreCheckBox.setChecked(false);
        // Re-enabled here because a recycled holder may come from an ignored row that disabled the
        // box.
        holder.loopCheckBox.setEnabled(true);

        // With both max and min present, the row shows them as amps. Otherwise it shows the single
        // current threshold plus a percentage margin. The "#.##" pattern keeps at most two
        // decimals: 2.5 shows as "2.5A" and 1.236 as "1.24A".
        if (channel.getElectricCurrentMax() != null && channel.getElectricCurrentMin() != null) {
            holder.currentText.setText(
                    String.format("%s %sA",
                            context.getString(R.string.max_loop_current),
                            format.format(channel.getElectricCurrentMax_2double(0.0))
                    )
            );
            holder.errorMarginText.setText(
                    String.format(
                            "%s %sA",
                            context.getString(R.string.min_loop_current),
                            format.format(channel.getElectricCurrentMin_2double(0.0))
                    )
            );
        } else {
            holder.currentText.setText(
                    String.format("%s %sA", context.getString(R.string.current_threshold_with_unit),
                            format.format(channel.getElectricCurrent_2double(0.0))
                    )
            );
            holder.errorMarginText.setText(
                    String.format(
                            "%s \u00B1%s%%",
                            context.getString(R.string.error_margin_with_unit),
                            format.format(channel.getThresholdPercent_2float(0.0F))
                    )
            );
        }

        // Integer division by 100 gives the group key. For example, order 305 becomes 3 and looks
        // up "3". A missing order defaults to 0 and looks up "0".
        int order = channel.getChannelOrder_2int(0);
        int cpvcNo = order / 100;
        VoltageCurrentListBean.VoltageCurrentBean voltageCurrent
                = voltageCurrentMap.get(String.valueOf(cpvcNo));
        if (voltageCurrent != null) {
            // The live current is appended after the threshold text, two tabs apart, so it has to
            // run after the threshold text has been set above.
            holder.currentText.setText(
                    holder.currentText.getText()
                            + "\t\t"
                            + String.format(Locale.getDefault(),
                            "%s%s%sA",
                            context.getString(R.string.current_channel_current),
                            context.getString(R.string.colon),
                            format.format(voltageCurrent.current)
                    )
            );
        }

        // The checked entry's max and min overwrite the channel object in the shared list. The
        // text above was built before this copy, so on this bind it shows the values the channel
        // had before.
        if (checkedChannels.containsKey(channel.getChannelId())) {
            holder.loopCheckBox.setChecked(true);
            ChannelDefineJson channelDefineJson
                    = checkedChannels.get(channel.getChannelId());
            channel.setElectricCurrentMax(channelDefineJson.getElectricCurrentMax());
            channel.setElectricCurrentMin(channelDefineJson.getElectricCurrentMin());
        } else {
            holder.loopCheckBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row when there are no channels so the placeholder can be shown.
        return channels == null || channels.size() == 0 ? 1 : channels.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (channels == null
                || channels.size() == 0) {
            return EMPTY_VIEW_TYPE;
        }
        return NORMAL_VIEW_TYPE;
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the channel and its current adapter position, which is never
     * negative.
     */
    public interface OnChannelClickListener {
        void onChannelSelect(ChannelDefineBean channelDefineJson, int position);

        void onIgnoreToggle(ChannelDefineBean channelDefineJson, int position);
    }

    /**
     * Holds fields for both layouts; only the set matching isEmpty is looked up, and the other set
     * stays null.
     */
    class ThresholdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemRoot;
        private AppCompatCheckBox loopCheckBox;
        private TextView loopText;
        private LinearLayout ignoreLayout;
        private AppCompatCheckBox ignoreCheckBox;
        private TextView currentText;
        private TextView errorMarginText;

        private LinearLayout emptyRoot;
        private TextView emptyTips;

        ThresholdViewHolder(View itemView, boolean isEmpty) {
            super(itemView);

            if (isEmpty) {
                emptyRoot = itemView.findViewById(R.id.empty_root);
                emptyTips = itemView.findViewById(R.id.empty_tv_tips);
                return;
            }
            itemRoot = itemView.findViewById(R.id.item_threshold_root);
            loopCheckBox = itemView.findViewById(R.id.item_threshold_cb_loop);
            loopText = itemView.findViewById(R.id.item_threshold_tv_loop);
            currentText = itemView.findViewById(R.id.item_threshold_tv_current);
            errorMarginText = itemView.findViewById(R.id.item_threshold_tv_current_errormargin);
            ignoreLayout = itemView.findViewById(R.id.ll_ignore_channel);
            ignoreCheckBox = itemView.findViewById(R.id.cb_ignore_channel);
        }
    }

}
