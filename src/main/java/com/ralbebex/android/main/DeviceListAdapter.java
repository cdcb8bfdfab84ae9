/*
 * Shows UnderDevicBean devices in a RecyclerView in one of two layouts, list or grid, chosen by
 * viewMode. When the list is null or empty it shows a single placeholder row carrying emptyText
 * instead. The constructor resolves label strings, colours and drawables once. onBindViewHolder
 * dispatches each row by view type to bindListItem or bindGridItem, whose format helpers turn
 * nullable readings into labelled text with unknownText as the fallback. DeviceViewHolder finds
 * only the views of its own layout, keeps the bound bean, and turns clicks into
 * OnDeviceClickListener calls, with row selection kept in the static selectedPosition that every
 * adapter instance shares.
 */
package com.ralbebex.android.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.common.widget.ChannelStatusView;
import com.ralbebex.common.widget.label.TriangleLabelView;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {

    /**
     * View-type values for the two data layouts; setViewMode accepts only this range, and the
     * empty placeholder uses ServerConfig.defaultMode instead.
     */
    private static final int ITEM_MODE_LIST = 10;
    private static final int ITEM_MODE_GRID = 11;

    private OnDeviceClickListener listener;
    private ArrayList<UnderDevicBean> devices;
    private int viewMode = ITEM_MODE_LIST;
    private String emptyText;
    /**
     * Prints at most two decimals and drops trailing zeros: 220.0 becomes "220" and 3.456 becomes
     * "3.46".
     */
    private final DecimalFormat numberFormat = new DecimalFormat("#.##");
    /**
     * -1 means no row is selected; it is updated only from DeviceViewHolder.onClick.
     */
    private static int selectedPosition = -1;
    private String temperatureLabel;
    private String deviceStatusLabel;
    private String offlineText;
    private String onlineText;
    private String loopStateText;
    private String unknownText;
    private String powerLabel;
    private String voltageLabel;
    private String currentLabel;
    private String powerUsageLabel;
    private String illuminanceLabel;
    /**
     * Built in the constructor from the same drawable resource as offlineIcon; each is mutated
     * before tinting so the green and red tints don't share state.
     */
    private final Drawable onlineIcon;
    private final Drawable offlineIcon;
    private int onlineColor = ContextCompat.getColor(BaseApplication.instance, R.color.device_online_green);
    private int offlineColor = ContextCompat.getColor(BaseApplication.instance, R.color.device_offline_red);
    /**
     * Templates only: onBindViewHolder gives each row a fresh copy of these.
     */
    private final Drawable checkedBackground;
    private final Drawable normalBackground;
    private String projectControlText;
    private String centralControlText;
    private String deviceCommandText;
    private String traceCommandText;

    /**
     * context is used only for the device icons. Strings, colours and the backgrounds come from
     * BaseApplication.instance.
     */
    DeviceListAdapter(Context context) {
        int abnormalColor = ContextCompat.getColor(BaseApplication.instance, R.color.textRed);
        int normalColor = ContextCompat.getColor(BaseApplication.instance, R.color.blueGray);
        int onMainColor = ContextCompat.getColor(BaseApplication.instance, R.color.textBlue);

        emptyText = getStringRes(R.string.empty_devices);
        String abnormalText = getStringRes(R.string.abnormal);
        deviceStatusLabel = getStringRes(R.string.device_status) + getStringRes(R.string.colon);
        offlineText = getStringRes(R.string.offline);
        onlineText = getStringRes(R.string.online);
        projectControlText = getStringRes(R.string.project_control_ing);
        centralControlText = getStringRes(R.string.central_control_ing);
        deviceCommandText = getStringRes(R.string.device_command_ing);
        traceCommandText = getStringRes(R.string.trace_command_ing);
        String temperatureAbnormalText = getStringRes(R.string.auto);
        String currentAbnormalText = getStringRes(R.string.alert_current_abnormal);
        String cmdOpenAbnormalText = getStringRes(R.string.door_open_warning);
        String cmdCloseAbnormalText = getStringRes(R.string.door_status_error);
        String openAbnormalText = getStringRes(R.string.channel_tripped);
        loopStateText = getStringRes(R.string.loop_state);
        unknownText = getStringRes(R.string.unknown);
        powerLabel = getStringRes(R.string.power_colon);
        voltageLabel = getStringRes(R.string.voltage);
        currentLabel = getStringRes(R.string.current);
        powerUsageLabel = getStringRes(R.string.power_usage);
        illuminanceLabel = getStringRes(R.string.Illuminance_colon);
        temperatureLabel = getStringRes(R.string.temperature_colon);
        String doorNormalText = getStringRes(R.string.normal);

        // mutate() gives this Drawable its own state, so setting the green tint does not carry
        // over to offlineIcon, which is loaded from the same resource below.
        onlineIcon = ContextCompat.getDrawable(context, R.drawable.ic_device_item).mutate();
        DrawableCompat.setTint(onlineIcon, ContextCompat.getColor(BaseApplication.instance, R.color.device_online_green));

        offlineIcon = ContextCompat.getDrawable(context, R.drawable.ic_device_item).mutate();
        DrawableCompat.setTint(offlineIcon, ContextCompat.getColor(BaseApplication.instance, R.color.device_offline_red));

        checkedBackground = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.pic_item_checked_bg).mutate();
        normalBackground = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.pic_item_bg).mutate();
    }

    /**
     * A null current gives the label plus unknownText; 5.5 gives the label plus "5.5A".
     */
    private CharSequence formatCurrentText(UnderDevicBean data) {
        return currentLabel + (data.getTotalCurrent() == null ? unknownText : numberFormat.format(data.getTotalCurrent()) + "A");
    }

    /**
     * Grid rows show six readings plus an error line. That line stays empty while online and, when
     * offline, reads the status label followed by the offline text.
     */
    private void bindGridItem(DeviceViewHolder holder, UnderDevicBean data) {
        holder.voltageText.setText(formatVoltageText(data));
        holder.gridCurrentText.setText(formatCurrentText(data));
        holder.powerText.setText(formatPowerText(data));
        holder.gridPowerUsageText.setText(formatPowerUsageText(data));
        holder.gridTemperatureText.setText(formatTemperatureText(data));
        holder.illuminanceText.setText(formatIlluminanceText(data));
        if (data.isOnline()) {
            holder.statusLabel.setTriangleBackgroundColor(onlineColor);
            holder.statusLabel.setPrimaryText(onlineText);
            holder.errorText.setText("");
        } else {
            holder.statusLabel.setTriangleBackgroundColor(offlineColor);
            holder.statusLabel.setPrimaryText(offlineText);
            holder.errorText.setText(String.format("%s%s", deviceStatusLabel, offlineText));
        }
    }

    private CharSequence formatIlluminanceText(UnderDevicBean data) {
        // Null, or a value whose intValue() is below zero, leaves unknownText; 350.25 gives
        // "350.25LUX".
        String content = unknownText;
        if (data.getAvgLightStrength() != null && data.getAvgLightStrength().intValue() >= 0)
            content = numberFormat.format(data.getAvgLightStrength()) + "LUX";
        return illuminanceLabel + content;
    }

    private CharSequence formatTemperatureText(UnderDevicBean data) {
        return temperatureLabel + (data.getTemperature() == null ? unknownText : numberFormat.format(data.getTemperature()) + "℃");
    }

    private CharSequence formatPowerUsageText(UnderDevicBean data) {
        return powerUsageLabel + (data.getTotalPower() == null ? unknownText : numberFormat.format(data.getTotalPower()) + "kWh");
    }

    /**
     * Power is derived as average voltage times total current and needs both. Example: 220 V × 5.5
     * A = 1210, which is at least 1000 and so shows as "1.21kW"; 220 V × 2 A = 440 gives "440W".
     */
    private CharSequence formatPowerText(UnderDevicBean data) {
        String content = unknownText;
        if (data.getTotalCurrent() != null && data.getAvgVoltage() != null) {
            double power = data.getAvgVoltage() * data.getTotalCurrent();
            if (power >= 1000)
                content = numberFormat.format(power / 1000) + "kW";
            else
                content = numberFormat.format(power) + "W";
        }
        return powerLabel + content;
    }

    private String getStringRes(@StringRes int resId) {
        return BaseApplication.instance.getString(resId);
    }

    /**
     * Fills only views that exist in the list layout; the grid-only fields are null in a list
     * holder.
     */
    private void bindListItem(DeviceViewHolder holder, UnderDevicBean data) {
        holder.temperatureText.setText(data.getTemperature() == null ? unknownText : numberFormat.format(data.getTemperature()) + "℃");
        holder.currentText.setText(data.getTotalCurrent() == null ? unknownText : numberFormat.format(data.getTotalCurrent()) + "A");
        holder.powerUsageText.setText(data.getTotalPower() == null ? unknownText : numberFormat.format(data.getTotalPower()) + "kWh");

        String openStatus = data.getWorkStatus();
        // Without a work status, the label, channel view and info icon are all removed from the
        // layout. With one, the channel view is given the raw status string.
        if (TextUtils.isEmpty(openStatus)) {
            holder.statusText.setVisibility(View.GONE);
            holder.workStatusView.setVisibility(View.GONE);
            holder.commandInfoIcon.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(loopStateText);
            holder.workStatusView.setVisibility(View.VISIBLE);
            holder.workStatusView.setChannelStatus(openStatus);
            holder.commandInfoIcon.setVisibility(View.VISIBLE);
        }

        // When offline, noticeText becomes INVISIBLE rather than GONE, so it keeps its space and
        // the row height does not change.
        if (data.isOnline()) {
            holder.statusLabel.setTriangleBackgroundColor(onlineColor);
            holder.statusLabel.setPrimaryText(onlineText);
            holder.icon.setImageDrawable(onlineIcon);
            holder.noticeText.setVisibility(View.VISIBLE);
        } else {
            holder.statusLabel.setTriangleBackgroundColor(offlineColor);
            holder.statusLabel.setPrimaryText(offlineText);
            holder.icon.setImageDrawable(offlineIcon);
            holder.noticeText.setVisibility(View.INVISIBLE);
        }

        String commandText = getCommandText(data);
        if (commandText.isEmpty())
            holder.modeText.setVisibility(View.GONE);
        else {
            holder.modeText.setVisibility(View.VISIBLE);
            holder.modeText.setText(commandText);
        }

        // Only list rows bind the info icon, since commandInfoIcon is found only in the list
        // layout.
        holder.bindCommandClick();
    }

    /**
     * Each later non-empty command overwrites the text set by an earlier one, so precedence runs
     * trace, then device, then central, then project. Example: a bean with both a project and a
     * trace command gets traceCommandText. With none set, the result is "" and bindListItem hides
     * modeText.
     */
    private String getCommandText(UnderDevicBean data) {
        String commandText = null;
        if (!TextUtils.isEmpty(data.getProjectCommand())) {
            commandText = projectControlText;
        }
        if (!TextUtils.isEmpty(data.getCommonCommand())) {
            commandText = centralControlText;
        }
        if (!TextUtils.isEmpty(data.getDeviceCommand())) {
            commandText = deviceCommandText;
        }
        if (!TextUtils.isEmpty(data.getTraceCommand())) {
            commandText = traceCommandText;
        }
        if (commandText == null)
            commandText = "";
        return commandText;
    }

    private CharSequence formatVoltageText(UnderDevicBean data) {
        return voltageLabel + (data.getAvgVoltage() == null ? unknownText : numberFormat.format(data.getAvgVoltage()) + "V");
    }

    public interface OnDeviceClickListener {

        void onItemClick(int position, UnderDevicBean bean);

        void onCommandClick(int position, UnderDevicBean data);

    }
    /**
     * Returns the list passed to setDevices, the same reference.
     */
    public ArrayList<UnderDevicBean> getDevices() {
        return devices;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // The placeholder row has no device; only its tip text is set.
        if (holder.getItemViewType() == ServerConfig.defaultMode) {
            holder.emptyTipsText.setText(emptyText);
            return;
        }

        UnderDevicBean data = devices.get(position);
        // Stored on the holder so onClick can pass the bean bound at click time to the listener.
        holder.setDevice(data);

        holder.nameText.setText(data.getDeviceName_2String(""));

        if (holder.getItemViewType() == ITEM_MODE_GRID)
            bindGridItem(holder, data);
        else
            bindListItem(holder, data);

        // Each bind gives rootLayout a new Drawable from the template's constant state, so no two
        // rows share one background instance.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.rootLayout.setBackground(checkedBackground.getConstantState().newDrawable().mutate());
        } else {
            holder.itemView.setSelected(false);
            holder.rootLayout.setBackground(normalBackground.getConstantState().newDrawable().mutate());
        }

        // Reached only for data rows, which is why rootLayout is non-null here.
        holder.bindRootClick();
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the reference rather than copying it, then redraws every row; view types switch
     * between the placeholder and viewMode from here.
     */
    public void setDevices(ArrayList<UnderDevicBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    protected int getViewMode() {
        return viewMode;
    }

    /**
     * notifyDataSetChanged makes getItemViewType report the new mode, so rows are re-created with
     * the other layout.
     */
    protected void setViewMode(@IntRange(from = ITEM_MODE_LIST, to = ITEM_MODE_GRID) int viewMode) {
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one item, the placeholder row.
        return devices == null || devices.isEmpty() ? 1 : devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: the placeholder type when there is no data, otherwise
        // viewMode.
        return devices == null || devices.isEmpty() ? ServerConfig.defaultMode : viewMode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the adapter is attached while it has no data;
        // attaching with devices already set leaves the layout manager untouched.
        if (getItemViewType(0) != ServerConfig.defaultMode)
            return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) lm);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The placeholder spans the full grid width, and data cells take one span
                    // each.
                    if (getItemViewType(position) == ServerConfig.defaultMode)
                        return gridManager.getSpanCount();
                    else
                        return 1;
                }
            });
        }
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the two modes falls through to the empty layout.
        if (viewType == ITEM_MODE_LIST) {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_device_list_mode, parent, false), viewType, this);
        } else if (viewType == ITEM_MODE_GRID) {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_device_grid_mode, parent, false), viewType, this);
        } else {
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_refresh_empty, parent, false), viewType, this);
        }
    }

    /**
     * No notify here; the new text appears on the next bind of the placeholder.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    protected static class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Weak, so a holder does not keep the adapter reachable; onClick does nothing once it is
         * cleared.
         */
        private WeakReference<DeviceListAdapter> adapterRef;
        private UnderDevicBean device;
        private ViewGroup rootLayout;
        private ImageView icon;
        private TextView nameText;
        private TextView modeText;
        private TextView noticeText;
        private TextView statusText;
        private ChannelStatusView workStatusView;
        private TextView temperatureText;
        private TextView currentText;
        private TextView powerUsageText;
        private TextView errorText;
        private TextView voltageText;
        private TextView gridCurrentText;
        private TextView powerText;
        private TextView gridTemperatureText;
        private TextView illuminanceText;
        private TextView gridPowerUsageText;
        private TextView emptyTipsText;
        private TriangleLabelView statusLabel;
        private AppCompatImageView commandInfoIcon;

        protected DeviceViewHolder(View itemView, int viewType, DeviceListAdapter adapter) {
            super(itemView);

            adapterRef = new WeakReference<>(adapter);

            // Only the views of the matching layout are looked up and the rest stay null, so
            // binding must use the same mode the holder was created with.
            if (viewType == ITEM_MODE_LIST) {
                rootLayout = (ViewGroup) itemView.findViewById(R.id.device_list_root);
                icon = (ImageView) itemView.findViewById(R.id.device_icon);
                nameText = (TextView) itemView.findViewById(R.id.device_name);
                modeText = (TextView) itemView.findViewById(R.id.device_mode);
                noticeText = (TextView) itemView.findViewById(R.id.device_notice);
                statusText = (TextView) itemView.findViewById(R.id.tv_device_status);
                workStatusView = (ChannelStatusView) itemView.findViewById(R.id.command_view_work_status);
                commandInfoIcon = (AppCompatImageView) itemView.findViewById(R.id.iv_command_info);
                temperatureText = (TextView) itemView.findViewById(R.id.device_info_temperature);
                currentText = (TextView) itemView.findViewById(R.id.device_info_current);
                powerUsageText = (TextView) itemView.findViewById(R.id.device_info_power_usage);
                statusLabel = (TriangleLabelView) itemView.findViewById(R.id.device_status);
            } else if (viewType == ITEM_MODE_GRID) {
                rootLayout = (ViewGroup) itemView.findViewById(R.id.device_grid_root);
                errorText = (TextView) itemView.findViewById(R.id.device_grid_error);
                voltageText = (TextView) itemView.findViewById(R.id.device_grid_voltage);
                gridCurrentText = (TextView) itemView.findViewById(R.id.device_grid_current);
                powerText = (TextView) itemView.findViewById(R.id.device_grid_power);
                gridTemperatureText = (TextView) itemView.findViewById(R.id.device_grid_temperature);
                illuminanceText = (TextView) itemView.findViewById(R.id.device_grid_illuminance);
                gridPowerUsageText = (TextView) itemView.findViewById(R.id.device_grid_power_usage);
                statusLabel = (TriangleLabelView) itemView.findViewById(R.id.device_status);
                nameText = (TextView) itemView.findViewById(R.id.device_name);
            } else {
                emptyTipsText = (TextView) itemView.findViewById(R.id.empty_tv_tips);
            }
        }

        private void setDevice(UnderDevicBean device) {
            this.device = device;
        }

        private void bindRootClick() {
            rootLayout.setOnClickListener(this);
        }

        public void bindCommandClick() {
            commandInfoIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            DeviceListAdapter adapter = adapterRef.get();
            // getAdapterPosition gives a negative value when the holder has no current position,
            // such as during removal, and the click is then ignored.
            int position = getAdapterPosition();
            if (position < 0 || adapter == null)
                return;
            // Without a listener, the click changes nothing, not even the selection.
            if (adapter.listener == null)
                return;
            if (v == rootLayout) {
                // The old row is redrawn first so it returns to the normal background, then the
                // new row gets the checked background. Example: with row 2 selected, a click on
                // row 5 notifies row 2, sets selectedPosition to 5, and notifies row 5.
                if (selectedPosition >= 0)
                    adapter.notifyItemChanged(selectedPosition);
                selectedPosition = position;
                adapter.notifyItemChanged(selectedPosition);
                adapter.listener.onItemClick(position, device);
            } else if (v == commandInfoIcon) {
                adapter.listener.onCommandClick(position, device);
            }
        }

    }

}
