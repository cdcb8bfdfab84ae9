/*
 * Shows a bar chart of 24 hourly power values generated on the device, with two horizontal limit
 * lines. setupView fills labels, values and colors through loadRandomData, hands them to
 * ChartHelper, then adds the limit lines to the left axis. The three lists start as null, so
 * loadRandomData must run before the helper call.
 */
package com.ralbebex.android.main.device.chart.power;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.ralbebex.android.binding.BarChartBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.chart.ChartHelper;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class PowerChartFragment extends BaseFragment<BasePresenter, BarChartBinding> {

    private ArrayList<String> labels;
    private ArrayList<Float> values;
    private ArrayList<Integer> colors;

    public static PowerChartFragment newInstance() {
        PowerChartFragment fragment = new PowerChartFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_power;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupView() {
        getActivity().setTitle("功率统计");

        BarChart chart = getBinding().barChart;

        loadRandomData();

        ChartHelper.setupBarChart(chart,
                labels,
                values,
                colors,
                "",
                15f,
                null);

        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setDrawLabels(true);

        // Limit lines sit at 12 and 15 on the left axis; 15 is also the threshold above which
        // loadRandomData gives a bar its first color.
        LimitLine ll1 = new LimitLine(12, "预定功率");
        ll1.setLineColor(Color.parseColor("#4caf50"));
        ll1.enableDashedLine(20f, 20f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll1.setTextSize(14f);
        ll1.setTextColor(getActivity().getResources().getColor(R.color.textPrimary));
        ll1.setLineWidth(4f);

        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.addLimitLine(ll1);

        leftAxis.setDrawAxisLine(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        LimitLine ll2 = new LimitLine(15, "警戒功率");
        ll2.setLineColor(Color.parseColor("#F44336"));
        ll2.enableDashedLine(20f, 20f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll2.setTextSize(14f);
        ll2.setTextColor(getActivity().getResources().getColor(R.color.textPrimary));
        ll2.setLineWidth(4f);

        leftAxis.addLimitLine(ll2);

        chart.moveViewToX(100f);
    }

    // sample data for the next 24 hours, seeded by the day of month
    private void loadRandomData() {
        // Each call starts fresh lists, so repeated calls never append to old data.
        labels = new ArrayList<>();
        values = new ArrayList<>();
        colors = new ArrayList<>();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Seeding with the day of month gives the same sequence for every call made on the same
        // day of the month.
        Random rand = new Random(day);
        // Runs 24 times from the current hour; labels start at the next hour and wrap, so at hour
        // 22 they run 23, 0, 1, up to 22.
        for (int i = hour, j = hour + 24; i < j; i++) {
            labels.add(String.valueOf((i + 1) % 24));
            // nextFloat lies in [0, 1), so the values fall in [8, 16).
            float value = 8 + rand.nextFloat() * 8;
            values.add(value);

            // Three color bands: above 15, above 14 up to 15, and 14 or below.
            if (value > 15) {
                colors.add(Color.parseColor("#FF5722"));
            } else if (value > 14 && value <= 15) {
                colors.add(Color.parseColor("#FFC107"));
            } else {
                colors.add(Color.parseColor("#8BC34A"));
            }
        }
    }
}
