/*
 * Shows one device's detail screen, built from the device bean passed in by start(). initView
 * reads the bean back under the same extra key, fills the toolbar subtitle and the hint line, and
 * may inflate an extra stub view for the device callback. It then attaches four fragments, each
 * created from that same bean. An EventBus event with the device-info code swaps in the newer bean
 * when the device id matches and redraws the subtitle and hint. Both hint updaters write to the
 * single tvHint view, so the editable check must run before the debug check, which only acts when
 * the hint is still hidden.
 */
package com.ralbebex.android.main.device;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.AbstractToolbarBinding;
import com.ralbebex.android.main.device.alert.AlertInfoFragment;
import com.ralbebex.android.main.device.chart.DeviceChartFragment;
import com.ralbebex.android.main.device.detail.DeviceDetailFragment;
import com.ralbebex.android.main.device.loopinfo.DeviceLoopFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.firm.callback.DefaultDeviceCallback;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen has no presenter: createPresenter returns null, and all its work is done in initView
 * and the event handler.
 */
public class NewDeviceActivity extends BaseActivity<BasePresenter, AbstractToolbarBinding> {
    private DeviceDetailFragment detailFragment;
    private DeviceLoopFragment loopFragment;
    private DeviceChartFragment chartFragment;
    private AlertInfoFragment alertFragment;

    /**
     * Read from the intent in initView and replaced by matching update events. The fragments get
     * the bean only when they are first created, so replacing this field does not pass the new
     * bean on to them.
     */
    private UnderDevicBean device;

    /**
     * Each fragment is created and added only when its container has none yet. Later calls just show the
     * existing instance, so a container never gets a second copy. All four changes go out in one
     * commit.
     */
    private void showFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored by the manager, for example after the activity is recreated, are
        // found here first. That is what lets the branches below reuse them instead of adding a
        // second copy.
        if (detailFragment == null) detailFragment = (DeviceDetailFragment) fragmentManager.findFragmentById(R.id.container_detail);
        if (loopFragment == null) loopFragment = (DeviceLoopFragment) fragmentManager.findFragmentById(R.id.container_loop);
        if (chartFragment == null) chartFragment = (DeviceChartFragment) fragmentManager.findFragmentById(R.id.container_chart);
        if (alertFragment == null) alertFragment = (AlertInfoFragment) fragmentManager.findFragmentById(R.id.container_alert);
        if (detailFragment == null) {
            detailFragment = DeviceDetailFragment.newInstance(device);
            transaction.add(R.id.container_detail, detailFragment);
        } else {
            transaction.show(detailFragment);
        }

        if (loopFragment == null) {
            loopFragment = DeviceLoopFragment.newInstance(device);
            transaction.add(R.id.container_loop, loopFragment);
        } else {
            transaction.show(loopFragment);
        }

        if (chartFragment == null) {
            chartFragment = DeviceChartFragment.newInstance(device);
            transaction.add(R.id.container_chart, chartFragment);
        } else {
            transaction.show(chartFragment);
        }

        if (alertFragment == null) {
            alertFragment = AlertInfoFragment.newInstance(device);
            transaction.add(R.id.container_alert, alertFragment);
        } else {
            transaction.show(alertFragment);
        }
        transaction.commit();
    }

    /**
     * The extra key must match the one initView reads and the one the fragment factories store, or
     * the bean arrives as null.
     */
    public static void start(Context context, UnderDevicBean deviceBean) {
        Intent intent = new Intent(context, NewDeviceActivity.class);
        intent.putExtra("parcelable_key_device_bean", deviceBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_device;
    }

    /**
     * Runs on the main thread because it changes the toolbar and the hint view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEventReceived(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            // device info updated
            case 1048579:
                UnderDevicBean data = (UnderDevicBean) eventMessage.getData();
                // Updates for other devices are ignored. For a match, the editable tip is redrawn
                // before the debug tip, because the debug tip leaves the hint alone once the
                // editable tip has made it visible.
                if (TextUtils.equals(data.getDeviceId(), device.getDeviceId())) {
                    device = data;
                    getBinding().toolbar.setSubtitle(device.getDeviceName_2String(""));
                    updateEditableTip();
                    updateDebugTip();
                }
            default:
                break;
        }
    }

    /**
     * Shows the debug hint in red only when the device has a non-empty trace command, and hides it
     * when that command is empty.
     */
    private void updateDebugTip() {
        // If the hint itself is not visible, the debug
        // state decides the hint.
        if (getBinding().tvHint.getVisibility() == View.VISIBLE) {
            return;
        }
        if (TextUtils.isEmpty(device.getTraceCommand())) {
            getBinding().tvHint.setVisibility(View.GONE);
        } else {
            getBinding().tvHint.setVisibility(View.VISIBLE);
            getBinding().tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            getBinding().tvHint.setText(
                    String.format("%s \u201c%s\u201d %s", getString(R.string.device), device
                            .getDeviceName_2String(getString(R.string.unset)), "正在调试中！")
            );
        }
    }

    private void updateEditableTip() {
        // A device whose editable flag is missing counts as not editable (default false), so the
        // "not allowed to modify" hint is shown.
        if (device.getEditable_2boolean(false)) {
            getBinding().tvHint.setVisibility(View.GONE);
        } else {
            getBinding().tvHint.setVisibility(View.VISIBLE);
            getBinding().tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.textWhite));
            getBinding().tvHint.setText(
                    String.format("%s \u201c%s\u201d %s", getString(R.string.device), device
                            .getDeviceName_2String(getString(R.string.unset)), getString(R.string.not_allow_to_modify_the_device_please_contact_administrator))
            );
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);
        initToolbar(true);
        setTitle(getString(R.string.device_detail));
        // A missing bean skips the subtitle and hint setup, but the code below still reads the
        // device.
        device = getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (device != null) {
            getBinding().toolbar.setSubtitle(device.getDeviceName_2String(""));
            updateEditableTip();
            updateDebugTip();
        }
        DefaultDeviceCallback callback = new DefaultDeviceCallback();
        // The stub is inflated only when the callback intercepts and the device type differs from
        // its serial. The callback then receives the root view and the device.
        if (callback.isIntercepted() && !TextUtils.equals(device.getDeviceType(), device.getDeviceSerial())) {
            getBinding().viewStub.getViewStub().inflate();
            callback.onDeviceClick(getBinding().getRoot(), device);
        }
        // Runs last so the fragments are created from the bean that initView has just read.
        showFragments();
    }
}
