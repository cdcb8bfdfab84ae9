/*
 * Shows and edits the settings of one device. The screen is a form of collapsible text rows
 * (project, device name, channel count, power scale, ICCID and two addresses), six feature
 * switches, and action items guarded by a password or confirm dialog. Every click goes through
 * onClick, which either toggles a section or reads an edit field and hands the value to the
 * SetupPresenter built from the fragment arguments. The presenter's device object is the shared
 * state: rows are compared against it, and the public show and on... callbacks refresh the form
 * from it. EventBus messages about the same device or project feed fresh data into the presenter,
 * and the dialogs and timer fragment are built lazily on first use and then reused.
 */
package com.ralbebex.android.main.device.detail.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbebex.android.binding.SettingsFormBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.CommandPredefineBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.json.UnderDeviceJson;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.MessageDialog;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.common.widget.dialog.timersetup.TimerSetupFragment;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ties a SetupPresenter and the settings binding together through BaseFragment. Also acts as the
 * single click listener for every row, switch and action item, and receives the values chosen in
 * the timer dialog.
 */
public class DeviceSetupFragment extends BaseFragment<SetupPresenter, SettingsFormBinding>
        implements View.OnClickListener, TimerSetupFragment.OnTimerSetupListener {

    /**
     * Password dialog shared by the recovery and clear-timer actions. initTextInputDialog creates
     * it on first use and it is kept, so onPasswordVerifyFailed and onRecoverySucceeded can reach
     * it later.
     */
    private TextInputDialog textInputDialog;

    /**
     * Timer dialog created once, using the presenter's commands as they are at that moment; later
     * command lists reach it through onPresetCommandsLoaded.
     */
    private TimerSetupFragment timerSetupFragment;

    /**
     * Confirm dialog reused by the disconnect action and by the invalid preset notice; each use
     * replaces its message and its confirm handler.
     */
    private MessageDialog messageDialog;

    /**
     * Stores the device under the key device_bean, which createPresenter reads back, so the key
     * must stay the same in both places.
     */
    public static DeviceSetupFragment newInstance(UnderDevicBean underDevice) {
        Bundle args = new Bundle();
        args.putParcelable("device_bean", underDevice);
        DeviceSetupFragment fragment = new DeviceSetupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_setup;
    }

    @Override
    protected SetupPresenter createPresenter() {
        // Without a device in the arguments no presenter is built: the screen is popped with
        // onBackPressed and null is returned.
        UnderDevicBean device = getArguments().getParcelable("device_bean");
        if (device != null) {
            return new SetupPresenter(device);
        }
        getActivity().onBackPressed();
        return null;
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers the fragment for the @Subscribe onEvent handler below.
        return true;
    }

    @Override
    protected void setupView() {
        // Every row, confirm icon, switch and action item routes to the single onClick below,
        // which tells them apart by view id.
        getBinding().projectNameRow.setOnClickListener(this);
        getBinding().projectNameConfirm.setOnClickListener(this);
        getBinding().deviceNameRow.setOnClickListener(this);
        getBinding().deviceNameConfirm.setOnClickListener(this);
        // Selecting all on focus lets the user's typing replace the whole prefilled value at once.
        getBinding().deviceNameEdit.setSelectAllOnFocus(true);
        getBinding().channelNumberRow.setOnClickListener(this);
        getBinding().channelNumberConfirm.setOnClickListener(this);
        getBinding().channelNumberEdit.setSelectAllOnFocus(true);
        getBinding().iccidRow.setOnClickListener(this);
        getBinding().iccidConfirm.setOnClickListener(this);
        getBinding().iccidEdit.setSelectAllOnFocus(true);
        getBinding().powerScaleRow.setOnClickListener(this);
        getBinding().powerScaleConfirm.setOnClickListener(this);
        getBinding().powerScaleEdit.setSelectAllOnFocus(true);
        getBinding().powerMeterAddressRow.setOnClickListener(this);
        getBinding().powerMeterAddressConfirm.setOnClickListener(this);
        getBinding().powerMeterAddressEdit.setSelectAllOnFocus(true);
        getBinding().voltageCurrentAddressRow.setOnClickListener(this);
        getBinding().voltageCurrentAddressConfirm.setOnClickListener(this);
        getBinding().voltageCurrentAddressEdit.setSelectAllOnFocus(true);
        getBinding().mobileDataSwitch.setOnClickListener(this);
        getBinding().wifiSwitch.setOnClickListener(this);
        getBinding().lightSensorSwitch.setOnClickListener(this);
        getBinding().gpsSwitch.setOnClickListener(this);
        getBinding().voltageCurrentSwitch.setOnClickListener(this);
        getBinding().doorDetectorSwitch.setOnClickListener(this);
        getBinding().recoveryToControlledItem.setOnClickListener(this);
        getBinding().disconnectItem.setOnClickListener(this);
        getBinding().dayTimerItem.setOnClickListener(this);
        getBinding().clearTimerItem.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view is bound, so nothing happens until the binding
        // exists.
        if (getBinding() == null) {
            return;
        }
        if (isVisibleToUser) {
            // Each time the page becomes visible the device is reloaded; when it is hidden the
            // soft keyboard is closed instead.
            getPresenter().loadDevice();
        } else {
            AppUtils.hideKeyboard(getBinding().channelNumberEdit);
        }
    }

    /**
     * Animates the section's height from its current measured height down to 0 over 200 ms and
     * only then sets it GONE, so it keeps its space until the animation ends. At the same time the
     * arrow turns back to 0 degrees over the same 200 ms.
     */
    private void collapseSection(final LinearLayout myLayout, ImageView myImage) {
        ValueAnimator va = AnimUtils.animateHeight(myLayout, myLayout.getMeasuredHeight(), 0, 200);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                myLayout.setVisibility(View.GONE);
                AppUtils.hideKeyboard(getBinding().projectNameText);
            }
        });
        va.start();
        ViewCompat.animate(myImage).rotation(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).start();
    }

    /**
     * Makes the section visible first so it can be measured, then grows it from 0 to that height
     * in 200 ms while the arrow turns to 90 degrees.
     */
    private void expandSection(final LinearLayout myLayout, ImageView myImage) {
        myLayout.setVisibility(View.VISIBLE);
        final int actualHeight = AnimUtils.measureHeight(myLayout);
        ValueAnimator va = AnimUtils.animateHeight(myLayout, 0, actualHeight, 200);
        va.start();
        // Show the keyboard once the expand animation has finished.
        myLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 300 ms delay is longer than the 200 ms height animation, so the keyboard
                // appears only after the section has reached its full height.
                AppUtils.showKeyboard(myLayout);
            }
        }, 300);
        ViewCompat.animate(myImage).rotation(90f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).start();
    }

    @Override
    public void onClick(View v) {
        // Row clicks toggle sections. Confirm icons read the trimmed edit text and send it only
        // when it differs from the stored value. Switch clicks send the switch's new checked
        // state, and the last four ids open dialogs.
        int id = v.getId();
        // Each row expands its own section and collapses all others.
        if (id == R.id.device_setup_ll_project_name) {
            // isShown is true only while the section and all its ancestors are visible, so a
            // second tap on the same row closes the open section.
            if (getBinding().projectNameLayout.isShown()) {
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
            } else {
                expandSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                // The edit field is prefilled from the displayed text and fully selected, so the
                // user starts editing from the current value.
                getBinding().projectNameEdit.setText(getBinding().projectNameText.getText().toString().trim());
                getBinding().projectNameEdit.requestFocus();
                getBinding().projectNameEdit.setSelection(0, getBinding().projectNameEdit.length());
            }
        } else if (id == R.id.iv_project_name_confirm) {
            // Empty input only raises a tip. A name equal to the text on screen sends nothing: for
            // example, ' Park ' trims to 'Park' and matches a row that shows 'Park'.
            String projectName = getBinding().projectNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(projectName)) {
                if (!TextUtils.equals(projectName, getBinding().projectNameText.getText().toString())) {
                    getPresenter().setLampGroup(projectName);
                }
            } else {
                Tip.notice(getString(R.string.project_cannot_be_empty));
            }
        } else if (id == R.id.device_setup_ll_device_name) {
            if (getBinding().deviceNameLayout.isShown()) {
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
            } else {
                expandSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                getBinding().deviceNameEdit.setText(getBinding().deviceNameText.getText().toString().trim());
                getBinding().deviceNameEdit.requestFocus();
                getBinding().deviceNameEdit.setSelection(0, getBinding().deviceNameEdit.length());
            }
        } else if (id == R.id.iv_device_name_confirm) {
            String name = getBinding().deviceNameEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                // Unlike the project row, the device name is compared with the presenter's device
                // rather than with the displayed text.
                if (!TextUtils.equals(name, getPresenter().getDevice().getDeviceName())) {
                    getPresenter().setRemark(name);
                }
            } else {
                Tip.notice(getString(R.string.device_name_cannot_be_empty));
            }
        } else if (id == R.id.device_setup_ll_channel_number) {
            if (getBinding().channelNumberLayout.isShown()) {
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
            } else {
                expandSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                getBinding().channelNumberEdit.setText(getBinding().channelNumberText.getText().toString().trim());
                getBinding().channelNumberEdit.requestFocus();
                getBinding().channelNumberEdit.setSelection(0, getBinding().channelNumberEdit.length());
            }
        } else if (id == R.id.iv_channel_number_confirm) {
            // The text must be non-empty and parse as an int. Against a stored '8', input '8'
            // sends nothing and '12' is sent as setMode(12). Input '12a' throws
            // NumberFormatException and shows the same tip as empty input.
            final String defaultCount = getBinding().channelNumberEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(defaultCount)) {
                if (!TextUtils.isEmpty(defaultCount)) {
                    if (!TextUtils.equals(defaultCount, getPresenter().getDevice()
                            .getChannelNum_2String(""))) {
                        try {
                            getPresenter().setMode(Integer.parseInt(defaultCount));
                        } catch (NumberFormatException e) {
                            Tip.notice(getString(R.string.please_input_correct_channel_number));
                        }
                    }
                }
            } else {
                Tip.notice(getString(R.string.please_input_correct_channel_number));
            }
        } else if (id == R.id.device_setup_ll_power_scale) {
            if (getBinding().powerScaleLayout.isShown()) {
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
            } else {
                // This branch closes the other sections in a different order, but it closes the
                // same six.
                expandSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                getBinding().powerScaleEdit.setText(getBinding().powerScaleText.getText().toString().trim());
                getBinding().powerScaleEdit.requestFocus();
                getBinding().powerScaleEdit.setSelection(0, getBinding().powerScaleEdit.length());
            }
        } else if (id == R.id.iv_power_scale_confirm) {
            // There is no empty check here: the trimmed text goes through
            // NumberParser.parseDoubleOrMin whenever it differs from the stored scale string. An
            // empty field against an empty stored value sends nothing.
            final String count = getBinding().powerScaleEdit.getText().toString().trim();
            if (!TextUtils.equals(count, getPresenter().getDevice().getPowerMeterScale_2String(""))) {
                getPresenter().setPowerMeterScale2(NumberParser.parseDoubleOrMin(count));
            }
        } else if (id == R.id.device_setup_ll_iccid) {
            if (getBinding().iccidLayout.isShown()) {
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
            } else {
                expandSection(getBinding().iccidLayout, getBinding().iccidArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                getBinding().iccidEdit.setText(getBinding().iccidText.getText().toString().trim());
                getBinding().iccidEdit.requestFocus();
                getBinding().iccidEdit.setSelection(0, getBinding().iccidEdit.length());
            }
        } else if (id == R.id.iv_iccid_confirm) {
            // The ICCID is sent as plain text, including empty text, whenever it differs from the
            // stored value.
            final String iccid = getBinding().iccidEdit.getText().toString().trim();
            if (!TextUtils.equals(iccid, getPresenter().getDevice().getIccid_2String(""))) {
                getPresenter().setIccid2(iccid);
            }
        } else if (id == R.id.device_setup_ll_power_meter_address) {
            if (getBinding().powerMeterAddressLayout.isShown()) {
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
            } else {
                expandSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                getBinding().powerMeterAddressEdit.setText(getBinding().powerMeterAddressText.getText().toString().trim());
                getBinding().powerMeterAddressEdit.requestFocus();
                getBinding().powerMeterAddressEdit.setSelection(0, getBinding().powerMeterAddressEdit.length());
            }
        } else if (id == R.id.iv_power_meter_address_confirm) {
            // Addresses are sent as strings without any parsing, so any text that differs from the
            // stored one is passed on.
            final String powerMeterAddress = getBinding().powerMeterAddressEdit.getText().toString().trim();
            if (!TextUtils.equals(powerMeterAddress, getPresenter().getDevice().getPowerMeterAddress_2String(""))) {
                getPresenter().setPowerMeterAddress2(powerMeterAddress);
            }
        } else if (id == R.id.device_setup_ll_voltage_current_address) {
            if (getBinding().voltageCurrentAddressLayout.isShown()) {
                collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
            } else {
                expandSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
                collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
                collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
                collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
                collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
                collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
                collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
                getBinding().voltageCurrentAddressEdit.setText(getBinding().voltageCurrentAddressText.getText().toString().trim());
                getBinding().voltageCurrentAddressEdit.requestFocus();
                getBinding().voltageCurrentAddressEdit.setSelection(0, getBinding().voltageCurrentAddressEdit.length());
            }
        } else if (id == R.id.iv_voltage_current_address_confirm) {
            final String voltageCurrentAddress = getBinding().voltageCurrentAddressEdit.getText().toString().trim();
            if (!TextUtils.equals(voltageCurrentAddress, getPresenter().getDevice().getVoltageCurrentAddress_2String(""))) {
                getPresenter().setVoltageCurrentAddress2(voltageCurrentAddress);
            }
        } else if (id == R.id.device_setup_sw_4g) {
            // By the time a switch's click listener runs, the switch has already toggled, so
            // isChecked is the requested state. The stored flag changes only later, in the
            // matching on...Switched callback.
            getPresenter().setMobileDataEnable2(getBinding().mobileDataSwitch.isChecked());
        } else if (id == R.id.device_setup_sw_wifi) {
            getPresenter().setWifiDataEnable2(getBinding().wifiSwitch.isChecked());
        } else if (id == R.id.device_setup_sw_light_sensor) {
            getPresenter().setLightSensorEnable2(getBinding().lightSensorSwitch.isChecked());
        } else if (id == R.id.device_setup_sw_gps) {
            getPresenter().setGpsSensorEnable2(getBinding().gpsSwitch.isChecked());
        } else if (id == R.id.device_setup_sw_current_detect) {
            getPresenter().setVoltageCurrentEnable2(getBinding().voltageCurrentSwitch.isChecked());
        } else if (id == R.id.device_setup_sw_door_detect) {
            getPresenter().setDoorDetectorEnable2(getBinding().doorDetectorSwitch.isChecked());
        } else if (id == R.id.device_recovery_to_controlled) {
            // Recovery asks for the manage password. The confirm listener is set on every click
            // because the dialog is shared with the clear-timer action.
            initTextInputDialog();
            textInputDialog.setConfirmButton(R.string.ok, new TextInputDialog.OnTextInputConfirmListener() {
                @Override
                public void onTextInputConfirmed(String text) {
                    // Loading is shown before the request. Success dismisses the dialog in
                    // onRecoverySucceeded, and a rejected password clears the input in
                    // onPasswordVerifyFailed.
                    showLoading();
                    getPresenter().updateRecord(getPresenter().getDevice().getDeviceId_2String(""), text);
                }
            });
            textInputDialog.setInitialInput("");
            textInputDialog.show();
        } else if (id == R.id.ll_setup_disconnect) {
            // The dialog is shown first and then given its message and handler; confirming
            // triggers loadDeviceStatus and closes the dialog.
            showMessageDialog();
            messageDialog.setMessage(getString(R.string.it_will_need_sometime_to_reconnect_please_confirm_operation));
            messageDialog.setOnConfirmClick(dialog -> {
                getPresenter().loadDeviceStatus();
                messageDialog.dismiss();
            });
        } else if (id == R.id.ll_setup_day_timer) {
            // The fragment is built before loadCommands, so when the loaded list arrives,
            // onPresetCommandsLoaded has a target to pass it to.
            initTimerSetupFragment();
            getPresenter().loadCommands();
            timerSetupFragment.show(getFragmentManager(), "");
        } else if (id == R.id.ll_setup_clear_timer) {
            // Uses the same password dialog as recovery. Confirming closes it and passes the
            // entered text to clearTimer.
            initTextInputDialog();
            textInputDialog.setInitialInput("");
            textInputDialog.show();
            textInputDialog.setConfirmButton(R.string.ok, new TextInputDialog.OnTextInputConfirmListener() {
                @Override
                public void onTextInputConfirmed(String text) {
                    textInputDialog.dismiss();
                    getPresenter().clearTimer(text);
                }
            });
        }
    }

    @Override
    public void onTimerSetup(String onTime, String offTime, String weeks, String name) {
        // The chosen values are passed on in the order name, off time, weeks, on time.
        getPresenter().setupTimer(name, offTime, weeks, onTime);
    }

    /**
     * Runs on the main thread, so the presenter calls made here may update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Each known code carries a specific payload type. Messages about other devices or
        // projects are ignored by comparing ids.
        switch (message.getCode()) {
            case 1048579:
                UnderDevicBean device = (UnderDevicBean) message.getData();
                if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), device.getDeviceId())) {
                    // Code 1048579 replaces the device and reloads, while 1048580 below only
                    // replaces it.
                    getPresenter().updateDeviceAndLoad(device);
                }
                break;
            case 1048580:
                UnderDevicBean device1 = (UnderDevicBean) message.getData();
                if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), device1.getDeviceId())) {
                    getPresenter().updateDevice(device1);
                }
                break;
            case 2097153:
                LampProjectBean lampGroupBean = (LampProjectBean) message.getData();
                // A project update applies only when its id equals the project this device belongs
                // to.
                if (TextUtils.equals(getPresenter().getDevice().getBelongProject(), lampGroupBean.getProjectId())) {
                    getPresenter().setProject(lampGroupBean);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dialog once with a password input type and a filter that rejects empty text with
     * the given message. Callers attach their own confirm handlers.
     */
    private void initTextInputDialog() {
        if (textInputDialog == null) {
            textInputDialog = new TextInputDialog(getContext())
                    .setTopTitle(R.string.please_enter_manage_password)
                    .setMessage(R.string.warning_safe_confirm_hint)
                    .setNegativeButton(R.string.cancel, null)
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setInputFilter(R.string.password_should_not_be_empty, new TextInputDialog.TextFilter() {
                        @Override
                        public boolean check(String text) {
                            return !TextUtils.isEmpty(text);
                        }
                    });
        }
    }

    private void initTimerSetupFragment() {
        if (timerSetupFragment == null) {
            // The command list is read only when the fragment is first created; later changes
            // arrive through setPresetCommands.
            timerSetupFragment = TimerSetupFragment.newInstance(getPresenter().getCommands());
            timerSetupFragment.setOnTimerSetupListener(this);
        }
    }

    /**
     * Creates the dialog with its title on first use and shows it on every call. Callers set the
     * message and confirm handler afterwards.
     */
    private void showMessageDialog(){
        if(messageDialog == null){
            messageDialog = new MessageDialog(getContext());
            messageDialog.setTitle(getString(R.string.kindly_tip));
        }
        messageDialog.show();
    }


    /**
     * Fills every text row and switch from the presenter's device, using empty text and unchecked
     * as fallbacks for missing values, then applies the editable state. The project name row is
     * filled separately by showProjectName.
     */
    public void showDeviceInfo() {
        UnderDeviceJson deviceJson = getPresenter().getDevice();
        getBinding().deviceNameText.setText(deviceJson.getDeviceName_2String(""));
        getBinding().channelNumberText.setText(deviceJson.getChannelNum_2String(""));
        getBinding().iccidText.setText(deviceJson.getIccid_2String(""));
        getBinding().powerScaleText.setText(deviceJson.getPowerMeterScale_2String(""));
        getBinding().powerMeterAddressText.setText(deviceJson.getPowerMeterAddress_2String(""));
        getBinding().voltageCurrentAddressText.setText(deviceJson.getVoltageCurrentAddress_2String(""));
        getBinding().mobileDataSwitch.setChecked(deviceJson.getMobileDataEnable_2boolean(false));
        getBinding().wifiSwitch.setChecked(deviceJson.getWifiDataEnable_2boolean(false));
        getBinding().lightSensorSwitch.setChecked(deviceJson.getLightSensorEnable_2boolean(false));
        getBinding().gpsSwitch.setChecked(deviceJson.getGpsSensorEnable_2boolean(false));
        getBinding().voltageCurrentSwitch.setChecked(deviceJson.getVoltageCurrentEnable_2boolean(false));
        getBinding().doorDetectorSwitch.setChecked(deviceJson.getDoorDetectorEnable_2boolean(false));
        updateEditableState();
    }

    public void showProjectName() {
        // Without a loaded project, the row keeps whatever text it had before.
        if (getPresenter().getProject() != null) {
            getBinding().projectNameText.setText(getPresenter().getProject().getProjectName_2String(""));
        }
    }

    public void showSuccess(String prompt) {
        Tip.success(prompt);
    }

    public void showError(String prompt) {
        Tip.error(prompt);
    }

    /**
     * Each on...Updated callback closes its own section. The scale, ICCID and address variants
     * also write the new value into the row text.
     */
    public void onProjectNameUpdated(String prompt) {
        collapseSection(getBinding().projectNameLayout, getBinding().projectNameArrow);
        Tip.success(prompt);
    }

    public void onDeviceNameUpdated(String prompt) {
        collapseSection(getBinding().deviceNameLayout, getBinding().deviceNameArrow);
        Tip.success(prompt);
    }

    public void onPowerScaleUpdated(String prompt, Double scale) {
        collapseSection(getBinding().powerScaleLayout, getBinding().powerScaleArrow);
        // String.valueOf renders the Double as Java prints it, so 1.5 shows as '1.5' and 2 shows
        // as '2.0'.
        getBinding().powerScaleText.setText(String.valueOf(scale));
        Tip.success(prompt);
    }

    public void onIccidUpdated(String prompt, String iccid) {
        collapseSection(getBinding().iccidLayout, getBinding().iccidArrow);
        getBinding().iccidText.setText(iccid);
        Tip.success(prompt);
    }

    public void onPowerMeterAddressUpdated(String prompt, String number) {
        collapseSection(getBinding().powerMeterAddressLayout, getBinding().powerMeterAddressArrow);
        getBinding().powerMeterAddressText.setText(number);
        Tip.success(prompt);
    }

    public void onVoltageCurrentAddressUpdated(String prompt, String number) {
        collapseSection(getBinding().voltageCurrentAddressLayout, getBinding().voltageCurrentAddressArrow);
        getBinding().voltageCurrentAddressText.setText(number);
        Tip.success(prompt);
    }

    /**
     * On success the stored flag is flipped rather than copied from the switch, and then the
     * switch is set from the stored flag. Example: stored false, the user checks the switch and
     * the request succeeds, so stored becomes true and the switch stays on. If the request fails,
     * stored stays false and the switch goes back off. This relies on the stored flag matching the
     * switch before the tap.
     */
    public void onMobileDataSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            getPresenter().getDevice().setMobileDataEnable(!getPresenter().getDevice().getMobileDataEnable_2boolean(false));
        } else {
            Tip.error(prompt);
        }
        getBinding().mobileDataSwitch.setChecked(getPresenter().getDevice().getMobileDataEnable_2boolean(false));
    }

    /**
     * Same flip-then-sync steps as onMobileDataSwitched, applied to the Wi-Fi flag and switch.
     */
    public void onWifiDataSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            getPresenter().getDevice().setWifiDataEnable(!getPresenter().getDevice().getWifiDataEnable_2boolean(false));
        } else {
            Tip.error(prompt);
        }
        getBinding().wifiSwitch.setChecked(getPresenter().getDevice().getWifiDataEnable_2boolean(false));
    }

    /**
     * Same flip-then-sync steps, applied to the light sensor flag and switch.
     */
    public void onLightSensorSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            getPresenter().getDevice().setLightSensorEnable(!getPresenter().getDevice().getLightSensorEnable_2boolean(false));
        } else {
            Tip.error(prompt);
        }
        getBinding().lightSensorSwitch.setChecked(getPresenter().getDevice().getLightSensorEnable_2boolean(false));
    }

    /**
     * Same flip-then-sync steps, applied to the GPS flag and switch.
     */
    public void onGpsSensorSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            getPresenter().getDevice().setGpsSensorEnable(!getPresenter().getDevice().getGpsSensorEnable_2boolean(false));
        } else {
            Tip.error(prompt);
        }
        getBinding().gpsSwitch.setChecked(getPresenter().getDevice().getGpsSensorEnable_2boolean(false));
    }

    public void onDoorDetectorSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            // The new value is computed first and then stored, which gives the same flip as the
            // other switch callbacks.
            boolean doorDetectorEnable = !getPresenter().getDevice().getDoorDetectorEnable_2boolean(false);
            getPresenter().getDevice().setDoorDetectorEnable(doorDetectorEnable);
        } else {
            Tip.error(prompt);
        }
        getBinding().doorDetectorSwitch.setChecked(getPresenter().getDevice().getDoorDetectorEnable_2boolean(false));
    }

    /**
     * Same flip-then-sync steps, applied to the voltage and current detection flag and switch.
     */
    public void onVoltageCurrentSwitched(String prompt, boolean ok) {
        if (ok) {
            Tip.success(prompt);
            getPresenter().getDevice().setVoltageCurrentEnable(!getPresenter().getDevice().getVoltageCurrentEnable_2boolean(false));
        } else {
            Tip.error(prompt);
        }
        getBinding().voltageCurrentSwitch.setChecked(getPresenter().getDevice().getVoltageCurrentEnable_2boolean(false));
    }

    private void updateEditableState() {
        // A missing editable flag counts as false, so the device is treated as read-only until the
        // flag is present and true.
        boolean editable = getPresenter().getDevice().getEditable_2boolean(false);
        if (editable) {
            getBinding().baseInfoTitle.setText(getString(R.string.device_base_info));
            getBinding().functionSetupTitle.setText(getString(R.string.device_function_setup));
            getBinding().otherOpTitle.setText(getString(R.string.other_op));
        } else {
            // Read-only titles get the notice appended in parentheses by '%s(%s)': a title 'Base
            // info' with the notice 'read only' becomes 'Base info(read only)'.
            getBinding().baseInfoTitle.setText(String.format("%s(%s)", getString(R.string.device_base_info), getString(R.string.current_device_is_uneditable)));
            getBinding().functionSetupTitle.setText(String.format("%s(%s)", getString(R.string.device_function_setup), getString(R.string.current_device_is_uneditable)));
            getBinding().otherOpTitle.setText(String.format("%s(%s)", getString(R.string.other_op), getString(R.string.current_device_is_uneditable)));
        }
        // Disabled views deliver no clicks to onClick. The project name row is not in this list
        // and stays clickable either way.
        getBinding().deviceNameRow.setEnabled(editable);
        getBinding().channelNumberRow.setEnabled(editable);
        getBinding().iccidRow.setEnabled(editable);
        getBinding().powerScaleRow.setEnabled(editable);
        getBinding().powerMeterAddressRow.setEnabled(editable);
        getBinding().voltageCurrentAddressRow.setEnabled(editable);
        getBinding().mobileDataSwitch.setEnabled(editable);
        getBinding().wifiSwitch.setEnabled(editable);
        getBinding().lightSensorSwitch.setEnabled(editable);
        getBinding().gpsSwitch.setEnabled(editable);
        getBinding().voltageCurrentSwitch.setEnabled(editable);
        getBinding().doorDetectorSwitch.setEnabled(editable);
        getBinding().recoveryToControlledItem.setEnabled(editable);
        getBinding().disconnectItem.setEnabled(editable);
        getBinding().dayTimerItem.setEnabled(editable);
        getBinding().clearTimerItem.setEnabled(editable);
    }

    /**
     * Keeps the dialog open and empties its input for another try. textInputDialog must already
     * exist, which holds when this follows the recovery action.
     */
    public void onPasswordVerifyFailed(String prompt) {
        Tip.error(prompt);
        textInputDialog.setInitialInput("");
    }

    /**
     * Closing the password dialog ends the recovery flow started from onClick.
     */
    public void onRecoverySucceeded(String prompt) {
        Tip.success(prompt);
        textInputDialog.dismiss();
    }

    /**
     * Closes the channel number section, then shows the shared confirm dialog with a notice; its
     * confirm button only dismisses it.
     */
    public void onPresetCommandInvalid(String prompt) {
        collapseSection(getBinding().channelNumberLayout, getBinding().channelNumberArrow);
        Tip.success(prompt);
        showMessageDialog();
        messageDialog.setMessage(getString(R.string.please_reset_preset_command_or_manual_input_at_command_page));
        messageDialog.setOnConfirmClick(dialog -> {
            messageDialog.dismiss();
        });
    }

    public void onPresetCommandsLoaded(ArrayList<CommandPredefineBean> presetList){
     // Does nothing if the timer dialog has not been created yet, so the list is dropped in that
     // case.
     if(timerSetupFragment != null){
         timerSetupFragment.setPresetCommands(presetList);
     }
    }
}
