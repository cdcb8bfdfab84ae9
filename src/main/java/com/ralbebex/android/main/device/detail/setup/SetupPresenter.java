/*
 * Drives a device setup screen. Each setter shows the view's loading state, sends one request
 * through ApiClient, and passes the server's code and desc back to the view, doing nothing if the
 * view has since gone. Toggles and field edits build an UnderDeviceDetail holding the device id,
 * the new value and the matching _isNull(false) flag, then send it with modifyUnderDevice. Shared
 * state is the device, its project and the predefined command list; loadData fills the last two,
 * and the view redraws from the getters. The view must be attached before any setter runs, because
 * each one calls getView() before sending.
 */
package com.ralbebex.android.main.device.detail.setup;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.UnderDeviceDetail;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.CodeParser;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class SetupPresenter extends BasePresenter<DeviceSetupFragment> {
    /**
     * 预置命令
     */
    private final ArrayList<CommandPredefineBean> commands;
    /**
     * updateDevice and updateDeviceAndLoad change this object through update() instead of
     * replacing the reference, and every request reads its ids from it.
     */
    private UnderDevicBean device;
    /**
     * Stays null until loadProject succeeds or setProject is called, so getProject can return
     * null.
     */
    private LampProjectBean project;

    /**
     * The command list is created once and is final; loadCommands refills it in place, so the
     * reference returned by getCommands stays the same object.
     */
    public SetupPresenter(UnderDevicBean device) {
        this.device = device;
        commands = new ArrayList<>();
    }

    /**
     * Sends only the mobile-data flag. The view is told the outcome through onMobileDataSwitched
     * in both cases: true on code 0, false on any other code.
     */
    void setMobileDataEnable2(boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setMobileDataEnable(isEnabled)
                .setMobileDataEnable_isNull(false);
        // Every request in this class passes the same first argument, this presenter's hashCode().
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        // The reply can arrive after the view has detached; returning here also
                        // skips hideLoading.
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onMobileDataSwitched(desc, true);
                        } else {
                            getView().onMobileDataSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Same pattern as the mobile-data toggle, but for the Wi-Fi flag, reported through
     * onWifiDataSwitched.
     */
    void setWifiDataEnable2(final boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setWifiDataEnable(isEnabled)
                .setWifiDataEnable_isNull(false);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onWifiDataSwitched(desc, true);
                        } else {
                            getView().onWifiDataSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Same pattern for the voltage/current flag, reported through onVoltageCurrentSwitched with
     * true only on code 0.
     */
    void setVoltageCurrentEnable2(boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setVoltageCurrentEnable(isEnabled)
                .setVoltageCurrentEnable_isNull(false);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onVoltageCurrentSwitched(desc, true);
                        } else {
                            getView().onVoltageCurrentSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Renames the device by its id as a string ("" when it has none). Unlike the toggles, a
     * failure goes to showError and no switched callback runs.
     */
    void setRemark(final String newName) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDeviceName(
                        device.getDeviceId_2String(""),
                        newName
                ),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onDeviceNameUpdated(desc);
                        } else {
                            getView().showError(desc);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Same toggle pattern for the GPS sensor flag, reported through onGpsSensorSwitched.
     */
    void setGpsSensorEnable2(boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setGpsSensorEnable(isEnabled)
                .setGpsSensorEnable_isNull(false);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onGpsSensorSwitched(desc, true);
                        } else {
                            getView().onGpsSensorSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Sets the power meter address. Loading is hidden before the outcome is handled, and on
     * success newAddress is handed back so the view can display the value it sent.
     */
    void setPowerMeterAddress2(final String newAddress) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setPowerMeterAddress_isNull(false)
                .setPowerMeterAddress(newAddress);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                (blockCode, desc, blockData) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    if (blockCode == 0) {
                        getView().onPowerMeterAddressUpdated(desc, newAddress);
                    } else {
                        getView().showError(desc);
                    }
                }
        );
    }

    /**
     * Renames the project named by the device's belongProject ("" when unset); the cached project
     * field is not changed here.
     */
    void setLampGroup(final String newName) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().renameLampProject(
                        device.getBelongProject_2String(""),
                        newName
                ),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onProjectNameUpdated(desc);
                        } else {
                            getView().showError(desc);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Same toggle pattern for the door detector flag, reported through onDoorDetectorSwitched.
     */
    void setDoorDetectorEnable2(boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setDoorDetectorEnable(isEnabled)
                .setDoorDetectorEnable_isNull(false);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onDoorDetectorSwitched(desc, true);
                        } else {
                            getView().onDoorDetectorSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Clears the named daily timer. This method neither shows nor hides loading, and the result is
     * reported through a Tip instead of a view callback; the view is only checked for presence.
     */
    void clearTimer(String timer) {
        String target = timer;
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().cleanDeviceDailyTimer(device.getDeviceId(), target),
                new ResultCallback<Object>() {
                    @Override
                    public void onResult(int code, String desc, Object data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            Tip.success(R.string.timer_has_been_cleared);
                        } else {
                            Tip.error(desc);
                        }
                    }
                });
    }

    /**
     * The scale is passed through as given. On success the same value is echoed to
     * onPowerScaleUpdated, and any failure goes to showError.
     */
    void setPowerMeterScale2(Double newScale) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setPowerMeterScale_isNull(false)
                .setPowerMeterScale(newScale);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                (blockCode, desc, blockData) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    if (blockCode == 0) {
                        getView().onPowerScaleUpdated(desc, newScale);
                    } else {
                        getView().showError(desc);
                    }
                }
        );
    }

    /**
     * Forwards desc and recoveryId to recoverToControlledMode. Inside the callback, desc is the
     * server's reply and shadows this parameter. hideLoading runs on both outcomes, although this
     * method does not call showLoading itself.
     */
    void updateRecord(String desc, String recoveryId) {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().recoverToControlledMode(desc, recoveryId),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onRecoverySucceeded(desc);
                        } else {
                            getView().onPasswordVerifyFailed(desc);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Sends mode as the channel number for this device. On code 0 the view receives
     * onPresetCommandInvalid(desc), and otherwise showError.
     */
    void setMode(int mode) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyChannelNum(
                        device.getDeviceId_2String(""),
                        mode
                ),
                (blockCode, desc, blockData) -> {
                    if (getView() == null) {
                        return;
                    }
                    if (blockCode == 0) {
                        getView().onPresetCommandInvalid(desc);
                    } else {
                        getView().showError(desc);
                    }
                    getView().hideLoading();
                }
        );
    }

    void setupTimer(String function, String fail, String weekdays, String command) {
        // The match covers the whole string, so "123" counts as digits and is sent as is, while
        // "A1" goes through CodeParser.extractCode. An empty command also matches and is sent
        // empty. A null command would throw here.
        boolean isCode = !command.matches("\\d*");
        String cmd = isCode ? CodeParser.extractCode(command) : command;
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().setDeviceDailyTimer(
                        device.getDeviceId(),
                        function,
                        fail,
                        weekdays,
                        cmd
                ),
                new ResultCallback<Object>() {
                    @Override
                    public void onResult(int code, String desc, Object data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            Tip.success(R.string.timer_has_setup);
                        } else {
                            Tip.error(desc);
                        }
                    }
                }
        );
    }

    /**
     * Same edit pattern as the power meter address: loading is hidden first, and on success the
     * sent ICCID is echoed to onIccidUpdated.
     */
    void setIccid2(final String iccid) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setIccid_isNull(false)
                .setIccid(iccid);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                (blockCode, desc, blockData) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    if (blockCode == 0) {
                        getView().onIccidUpdated(desc, iccid);
                    } else {
                        getView().showError(desc);
                    }
                }
        );
    }

    /**
     * Same toggle pattern for the light sensor flag, reported through onLightSensorSwitched.
     */
    void setLightSensorEnable2(boolean isEnabled) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setLightSensorEnable(isEnabled)
                .setLightSensorEnable_isNull(false);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().onLightSensorSwitched(desc, true);
                        } else {
                            getView().onLightSensorSwitched(desc, false);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Same edit pattern for the voltage/current address: hideLoading runs first, then
     * onVoltageCurrentAddressUpdated with newAddress on code 0, or showError.
     */
    void setVoltageCurrentAddress2(final String newAddress) {
        getView().showLoading();
        UnderDeviceDetail request = new UnderDeviceDetail()
                .setDeviceId(device.getDeviceId())
                .setVoltageCurrentAddress_isNull(false)
                .setVoltageCurrentAddress(newAddress);
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyUnderDevice(request),
                (blockCode, desc, blockData) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                    if (blockCode == 0) {
                        getView().onVoltageCurrentAddressUpdated(desc, newAddress);
                    } else {
                        getView().showError(desc);
                    }
                }
        );
    }

    @Override
    protected void loadData() {
        // The two requests run independently, and either reply may arrive first; each one updates
        // its own part of the view.
        loadCommands();
        loadProject();
    }

    /**
     * Merges the fresh data into the existing device, then redraws from it.
     */
    public void updateDevice(UnderDevicBean newDevice) {
        device.update(newDevice);
        getView().showDeviceInfo();
    }

    /**
     * Stores the project before telling the view, so showProjectName can read it back through
     * getProject.
     */
    public void setProject(LampProjectBean project) {
        this.project = project;
        getView().showProjectName();
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    /**
     * Returns the live list, so a caller holding it sees the contents after each later reload.
     */
    public ArrayList<CommandPredefineBean> getCommands() {
        return commands;
    }

    public LampProjectBean getProject() {
        return project;
    }

    /**
     * Fetches the device again by its id. Only a successful reply with data is merged; otherwise
     * the error is shown and the cached device is left unchanged.
     */
    void loadDevice() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient
                        .getService()
                        .loadUnderDevice(device.getDeviceId_2String("")),
                new ResultCallback<UnderDevicBean>() {
                    @Override
                    public void onResult(int code, String desc, UnderDevicBean data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0 && data != null) {
                            updateDevice(data);
                        } else {
                            getView().showError(desc);
                        }
                    }
                }
        );
    }

    /**
     * Looks the project up by the device's belongProject, sending "" when it is unset; on failure
     * or null data, project keeps its previous value.
     */
    private void loadProject() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadLampProject(
                        device.getBelongProject_2String("")
                ),
                new ResultCallback<LampProjectBean>() {
                    @Override
                    public void onResult(int code, String desc, LampProjectBean data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0 && data != null) {
                            setProject(data);
                        } else {
                            getView().showError(desc);
                        }
                    }
                }
        );
    }

    /**
     * Calls kickOfflineDevice for this device. The server's desc is shown as a success or an
     * error, and loading is hidden in both cases.
     */
    void loadDeviceStatus() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().kickOfflineDevice(device.getDeviceId_2String("")),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String desc, String data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            getView().showSuccess(desc);
                        } else {
                            getView().showError(desc);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * After the merge, the project is reloaded because loadProject reads belongProject from the
     * updated device.
     */
    public void updateDeviceAndLoad(UnderDevicBean info) {
        device.update(info);
        getView().showDeviceInfo();

        loadProject();
    }

    /**
     * Loads the predefined commands for this device's id. A failure, null body or null rows shows
     * the error and leaves the previous list untouched.
     */
    void loadCommands() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadCommandPredefines(getDevice().getDeviceId()),
                new ResultCallback<ListBody<CommandPredefineBean>>() {
                    @Override
                    public void onResult(int code, String desc, ListBody<CommandPredefineBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0 && data != null && data.rows != null) {
                            // Clearing before addAll replaces the contents instead of appending,
                            // so reloading does not duplicate entries.
                            commands.clear();
                            commands.addAll(data.rows);
                            getView().onPresetCommandsLoaded(commands);
                        } else {
                            getView().showError(desc);
                        }
                    }
                }
        );
    }
}
