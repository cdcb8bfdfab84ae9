/*
 * Hosts the lighting-rate pie and arc chart views and sets the activity title; in landscape it
 * also lays the two charts out side by side.
 */
package com.ralbebex.android.main.device.chart.lightingrate;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralbebex.android.binding.LightingRateChartBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.lampremote.R;

public class LightingRateFragment extends BaseFragment<BasePresenter, LightingRateChartBinding> {

    public static LightingRateFragment newInstance() {
        return new LightingRateFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lighting_rate;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, since the chart views generate their own data in their
        // constructors.
        return null;
    }

    @Override
    protected void setupView() {
        getActivity().setTitle("亮灯率统计");
        // In landscape both charts fill the height with zero width and the container turns
        // horizontal, so they sit side by side. In portrait the sizes from the layout file are
        // left unchanged.
        if(AppUtils.isLandscape(getContext())){
            getBinding().pieChart.getLayoutParams().height=ViewGroup.LayoutParams.MATCH_PARENT;
            getBinding().pieChart.getLayoutParams().width=0;
            getBinding().arcLineChart.getLayoutParams().height=ViewGroup.LayoutParams.MATCH_PARENT;
            getBinding().arcLineChart.getLayoutParams().width=0;
            getBinding().chartContainer.setOrientation(LinearLayout.HORIZONTAL);
        }
    }
}
