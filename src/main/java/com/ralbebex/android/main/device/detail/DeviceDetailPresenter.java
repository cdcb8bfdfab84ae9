/*
 * Holds the device and its project for the detail fragment, talks to the server and formats the
 * readings the fragment shows. loadData fetches the device's project and, rather than calling the
 * view, posts it on the event bus; the fragment picks it up and hands it back through setProject.
 * refreshDevice and the fragment's device events both go through setDevice, which replaces the
 * device and makes the view rebind. The text getters read the current device on each call, and
 * each falls back to its label, a colon and an unknown string when the reading is missing or
 * unusable.
 */
package com.ralbebex.android.main.device.detail;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.text.DecimalFormat;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailFragment> {

    /**
     * Replaced by setDevice. Every text getter reads this field at call time, so each one reflects
     * the latest bean.
     */
    private UnderDevicBean device;
    private LampProjectBean project;

    public DeviceDetailPresenter(final UnderDevicBean device) {
        this.device = device;
    }

    /**
     * Returns this for chaining and does not touch the view.
     */
    public DeviceDetailPresenter setProject(final LampProjectBean project) {
        this.project = project;
        return this;
    }

    /**
     * Needs an attached view, because it calls refreshDeviceInfo without checking.
     */
    public void setDevice(final UnderDevicBean device) {
        this.device = device;
        getView().refreshDeviceInfo();
    }

    @Override
    protected void loadData() {
        loadProject();
    }

    /**
     * 刷新设备信息
     */
    protected void refreshDevice() {
        String deviceId = device.getDeviceId_2String("");
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevice(deviceId), (code, msg, bean) -> {
            // A response that arrives after the view is gone is dropped.
            if (getView() == null) return;
            // Success requires code 0 and a non-null bean; any other result shows the server
            // message as an error.
            if (code == 0 && bean != null) {
                setDevice(bean);
            } else {
                getView().showError(msg);
            }
        });
    }

    protected void loadProject() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProject(device.getBelongProject()), (code, msg, bean) -> {
            if (getView() == null) return;
            if (code == 0 && bean != null) {
                // The project reaches the fragment only through this event; the fragment compares
                // the project id with the device's project before using it.
                EventBusHelper.post(2097153, bean);
            } else {
                getView().showError(msg);
            }
        });
    }

    /**
     * Resolves strings through the view, so every text getter requires the view to be attached.
     */
    private String getString2(int resId) {
        return getView().getString(resId);
    }

    protected String getAvgVoltageText() {
        // Average voltage and total current use a literal ': ' separator, while the other readings
        // use the colon resource. For example, 221.456 is shown as 221.46V.
        return device.getAvgVoltage() == null ? String.format("%s%s%s", getString2(R.string.average_voltage), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s: %sV", getString2(R.string.average_voltage), decimalFormat.format(device.getAvgVoltage()));
    }

    protected String getTotalCurrentText() {
        return device.getTotalCurrent() == null ? String.format("%s%s%s", getString2(R.string.total_current), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s: %sA", getString2(R.string.total_current), decimalFormat.format(device.getTotalCurrent()));
    }

    protected String getTotalPowerText() {
        // estimated from the total current at 220 V
        double totalPower = device.getTotalCurrent_2float(0) * 220.0;
        // A missing current counts as 0 and is shown as unknown. For example, 3 A gives 660 W,
        // shown as 660W; 5.3 A gives 1166 W, which is at least 1000 and so is shown as 1.17kW.
        return totalPower == 0. ? String.format("%s%s%s", getString2(R.string.total_power), getString2(R.string.colon), getString2(R.string.unknown))
                : totalPower < 1000. ? String.format("%s: %sW", getString2(R.string.total_power), decimalFormat.format(totalPower))
                : String.format("%s: %skW", getString2(R.string.total_power), decimalFormat.format(totalPower / 1000.));
    }

    protected String getIlluminanceText() {
        // intValue truncates, so only readings of -1 or below count as negative. A reading of -0.5
        // becomes 0 and is therefore shown.
        return device.getAvgLightStrength() == null || device.getAvgLightStrength().intValue() < 0 ?
                String.format("%s%s%s", getString2(R.string.illuminance), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sLUX", getString2(R.string.illuminance), getString2(R.string.colon), decimalFormat.format(device.getAvgLightStrength()));
    }

    protected String getElectricEnergyText() {
        // The energy text comes from the device's total power field and is shown in kWh.
        return device.getTotalPower() == null ? String.format("%s%s%s", getString2(R.string.electric_energy), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%skWh", getString2(R.string.electric_energy), getString2(R.string.colon), decimalFormat.format(device.getTotalPower()));
    }

    protected String getHumidityText() {
        // A humidity of exactly 0 is treated as unknown, the same as null.
        return device.getHumidity() == null || device.getHumidity().floatValue() == 0.0F ? String.format("%s%s%s", getString2(R.string.humidity), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%s%%", getString2(R.string.humidity), getString2(R.string.colon), decimalFormat.format(getDevice().getHumidity()));
    }

    protected String getTemperatureText() {
        return device.getTemperature() == null ? String.format("%s%s%s", getString2(R.string.temperature), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%s℃", getString2(R.string.temperature), getString2(R.string.colon), decimalFormat.format(device.getTemperature()));
    }

    protected String getAPhaseVoltageText() {
        return device.getaPhaseVoltage() == null ? String.format("%s%s%s", getString2(R.string.a_phase_voltage), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sV", getString2(R.string.a_phase_voltage), getString2(R.string.colon), decimalFormat.format(device.getaPhaseVoltage()));
    }

    protected String getBPhaseVoltageText() {
        return device.getbPhaseVoltage() == null ? String.format("%s%s%s", getString2(R.string.b_phase_voltage), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sV", getString2(R.string.b_phase_voltage), getString2(R.string.colon), decimalFormat.format(device.getbPhaseVoltage()));
    }

    protected String getCPhaseVoltageText() {
        return device.getcPhaseVoltage() == null ? String.format("%s%s%s", getString2(R.string.c_phase_voltage), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sV", getString2(R.string.c_phase_voltage), getString2(R.string.colon), decimalFormat.format(device.getcPhaseVoltage()));
    }

    protected String getAPhaseCurrentText() {
        return device.getaPhaseCurrent() == null ? String.format("%s%s%s", getString2(R.string.a_phase_current), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sA", getString2(R.string.a_phase_current), getString2(R.string.colon), decimalFormat.format(device.getaPhaseCurrent()));
    }

    protected String getBPhaseCurrentText() {
        return device.getbPhaseCurrent() == null ? String.format("%s%s%s", getString2(R.string.b_phase_current), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sA", getString2(R.string.b_phase_current), getString2(R.string.colon), decimalFormat.format(device.getbPhaseCurrent()));
    }

    protected String getCPhaseCurrentText() {
        return device.getcPhaseCurrent() == null ? String.format("%s%s%s", getString2(R.string.c_phase_current), getString2(R.string.colon), getString2(R.string.unknown))
                : String.format("%s%s%sA", getString2(R.string.c_phase_current), getString2(R.string.colon), decimalFormat.format(device.getcPhaseCurrent()));
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    public LampProjectBean getProject() {
        return project;
    }

    /**
     * Prints up to two decimals and drops trailing zeros: 12.0 prints 12 and 3.456 prints 3.46. It
     * is declared after the getters but is set up at construction, before any of them can run.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public void saveLatLng() {
        // Sends the device's Gaode latitude, then longitude, as the project's location, using "0"
        // for either value when it is missing. On success the server message is shown as a success
        // tip.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyLampProjectLocation(device.getBelongProject(), device.getGaodeLatitude_2String("0"), device.getGaodeLongitude_2String("0")), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (getView() == null) return;
                if (code == 0) {
                    Tip.success(msg);
                } else {
                    getView().showError(msg);
                }
            }
        });
    }
}
