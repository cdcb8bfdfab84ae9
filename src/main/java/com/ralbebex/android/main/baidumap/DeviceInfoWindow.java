/*
 * Builds the AMap info window for a device marker and routes taps in it to the map presenter or to
 * device screens. getInfoWindow takes the UnderDevicBean from the marker's MarkerData, inflates
 * the layout the first time only, and then calls updateViews to fill the cached views from that
 * device. The device field is shared state: whichever marker was shown last is the device that
 * onClick acts on. The presenter is held weakly, and clicks are dropped once it is gone.
 * getInfoContents returns null, so all drawing happens in getInfoWindow.
 */
package com.ralbebex.android.main.baidumap;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralbebex.android.main.baidumap.marker.MarkerData;
import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.android.main.device.loop.looptest.CombinationLoopTestActivity;
import com.ralbebex.android.main.device.loop.looptest.SingleLoopTestActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.widget.ChannelCommandView;
import com.ralbebex.common.widget.ChannelStatusView;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class DeviceInfoWindow implements AMap.InfoWindowAdapter, View.OnClickListener {
    /**
     * "#.##" keeps at most two fraction digits and drops trailing zeros: 3.14159 prints as "3.14",
     * 220.5 as "220.5" and 12.0 as "12".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * A weak reference keeps this adapter from holding the presenter reachable, so onClick must
     * handle get() returning null.
     */
    private WeakReference<AMapPresenter> listenerRef;
    private AppCompatTextView onlineView;
    private TextView nameView;
    private LinearLayout stateLayout;
    private TextView stateView;
    private LinearLayout commandLayout;
    private ChannelCommandView commandChannel;
    private LinearLayout statusLayout;
    private ChannelStatusView statusChannel;
    private TextView voltageView;
    private TextView currentView;
    private TextView temperatureView;
    private TextView humidityView;
    private TextView luxView;
    private TextView powerView;
    private AppCompatImageView refreshView;
    private TextView singleLoopView;
    private TextView combineLoopView;
    private TextView sceneView;

    /**
     * Labels are resolved once in the constructor and reused on every refresh.
     */
    private String onlineText;
    private String offlineText;
    private String unknownText;
    private String voltageLabel;
    private String currentLabel;
    private String powerLabel;
    private String luxLabel;
    private String temperatureLabel;

    /**
     * Device of the most recently shown window. getInfoWindow sets it, and both updateViews and
     * onClick read it.
     */
    private UnderDevicBean device;

    private Context context;
    private View infoView;

    /**
     * Reads string resources right away, so the context must already be able to resolve resources
     * when this is constructed.
     */
    public DeviceInfoWindow(Context context, AMapPresenter listener) {
        this.context = context;
        this.listenerRef = new WeakReference<>(listener);

        onlineText = getText(R.string.online);
        offlineText = getText(R.string.offline);
        getText(R.string.project_control_ing);
        getText(R.string.central_control_ing);
        getText(R.string.device_command_ing);
        getText(R.string.trace_command_ing);
        unknownText = getText(R.string.unknown);
        voltageLabel = getText(R.string.voltage_no_colon);
        currentLabel = getText(R.string.total_current);
        powerLabel = getText(R.string.power_usage_no_colon);
        luxLabel = getText(R.string.illuminance);
        temperatureLabel = getText(R.string.temperature);
    }

    private String getText(@StringRes int res) {
        return context.getString(res);
    }

    /**
     * Builds the label, a space, then the value with "A", or the unknown text when the value is
     * null. For example, 1.5 gives "<label> 1.5A".
     */
    private String formatCurrent(UnderDevicBean item) {

        return String.format("%s %s", currentLabel,
                item.getTotalCurrent() == null ? unknownText : decimalFormat.format(item.getTotalCurrent()) + "A");
    }

    /**
     * Picks the first non-empty command in this order: device, project, common, trace, current. It
     * pushes that command into the channel view and returns the status text that goes with it.
     * When all are empty, it shows the close command with the channel-closed text. The caller puts
     * the returned text into stateView.
     */
    private String setCommandText(ChannelCommandView command, UnderDevicBean device) {
        String commandText = "";

        if (!TextUtils.isEmpty(device.getDeviceCommand())) {
            commandText = getText(R.string.device_command_ing);
            command.setCommand(device.getDeviceCommand());
        } else if (!TextUtils.isEmpty(device.getProjectCommand())) {
            commandText = getText(R.string.project_control_ing);
            command.setCommand(device.getProjectCommand());
        } else if (!TextUtils.isEmpty(device.getCommonCommand())) {
            commandText = getText(R.string.central_control_ing);
            command.setCommand(device.getCommonCommand());
        } else if (!TextUtils.isEmpty(device.getTraceCommand())) {
            commandText = getText(R.string.trace_command_ing);
            command.setCommand(device.getTraceCommand());
        } else if (!TextUtils.isEmpty(device.getCurrentCommand())) {
            commandText = "计划任务执行中";
            command.setCommand(device.getCurrentCommand());
        } else {
            commandText = getText(R.string.channel_closed);
            command.setCommand(device.getCloseCommand());
        }
        return commandText;
    }

    /**
     * Does nothing until a device has been set. Registering the click listeners on every call is
     * harmless, because each set replaces the previous listener.
     */
    private void updateViews() {
        if (device == null) return;

        nameView.setOnClickListener(this);
        sceneView.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        commandLayout.setOnClickListener(this);
        statusLayout.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        singleLoopView.setOnClickListener(this);
        combineLoopView.setOnClickListener(this);

        // Both the selected state and the text follow isOnline, so the two always agree.
        onlineView.setSelected(device.isOnline());
        onlineView.setText(device.isOnline() ? onlineText : offlineText);
        // The literal is the fallback shown when the device has no name.
        nameView.setText(device.getDeviceName_2String("名称未设置"));
        stateView.setText(setCommandText(commandChannel, device));
        // An empty default is passed when no work status is available.
        statusChannel.setChannelStatus(device.getWorkStatus_2String(""));
        voltageView.setText(formatVoltage(device));
        currentView.setText(formatCurrent(device));
        temperatureView.setText(formatTemperature(device));
        humidityView.setText(formatHumidity(device));
        luxView.setText(formatLux(device));
        powerView.setText(formatPower(device));
    }

    /**
     * Zero is treated like null and shown as unknown. For example, 0.0 gives the unknown text,
     * while 45.5 gives "45.5%". This label is looked up on each call instead of being cached.
     */
    private String formatHumidity(UnderDevicBean item) {
        return String.format("%s %s", getText(R.string.humidity),
                (item.getHumidity() == null || item.getHumidity().floatValue() == 0.0F)
                        ? unknownText
                        : decimalFormat.format(item.getHumidity()) + "%");
    }

    /**
     * Any value whose int part is below zero shows as unknown. For example, -3 is unknown, while 0
     * shows "0LUX".
     */
    private String formatLux(UnderDevicBean item) {
        return String.format("%s %s", luxLabel,
                (item.getAvgLightStrength() == null || item.getAvgLightStrength().intValue() < 0)
                        ? unknownText
                        : decimalFormat.format(item.getAvgLightStrength()) + "LUX");
    }

    /**
     * Power is shown in kWh, and null shows the unknown text.
     */
    private String formatPower(UnderDevicBean item) {
        return String.format("%s %s", powerLabel,
                item.getTotalPower() == null ? unknownText : decimalFormat.format(item.getTotalPower()) + "kWh");
    }

    /**
     * Temperature gets a "℃" suffix, and null shows the unknown text.
     */
    private String formatTemperature(UnderDevicBean item) {
        return String.format("%s %s", temperatureLabel,
                item.getTemperature() == null ? unknownText : decimalFormat.format(item.getTemperature()) + "℃");
    }

    /**
     * Average voltage gets a "V" suffix, and null shows the unknown text.
     */
    private String formatVoltage(UnderDevicBean item) {
        return String.format("%s %s", voltageLabel,
                item.getAvgVoltage() == null ? unknownText : decimalFormat.format(item.getAvgVoltage()) + "V");
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A non-null marker object must be a MarkerData, or this cast throws.
        MarkerData markerData = (MarkerData) marker.getObject();

        // Markers that carry no device get null here, and the current device is left unchanged.
        if (markerData == null || !(markerData.getData() instanceof UnderDevicBean)) return null;

        device = (UnderDevicBean) markerData.getData();

        // The view is inflated and its children are looked up only once, then the same view is
        // reused for every device marker.
        if (infoView == null) {
            // Because no parent is passed, the root's layout params are not applied from a
            // container.
            infoView = LayoutInflater.from(context).inflate(R.layout.view_map_window_info_device, null);

            onlineView = infoView.findViewById(R.id.info_tv_device_online);
            nameView = infoView.findViewById(R.id.info_tv_device_name);
            stateLayout = infoView.findViewById(R.id.info_ll_device_state);
            stateView = infoView.findViewById(R.id.info_tv_state);
            commandLayout = infoView.findViewById(R.id.info_ll_device_command);
            commandChannel = infoView.findViewById(R.id.info_command_channel);
            statusLayout = infoView.findViewById(R.id.info_ll_device_status);
            statusChannel = infoView.findViewById(R.id.info_status_channel);

            voltageView = infoView.findViewById(R.id.info_tv_device_voltage);
            currentView = infoView.findViewById(R.id.info_tv_device_current);
            temperatureView = infoView.findViewById(R.id.info_tv_device_temperature);
            humidityView = infoView.findViewById(R.id.info_tv_device_humidity);
            luxView = infoView.findViewById(R.id.info_tv_device_lux);
            powerView = infoView.findViewById(R.id.info_tv_device_power_usage);
            refreshView = infoView.findViewById(R.id.info_iv_device_refresh);
            singleLoopView = infoView.findViewById(R.id.tv_single_loop_test);
            combineLoopView = infoView.findViewById(R.id.tv_combine_loop_test);
            sceneView = infoView.findViewById(R.id.tv_scene_control);
        }

        // The refresh runs every time because the cached view may still show the previous device's
        // values.
        updateViews();

        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View view) {
        AMapPresenter listener = listenerRef.get();
        // Clicks are ignored when no device has been shown yet or when the presenter has been
        // collected.
        if (device == null || listener == null) return;

        switch (view.getId()) {
            case R.id.info_iv_device_refresh:
                listener.loadDeviceDetail(device);
                break;
            // The state, command and status areas all lead to the same work-status action.
            case R.id.info_ll_device_state:
            case R.id.info_ll_device_command:
            case R.id.info_ll_device_status:
                listener.showWorkStatus(device);
                break;
            case R.id.info_tv_device_name:
                NewDeviceActivity.start(context, device);
                break;
            case R.id.tv_single_loop_test:
                SingleLoopTestActivity.start(context, device);
                break;
            case R.id.tv_combine_loop_test:
                CombinationLoopTestActivity.start(context, device);
                break;
            case R.id.tv_scene_control:
                // The project id is passed through, or an empty string if the device has none.
                listener.fetchProject(device.getBelongProject_2String(""));
                break;
            default:
                break;
        }
    }
}
