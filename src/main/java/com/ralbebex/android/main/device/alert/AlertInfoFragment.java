/*
 * Shows a device's alert screen. The device arrives through the fragment arguments, goes to
 * AlertInfoPresenter, and can be replaced later by a matching EventBus message. Clicks on the
 * alert rows all pass through one handler. That handler may record the clicked id in preferences,
 * opens the alert records screen for one row, and can then finish the host activity. A stale flag
 * set by the event makes the next visible-hint callback ask the presenter to refresh.
 */
package com.ralbebex.android.main.device.alert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbebex.android.binding.AlertsBaseBinding;
import com.ralbebex.android.main.alert.center.AlertCenterFragment;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlertInfoFragment extends BaseFragment<AlertInfoPresenter, AlertsBaseBinding>
        implements View.OnClickListener {
    /**
     * Rows are looked up in setupView, and all three use this fragment as their click listener.
     */
    private LinearLayout llVoltage, llChannelTrip, llDoor;
    /**
     * Cleared when a device event arrives; setUserVisibleHint reads it to decide whether to
     * refresh.
     */
    private boolean upToDate = true;

    public static AlertInfoFragment newInstance(UnderDevicBean device) {
        Bundle args = new Bundle();
        // createPresenter reads back this same key, so the two must change together.
        args.putParcelable("parcelable_key_device_bean", device);
        AlertInfoFragment fragment = new AlertInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alert_info;
    }

    @Override
    protected AlertInfoPresenter createPresenter() {
        // Reads the argument stored by newInstance; a fragment created without it passes null to
        // the presenter.
        UnderDevicBean device = getArguments().getParcelable("parcelable_key_device_bean");
        return new AlertInfoPresenter(device);
    }

    @Override
    protected boolean useEventBus() {
        // Makes the base class register this fragment, so onEvent receives messages.
        return true;
    }

    @Override
    public void onClick(View v) {
        // When preference "41" is set, this click is recorded once: the flag is cleared and the
        // clicked view id is stored under "42" before a success tip shows.
        if (Preferences.getBoolean("41",false)){
            Preferences.putBoolean("41",false);
            Preferences.putInt("42",v.getId());
            Tip.success("操作已记录");
        }
        switch (v.getId()) {
            case R.id.detail_ll_alert_records:


                // Opens the records screen for the presenter's current device, which onEvent may
                // have replaced.
                EmptyActivity.start(getContext(), AlertCenterFragment::newInstanceWithArgs, AlertCenterFragment
                        .createArguments(null, getPresenter().getDevice()));


                break;
        }
        // Runs after the navigation above, so the records screen starts before the host activity
        // closes; while "42" holds a nonzero id, any click finishes the activity.
        if (Preferences.getInt("42",0) != 0 ){
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Any message with this code marks the data stale, even one about another device; only a
        // device with the same id replaces the presenter's copy. The data is cast directly, so
        // such messages must carry an UnderDevicBean.
        if (message.getCode() == 0x100003) {
            upToDate = false;
            UnderDevicBean device = (UnderDevicBean) message.getData();
            if (TextUtils.equals(getPresenter().getDevice().getDeviceId(), device.getDeviceId())) {
                getPresenter().setDevice(device);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment does nothing; refresh runs only on becoming visible after a device
        // event.
        if (!isVisibleToUser) return;
        if (!upToDate) {
            getPresenter().refresh();
        }
    }

    @Override
    protected void setupView() {
        llVoltage = getView().findViewById(R.id.ll_alert_voltage);
        llChannelTrip = getView().findViewById(R.id.ll_alert_channel_trip);
        llDoor = getView().findViewById(R.id.ll_alert_door);

        ImageView ivVoltage = getView().findViewById(R.id.error_iv_voltage_current_alert);
        ImageView ivChannelTrip = getView().findViewById(R.id.error_iv_channel_tripped_alert);
        ImageView ivDoor = getView().findViewById(R.id.error_iv_door_status);

        // The binding's root2 view and the three rows all route to onClick.
        getBinding().root2.setOnClickListener(this);
        llVoltage.setOnClickListener(this);
        llChannelTrip.setOnClickListener(this);
        llDoor.setOnClickListener(this);

        getPresenter().refresh();
    }

}
