/*
 * Menu of chart entries for one device. Each click opens either ChartActivity, with the clicked
 * view id telling it which chart to build, or DeviceVoltageChartActivity. The device comes from
 * the fragment arguments and is read in createPresenter, so clicks can use it. The click handler
 * also shares the preference-based recording step of AlertInfoFragment, which may finish the host
 * activity after navigating.
 */
package com.ralbebex.android.main.device.chart;

import android.os.Bundle;
import android.view.View;

import com.ralbebex.android.binding.ToolbarIncludeBinding;
import com.ralbebex.android.main.device.chart.voltagecurrent.DeviceVoltageChartActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class DeviceChartFragment extends BaseFragment<BasePresenter, ToolbarIncludeBinding> implements View.OnClickListener {
    private UnderDevicBean device;

    public static DeviceChartFragment newInstance(UnderDevicBean device) {
        Bundle args = new Bundle();
        args.putParcelable("parcelable_key_device_bean", device);
        DeviceChartFragment fragment = new DeviceChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_chart;
    }

    @Override
    protected BasePresenter createPresenter() {
        // createPresenter is used to load the argument; a missing device becomes an empty
        // UnderDevicBean, so clicks never pass null. Returning null means there is no presenter.
        device = getArguments().getParcelable("parcelable_key_device_bean");

        if (device == null) {
            device = new UnderDevicBean();
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        /*<---------------------------------------------------------------------记录操作------------------------------------------------------------------------>*/
        if (Preferences.getBoolean("41", false)) {
            // Recording happens once per setting of "41": clearing it stops the next click from
            // overwriting the id stored under "42".
            Preferences.putBoolean("41", false);
            Preferences.putInt("42", view.getId());
            Tip.success("操作已记录");
        }
        /*<---------------------------------------------------------------------记录操作------------------------------------------------------------------------>*/
        switch (view.getId()) {
            case R.id.chart_ll_temperature:
            case R.id.chart_ll_lux:
            case R.id.chart_ll_humidity:
            case R.id.chart_ll_elec:
            case R.id.chart_ll_lighting_rate:
            case R.id.ll_power:
            // The listed ids share the default branch; any other id also reaches ChartActivity,
            // whose createFragment returns null for it, so that activity closes again.
            default:
                ChartActivity.start(getContext(), view.getId(), device);
                break;

            case R.id.chart_ll_voltage:
                // The voltage and current entries differ only in the third argument, 10 here and
                // 11 below.
                DeviceVoltageChartActivity.start(getContext(), device, 10);
                break;

            case R.id.chart_ll_current:
                DeviceVoltageChartActivity.start(getContext(), device, 11);
                break;
        }
        /*<---------------------------------------------------------------------记录操作------------------------------------------------------------------------>*/
        if (Preferences.getInt("42", 0) != 0) {
            getActivity().finish();
        }
        /*<---------------------------------------------------------------------记录操作------------------------------------------------------------------------>*/
    }

    @Override
    protected void setupView() {
        // All eight entries live in the included toolbar layout; a view without a listener here
        // would never reach onClick.
        getBinding().toolbarInclude.chartLlVoltage.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlCurrent.setOnClickListener(this);
        getBinding().toolbarInclude.llPower.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlLightingRate.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlLux.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlElec.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlTemperature.setOnClickListener(this);
        getBinding().toolbarInclude.chartLlHumidity.setOnClickListener(this);
    }
}
