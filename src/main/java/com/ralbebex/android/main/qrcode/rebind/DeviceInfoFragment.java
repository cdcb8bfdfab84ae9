/*
 * Collects a device's name, channel count, ICCID and location for the rebind flow, then hands them
 * to the hosting RebindDeviceActivity and moves the pager to page 1. Location comes from three
 * sources: an AMap fix from LocationHelper, or EventBus messages (code 5 carries a LocationResult,
 * code 11 a double pair). The ICCID can be typed, restored from Preferences, or scanned by
 * QrIccidActivity, which posts event code 4. The two "next" buttons choose the step value that
 * ProjectInfoFragment later reads from the shared RebindState.
 */
package com.ralbebex.android.main.qrcode.rebind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.ralbebex.android.binding.BaseDeviceFormBinding;
import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.android.main.qrcode.location.LocationResult;
import com.ralbebex.android.main.qrcode.location.SelectLocationActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class DeviceInfoFragment extends BaseFragment<BasePresenter, BaseDeviceFormBinding> implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Host activity, filled lazily by getRebindActivity; use that method rather than this field
     * directly.
     */
    private RebindDeviceActivity activity;
    /**
     * Optional device used only by setupView to prefill name and channel, so setDevice must run
     * before the view is set up.
     */
    private UnderDevicBean device;
    /**
     * Kept so onDestroy can cancel a locate request that is still running; replaced by each new
     * locate.
     */
    private LocationHelper locationHelper;

    // Groups the ICCID input in blocks of six characters
    private TextWatcher iccidWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Spaces are stripped first so text that is already grouped is regrouped from scratch
            // rather than gaining extra spaces.
            String iccid = editable.toString().trim().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            // Under six characters nothing changes, so short input is never touched.
            if (iccid.length() >= 6) {
                // The listener is removed while setText runs, otherwise setText would call
                // afterTextChanged again and recurse.
                getBinding().etIccid.removeTextChangedListener(iccidWatcher);
                // A space follows every sixth character: "1234567890123" becomes "123456 789012
                // 3".
                for (int index = 0; index < iccid.length(); index++) {
                    sb.append(iccid.charAt(index));
                    if (((index + 1) % 6) == 0) {
                        sb.append(" ");
                    }
                }
                // An exact multiple of six leaves a trailing space ("123456789012" gives "123456
                // 789012 "), which is dropped here.
                if (sb.toString().endsWith(" ")) {
                    StringBuilder stringBuilder = new StringBuilder(sb.substring(0, sb.length() - 1));
                    sb = stringBuilder;
                }
                getBinding().etIccid.setText(sb.toString());
                // setText resets the cursor, so it is moved back to the end to let typing
                // continue.
                getBinding().etIccid.setSelection(getBinding().etIccid.getText().toString().length());
                getBinding().etIccid.addTextChangedListener(iccidWatcher);
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Returns false after showing an error tip when a check fails; only on success are the values
     * passed to loadDeviceData, so a failed check leaves the activity's data unchanged.
     */
    private boolean validateInput() {

        String deviceName = getBinding().etDeviceName.getText().toString();
        if (TextUtils.isEmpty(deviceName)) {
            Tip.error(getString(R.string.device_name_can_not_be_empty));
            return false;
        }
        String channelNum = getBinding().etDeviceChannelNumber.getText().toString();
        // A channel count of exactly "0" is rejected as if empty; other text is passed on
        // unchanged.
        if (TextUtils.isEmpty(channelNum) || "0".equals(channelNum)) {
            Tip.error(getString(R.string.device_channel_can_not_be_empty));
            return false;
        }

        // The ICCID is sent without the grouping spaces the watcher inserts, and ICCID, location
        // and address may all be empty.
        String iccid = getBinding().etIccid.getText().toString().trim().replace(" ", "");
        String location = getBinding().tvDeviceLocation.getText().toString();

        String address = getBinding().etDeviceAddress.getText().toString();

        boolean isUseMobileNetwork = getBinding().cbInitDevice.isChecked();

        getRebindActivity().loadDeviceData(deviceName, channelNum, iccid, location, address, isUseMobileNetwork);
        return true;
    }

    /**
     * The button was disabled and its label changed by onClick; both callbacks restore it and hide
     * the loading view, so the button becomes usable again on success and on failure.
     */
    private void startLocating() {
        locationHelper = new LocationHelper(false);
        locationHelper.locate(getContext(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                getBinding().onekeyGetLocation.setText(getString(R.string.auto_set));
                getBinding().onekeyGetLocation.setEnabled(true);
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                // Location text is "longitude\nlatitude", the same layout the EventBus handlers
                // use.
                getBinding().tvDeviceLocation.setText(longitude + "\n" + latitude);
                getBinding().etDeviceAddress.setText(aMapLocation.getAddress());
                hideLoading();
            }

            @Override
            public void onFailed(String errorMsg, String address) {
                getBinding().onekeyGetLocation.setText(getString(R.string.auto_set));
                getBinding().onekeyGetLocation.setEnabled(true);
                Tip.error(errorMsg);
                hideLoading();
            }
        });
    }

    /**
     * Has an effect only if called before setupView, which is the sole reader of the field.
     */
    public void setDevice(UnderDevicBean device) {
        this.device = device;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_info_input;
    }

    @Override
    protected void setupView() {
        String deviceSerial = getRebindActivity().getDeviceSerial();
        // The serial comes from the host activity, so the fragment must be attached to a
        // RebindDeviceActivity at this point.
        getBinding().tvDeviceSerial.setText(AppUtils.formatGroupedText(deviceSerial));
        if (device != null) {
            getBinding().etDeviceName.setText(device.getDeviceName_2String(""));
            getBinding().etDeviceChannelNumber.setText(device.getChannelNum_2String("16"));
        }

        getBinding().onekeyGetLocation.setOnClickListener(this);
        getBinding().tvDeviceLocation.setOnClickListener(this);
        getBinding().ivClearLocation.setOnClickListener(this);
        getBinding().deviceNewProjectNext.setOnClickListener(this);
        getBinding().deviceChooseProjectNext.setOnClickListener(this);
        getBinding().etIccid.addTextChangedListener(iccidWatcher);
        getBinding().qrIccid.setOnClickListener(this);
        // The watcher is added before this setText, so a stored ICCID is shown already grouped.
        getBinding().etIccid.setText(Preferences.getStringOrEmpty("21"));
        getBinding().etIccid.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        RebindDeviceActivity activity;
        RebindState state;
        int step;
        switch (view.getId()) {
            //扫描添加iccid
            case R.id.qr_iccid:
                QrIccidActivity.start(getContext());
                break;
            case R.id.onekey_get_location:
                showLoading();
                getBinding().onekeyGetLocation.setText(getString(R.string.locating));
                getBinding().onekeyGetLocation.setEnabled(false);
                startLocating();
                break;
            case R.id.tv_device_location:
                String deviceName = getBinding().etDeviceName.getText().toString().trim();
                SelectLocationActivity.start(this.getContext(), deviceName);
                break;
            case R.id.iv_clear_location:
                getBinding().tvDeviceLocation.setText("");
                break;
            case R.id.device_choose_project_next:
                if (validateInput()) {
                    activity = getRebindActivity();
                    state = activity.getDeviceInfo();
                    // Steps 2 and 3 lead ProjectInfoFragment to show the project list; 3 is used
                    // when the shared state has no project id (null or empty), 2 when it has one.
                    step = TextUtils.isEmpty(state.getProjectId()) ? 3 : 2;
                    state.setStep(step);
                    // The device fragment is refreshed before page 1 is shown so it reads the step
                    // just stored.
                    activity.refreshDeviceFragment();
                    activity.showPage(1);
                }
                break;
            case R.id.device_new_project_next:
                if (validateInput()) {
                    activity = getRebindActivity();
                    state = activity.getDeviceInfo();
                    // Steps 0 and 1 lead ProjectInfoFragment to show the new-project form; 1 when
                    // there is no project id, 0 when there is one.
                    step = TextUtils.isEmpty(state.getProjectId()) ? 1 : 0;
                    state.setStep(step);
                    activity.refreshDeviceFragment();
                    activity.showPage(1);
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        // Stops a pending locate so its callback cannot touch the binding after the fragment is
        // gone.
        if (locationHelper != null) {
            locationHelper.cancel();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread; event codes
     * other than 4, 5 and 11 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        switch (msg.getCode()) {
            case 4:
                // The scanned text is set raw; the ICCID watcher then groups it.
                getBinding().etIccid.setText((String) msg.getData());
                break;
            case 5:
                LocationResult result = (LocationResult) msg.getData();
                getBinding().tvDeviceLocation.setText(String.format("%s\n%s", String.valueOf(result.getLongitude()), String.valueOf(result.getLatitude())));
                getBinding().etDeviceAddress.setText(result.getAddress());
                getBinding().ivClearLocation.setVisibility(View.VISIBLE);
                break;
            case 11:
                double[] data = (double[]) msg.getData();
                getBinding().tvDeviceLocation.setText(String.format("%s\n%s", String.valueOf(data[0]), String.valueOf(data[1])));
                // Only coordinates arrive with this event, so any earlier address is cleared to
                // avoid pairing it with a new point.
                getBinding().etDeviceAddress.setText("");
                getBinding().ivClearLocation.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Moves the cursor to the end whenever the ICCID field gains focus.
        if (v.getId() == R.id.et_iccid && hasFocus) {
            getBinding().etIccid.setSelection(getBinding().etIccid.getText().length());
        }
    }

    /**
     * Caches the cast host on first use; if the fragment is not attached, getActivity returns null
     * and the next call tries again.
     */
    public RebindDeviceActivity getRebindActivity() {
        if (activity == null) {
            activity = (RebindDeviceActivity) getActivity();
        }
        return activity;
    }
}
