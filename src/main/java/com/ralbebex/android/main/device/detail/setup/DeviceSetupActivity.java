/*
 * Opens a screen for setting up one device. start() packs the device into the launching intent,
 * and onCreate reads it back, sets the toolbar title and subtitle, and hosts a DeviceSetupFragment
 * in the container. When the activity is recreated, the fragment is looked up by its tag instead
 * of being added again.
 */
package com.ralbebex.android.main.device.detail.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

public class DeviceSetupActivity extends BaseActivity {

    /**
     * The "device" extra key must match the key read in onCreate, or the screen finishes at once.
     */
    public static void start(Context context, UnderDevicBean device) {
        Intent starter = new Intent(context, DeviceSetupActivity.class);
        starter.putExtra("device", device);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_function_setup;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is null when the activity is launched without start(); finishing here stops
        // the subtitle line from dereferencing null.
        UnderDevicBean extra = getIntent().getParcelableExtra("device");
        if (extra == null) {
            finish();
            return;
        }
        initToolbar(true);
        setTitle(R.string.device_function_set_up);
        getToolbar().setSubtitle(extra.getDeviceName_2String(""));

        FragmentManager manager = getSupportFragmentManager();
        DeviceSetupFragment fragment;
        String tag = "DeviceSetupActivity#SetupFragment";
        FragmentTransaction transaction;
        // After recreation the fragment manager has already restored the fragment under this tag,
        // so adding a new one would put two fragments in the container.
        if (savedInstanceState == null) {
            fragment = DeviceSetupFragment.newInstance(extra);
            transaction = manager.beginTransaction().add(R.id.fl_container, fragment, tag);
        } else {
            fragment = (DeviceSetupFragment) manager.findFragmentByTag(tag);
            transaction = manager.beginTransaction();
        }
        // show() runs on both branches, so the restored fragment is displayed as well as a newly
        // added one.
        transaction.show(fragment).commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
