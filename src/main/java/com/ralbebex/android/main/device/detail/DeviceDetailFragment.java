/*
 * Shows one lamp device's details (name, serial, online state, channel status, coordinates and
 * electrical readings) and routes taps to related screens. The device arrives as a parcelable
 * argument, createPresenter builds the presenter around it, and setupView then binds every view
 * from the presenter's copy. Later changes come through the event bus: a device-update event swaps
 * the presenter's device, which calls back into refreshDeviceInfo, and a project event updates the
 * presenter's project and the title. Becoming visible again after the first device-update event
 * asks the presenter to reload the device from the server.
 */
package com.ralbebex.android.main.device.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.ChannelBinding;
import com.ralbebex.android.main.device.detail.more.MoreDeviceDetailActivity;
import com.ralbebex.android.main.device.detail.onlineconnect.OnLineConnectActivity;
import com.ralbebex.android.main.device.detail.setup.DeviceSetupActivity;
import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceDetailFragment extends BaseFragment<DeviceDetailPresenter, ChannelBinding> implements View.OnClickListener {

    /**
     * Cleared by the first device-update event. Until then setUserVisibleHint does not trigger a
     * server refresh, so the first time the fragment becomes visible causes no reload.
     */
    private boolean firstLoad = true;

    /**
     * Packs the device under the key that createPresenter reads back. It also stores an int under
     * push_listen_mode, which nothing in this class reads.
     */
    public static DeviceDetailFragment newInstance(final UnderDevicBean device) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_key_device_bean", device);
        bundle.putInt("push_listen_mode", 81);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_detail;
    }

    @Override
    protected DeviceDetailPresenter createPresenter() {
        // When the device bean is missing, the fragment backs out of the screen instead of
        // building a presenter.
        UnderDevicBean bean = getArguments().getParcelable("parcelable_key_device_bean");
        if (bean == null) {
            getActivity().onBackPressed();
            return null;
        }
        return new DeviceDetailPresenter(bean);
    }

    @Override
    protected boolean useEventBus() {
        // Opts into the event bus, which onEvent depends on for device and project updates,
        // including the project posted by the presenter's loadProject.
        return true;
    }

    @Override
    protected void setupView() {
        setHasOptionsMenu(true);
        // Fixed caption for the two coordinate rows: the longitude and latitude labels, each
        // followed by a full-width colon, on separate lines. The values themselves go into
        // summaryView and valueView.
        getBinding().nameView.setText(String.format("%s：\n%s：", getString(R.string.longitude), getString(R.string.latitude)));
        bindDeviceInfo();
        setupListener();
        // A long press on actionLayout asks for confirmation before calling saveLatLng, which
        // sends the device's Gaode coordinates as the project's location. Returning true consumes
        // the press, so the ordinary click on the same layout is not also delivered.
        getBinding().actionLayout.setOnLongClickListener(v -> {
            new StandardDialog(getContext())
                    .setTopTitle(getString(R.string.save_latlng))
                    .setMessage("是否将该经纬度保存为项目经纬度?")
                    .setPositiveButton(R.string.confirm, v1 -> getPresenter().saveLatLng())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        });
    }

    /**
     * Rebuilds every device view from the presenter's current device. It runs once from setupView
     * and again through refreshDeviceInfo whenever the presenter's device is replaced. The command
     * and status views are updated only when the bean has values, so a null keeps whatever they
     * showed before.
     */
    @SuppressLint("DefaultLocale")
    private void bindDeviceInfo() {
        UnderDevicBean device = getPresenter().getDevice();
        getBinding().detailView.setText(device.getDeviceName_2String(""));
        getBinding().tagView.setText(AppUtils.formatGroupedText(device.getDeviceSerial_2String("")));
        getBinding().hintView.setText(getString(device.isOnline() ? R.string.onLine : R.string.offLine));
        if (device.getDeviceCommand() != null) {
            getBinding().commandView.setCommand(device.getDeviceCommand());
        }
        if (device.getWorkStatus() != null) {
            getBinding().statusView.setChannelStatus(device.getWorkStatus());
        }
        getBinding().subtitleView.setText(device.getChannelNum_2String(""));
        // Gaode coordinates take priority over GPS ones when both are available. Each value is
        // printed with six decimals, so 113.2644 becomes 113.264400. Because the format uses the
        // default locale, some locales print a comma instead of a point.
        if (device.isGaodeLatlngAvailable()) {
            getBinding().summaryView.setText(String.format("%.6f", device.getGaodeLongitude()));
            getBinding().valueView.setText(String.format("%.6f", device.getGaodeLatitude()));
        } else if (device.isGpsLatlngAvailable()) {
            getBinding().summaryView.setText(String.format("%.6f", device.getGpsLongitude()));
            getBinding().valueView.setText(String.format("%.6f", device.getGpsLatitude()));
        } else {
            getBinding().summaryView.setText(getString(R.string.unset));
            getBinding().valueView.setText(getString(R.string.unset));
        }
        bindElectricInfo();
        // While the device is online the footer is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (device.isOnline()) {
            getBinding().footerView.setVisibility(View.INVISIBLE);
        } else {
            getBinding().footerView.setVisibility(View.VISIBLE);
            getBinding().footerView.setText(R.string.no_connect);
        }
    }

    /**
     * The presenter builds each reading's text, including the unknown fallback and the unit; this
     * method only copies the strings into the toolbar views.
     */
    private void bindElectricInfo() {
        getBinding().toolbarBinding.avgVoltageView.setText(getPresenter().getAvgVoltageText());
        getBinding().toolbarBinding.totalCurrentView.setText(getPresenter().getTotalCurrentText());
        getBinding().toolbarBinding.totalPowerView.setText(getPresenter().getTotalPowerText());
        getBinding().toolbarBinding.illuminanceView.setText(getPresenter().getIlluminanceText());
        getBinding().toolbarBinding.electricEnergyView.setText(getPresenter().getElectricEnergyText());
        getBinding().toolbarBinding.humidityView.setText(getPresenter().getHumidityText());
        getBinding().toolbarBinding.temperatureView.setText(getPresenter().getTemperatureText());
        getBinding().toolbarBinding.aPhaseVoltageView.setText(getPresenter().getAPhaseVoltageText());
        getBinding().toolbarBinding.bPhaseVoltageView.setText(getPresenter().getBPhaseVoltageText());
        getBinding().toolbarBinding.cPhaseVoltageView.setText(getPresenter().getCPhaseVoltageText());
        getBinding().toolbarBinding.aPhaseCurrentView.setText(getPresenter().getAPhaseCurrentText());
        getBinding().toolbarBinding.bPhaseCurrentView.setText(getPresenter().getBPhaseCurrentText());
        getBinding().toolbarBinding.cPhaseCurrentView.setText(getPresenter().getCPhaseCurrentText());
    }

    /**
     * All of these views share onClick, which dispatches on the clicked view's id.
     */
    private void setupListener() {
        getBinding().footerLayout.setOnClickListener(this);
        getBinding().statusLayout.setOnClickListener(this);
        getBinding().tagView.setOnClickListener(this);
        getBinding().commandLayout.setOnClickListener(this);
        getBinding().actionLayout.setOnClickListener(this);
        getBinding().innerLayoutOne.setOnClickListener(this);
        getBinding().bottomLayout.setOnClickListener(this);
        getBinding().innerLayoutTwo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When recording is switched on, remember the id of the clicked view once
        if (Preferences.getBoolean("41",false)) {
            Preferences.putBoolean("41",  false);
            Preferences.putInt("42", v.getId());
            Tip.success("操作已记录");
        }
        UnderDevicBean bean = getPresenter().getDevice();
        switch (v.getId()) {
            case R.id.to_online_connect_page:
                // An offline device only gets a notice; the connect screen still opens.
                if (!bean.isOnline()) {
                    Tip.notice(R.string.device_is_offline);
                }
                OnLineConnectActivity.start(getActivity(), bean.getBelongProject(), bean.getDeviceId_2String(""), bean.getDeviceName_2String(""));
                break;
            case R.id.more_device_detail:
                MoreDeviceDetailActivity.start(getContext(), bean);
                break;
            case R.id.project_name_ll:
                // getProject is null until the project event has reached setProject, so a tap
                // before loadProject's response arrives passes null along.
                ProjectSceneActivity.launch(getContext(), getPresenter().getProject());
                break;
            case R.id.device_location_ll:
                DeviceLocationModifyActivity.start(getContext(), bean);
                break;
            case R.id.device_serial_num:
                // Copies the raw serial, not the grouped text shown in tagView.
                AppUtils.copyToClipboard(getContext(), bean.getDeviceSerial_2String(""));
                Tip.success(R.string.copy_success);
                break;
            case R.id.ll_device_setup:
                DeviceSetupActivity.start(getContext(), bean);
                break;
        }
        if (Preferences.getInt("42", 0) != 0) {
            getActivity().finish();
        }
    }

    public void refreshDeviceInfo() {
        bindDeviceInfo();
    }

    /**
     * Called from onEvent when the project belongs to this device. The project must be non-null,
     * since its name is read directly.
     */
    public void setProject(final LampProjectBean project) {
        getPresenter().setProject(project);
        getBinding().titleView.setText(project.getProjectName_2String(""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getCode()) {
            // device updated
            case 1048579:
                // firstLoad is cleared by any device-update event, even one for a different
                // device, and from then on each return to visibility triggers a refresh.
                firstLoad = false;
                UnderDevicBean device = (UnderDevicBean) event.getData();
                // Only an event carrying the same device id replaces the presenter's copy;
                // setDevice then rebinds the views.
                if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), device.getDeviceId())) {
                    getPresenter().setDevice(device);
                }
                break;
            // project updated
            case 2097153:
                LampProjectBean project = (LampProjectBean) event.getData();
                // The match is against the device's owning project, so both the project posted by
                // loadProject and updates posted elsewhere land here.
                if (TextUtils.equals(getPresenter().getDevice().getBelongProject(), project.getProjectId())) {
                    setProject(project);
                }
                break;
        }
    }

    public void showError(final String message) {
        Tip.error(message);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive while no binding exists; returning early then avoids
        // touching the views and the presenter.
        if (getBinding() == null) return;
        if (isVisibleToUser && !firstLoad) {
            getPresenter().refreshDevice();
        }
    }

}
