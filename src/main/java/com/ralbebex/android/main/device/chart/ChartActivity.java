/*
 * Hosts one chart screen, chosen by the id of the view that was clicked to open it. start packs
 * that id and the device into the intent. initView either re-shows a fragment already tagged
 * CURRENT_FRAGMENT, as after recreation, or builds one through createFragment and adds it to the
 * content container. An id that maps to no chart closes the activity.
 */
package com.ralbebex.android.main.device.chart;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import com.ralbebex.android.main.device.chart.electricity.ElectricityChartFragment;
import com.ralbebex.android.main.device.chart.humidity.HumidityChartFragment;
import com.ralbebex.android.main.device.chart.lightingrate.LightingRateFragment;
import com.ralbebex.android.main.device.chart.lux.LuxChartFragment;
import com.ralbebex.android.main.device.chart.power.PowerChartFragment;
import com.ralbebex.android.main.device.chart.temperature.TemperatureFragment;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

public class ChartActivity extends BaseActivity<BasePresenter, ViewDataBinding> {
    public static void start(Context context, int id, UnderDevicBean device) {
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("VIEW_ID", id);
        intent.putExtra("parcelable_key_device_bean", device);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the hosted fragment does the work.
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatusFlag(this);
        StatusBarUtil.setTranslucentStatus(this);

        initToolbar(true);

        // After recreation the fragment manager already holds the tagged fragment, so it is shown
        // and no second one is added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CURRENT_FRAGMENT");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            return;
        }

        // A missing VIEW_ID reads as 0 and a missing device as null; start supplies both extras.
        fragment = createFragment(getIntent().getIntExtra("VIEW_ID", 0), getIntent().getParcelableExtra("parcelable_key_device_bean"));
        // Ids outside the switch below yield null, so the activity finishes instead of showing an
        // empty container.
        if (fragment == null) {
            finish();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, fragment, "CURRENT_FRAGMENT")
                    .commit();
        }
    }

    private Fragment createFragment(int id, UnderDevicBean device) {
        switch (id) {
            case R.id.chart_ll_temperature:
                return TemperatureFragment.newInstance(device);
            case R.id.chart_ll_lux:
                return LuxChartFragment.newInstance(device);
            case R.id.chart_ll_humidity:
                return HumidityChartFragment.newInstance(device);
            case R.id.chart_ll_elec:
                return ElectricityChartFragment.newInstance(device);
            case R.id.chart_ll_lighting_rate:
                // The lighting-rate and power charts are created without the device.
                return LightingRateFragment.newInstance();
            case R.id.ll_power:
                return PowerChartFragment.newInstance();
        }
        return null;
    }

}
