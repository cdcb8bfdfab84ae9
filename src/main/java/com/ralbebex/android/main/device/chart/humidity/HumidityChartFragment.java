/*
 * Shows a device's humidity history as a two-line chart of maximum and minimum values, and lets
 * the user choose a time range and a start date. setupView reads the device from the fragment
 * arguments. Each picker choice passes the new range or start time to HumidityChartPresenter and
 * then calls loadData. The presenter answers through showChart, setChartTitle, clearChart or
 * showCurrentHumidity. In landscape the fragment also sizes an indicator inside iconLeft from the
 * reading just before the current time, and the options menu starts the presenter's export.
 */
package com.ralbebex.android.main.device.chart.humidity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralbebex.android.binding.LineChartBinding;
import com.ralbebex.android.main.device.chart.TimeRanges;
import com.ralbebex.android.main.device.chart.temperature.TemperatureFragment;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.HumidityBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.chart.ChartHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HumidityChartFragment extends BaseFragment<HumidityChartPresenter, LineChartBinding>
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Built on the first tap of the range control and reused after that.
     */
    private OptionsPickerView<String> typePicker;

    /**
     * Created once with today as its initial date; the date the user picks comes back through
     * onDateSet.
     */
    private LunarDatePickerDialog lunarPicker;

    /**
     * Null until setupView reads it from the arguments; the presenter reads it through getDevice
     * for each request and for export.
     */
    private UnderDevicBean device;

    /**
     * The device is stored under the same key that setupView reads, so the two strings must stay
     * equal.
     */
    public static HumidityChartFragment newInstance(UnderDevicBean device) {
        HumidityChartFragment fragment = new HumidityChartFragment();
        Bundle args = new Bundle();
        args.putParcelable("parcelable_key_device_bean", device);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs in landscape only. post defers the work until after layout, because getHeight returns 0
     * before that. The width is then set to a third of the height, so a 300px-tall icon becomes
     * 100px wide.
     */
    private void adjustChartWidth() {
        if (AppUtils.isLandscape(getContext())) {
            getBinding().iconLeft.post(() -> {
                int h = getBinding().iconLeft.getHeight();
                ViewGroup.LayoutParams params = getBinding().iconLeft.getLayoutParams();
                params.width = h / 3;
                getBinding().iconLeft.setLayoutParams(params);
                getBinding().iconLeft.invalidate();
            });
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_humidity;
    }

    @Override protected HumidityChartPresenter createPresenter() {
        return new HumidityChartPresenter();
    }

    /**
     * Dispatches on view id; clicks from any other id are ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_choose_type:
                showTypePicker();
                break;

            case R.id.ll_choose_time:
                showDatePicker();
                break;
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_export, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The month from the dialog is zero-based, so the label adds 1 to it. Calendar.getInstance
     * keeps the current time of day, so the start time carries today's hour and minute on the
     * chosen date.
     */
    @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        getBinding().valueView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        getPresenter().setStartTime(calendar.getTimeInMillis());
        getPresenter().loadData();
    }

    /**
     * Every menu item leads to export, and returning true marks the event as handled.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        getPresenter().exportChart();
        return true;
    }

    private void showDatePicker() {
        if (lunarPicker == null) {
            lunarPicker = new LunarDatePickerDialog(getContext(), this, new Date());
        }
        lunarPicker.show();
    }


    private void showTypePicker() {
        if (typePicker == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override public void a(int options1, int option2, int options3, View v) {

                    // options1 indexes TimeRanges.TIME_RANGES. The same string is shown in
                    // unitView and handed to the presenter, whose loadData switches on it, so
                    // these texts must match its case labels.
                    String type = TimeRanges.TIME_RANGES.get(options1);
                    getBinding().unitView.setText(type);
                    getPresenter().setTimeRange(type);
                    getPresenter().loadData();
                }
            });
            builder.a(2.5f);
            typePicker = builder.a();
            typePicker.a(TimeRanges.TIME_RANGES);
        }
        typePicker.m();
    }

    /**
     * Does nothing in portrait. The list must be sorted by time. The loop finds the first record
     * later than now and shows the record before it. If the first record is already in the future,
     * or no record is, nothing is shown.
     */
    public void showCurrentHumidity(ArrayList<HumidityBean> temperatures) {
        if (!AppUtils.isLandscape(getContext())) {
            return;
        }
        int size = temperatures.size();
        for (int i = 0; i < size; i++) {
            if (temperatures.get(i).getTime() > System.currentTimeMillis()) {
                int index = i - 1;
                if (index >= 0) {
                    float humValue = temperatures.get(index).getHumidity();

                    getBinding().titleView.setText(String.format(Locale.getDefault(), "当前湿度 : %.2f%%rh", humValue));

                    // The 200 ms delay lets iconLeft finish layout, including the width set by
                    // adjustChartWidth, before it is measured. beginDelayedTransition animates the
                    // size change of iconRight.
                    getBinding().iconLeft.postDelayed(() -> {

                        TransitionManager.beginDelayedTransition(getBinding().holderLayout);

                        int width = getBinding().iconLeft.getWidth();
                        int h = getBinding().iconLeft.getHeight();

                        // The indicator grows linearly with the humidity inside the icon's scale area
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().iconRight.getLayoutParams();
                        params.width = width;
                        // Height grows linearly with humidity. For h = 930 and 50 %rh it is 20 +
                        // 331.25, truncated to 351px, and the bottom margin is 252px.
                        params.height = (int) (0.021505376f * h + 0.0071236556f * h * humValue);
                        params.bottomMargin = (int) (h * 0.27096775f);
                        getBinding().iconRight.setLayoutParams(params);

                        getBinding().iconRight.setVisibility(View.VISIBLE);
                        getBinding().iconRight.invalidate();

                    }, 200);
                    return;
                }
            }
        }
    }

    /**
     * values holds the max list and then the min list, in the same order as the legend texts. The
     * chart is set up before the emptiness checks. Empty labels or values therefore leave the
     * chart hidden and skip all the styling below.
     */
    public void showChart(ArrayList<String> labels, ArrayList<List<Float>> values) {

        LineChart lineChart = getBinding().lineChart;

        ChartHelper.setupLineChart(lineChart,
                labels, values,
                Arrays.asList("最大湿度", "最小湿度(单位：%rh)"),
                false,
                TemperatureFragment.COLORS, 0);

        if (labels == null || labels.isEmpty()) {
            return;
        }

        if (values == null || values.isEmpty()) {
            return;
        }

        getBinding().lineChart.setVisibility(View.VISIBLE);
        getBinding().divider.setVisibility(View.GONE);

        // Resets any zoom and scrolls to the first point, so each new load starts at the left
        // edge.
        lineChart.fitScreen();

        lineChart.moveViewToX(0f);

        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        // setScaleEnabled sets both axes, so it must come before setScaleXEnabled. This order
        // leaves horizontal pinch-zoom only.
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(true);

        lineChart.setExtraBottomOffset(30f);
        // Relies on setupLineChart having set line data. Sets are styled by index, so
        // COLORS_TRANSPARENT needs an entry for each set.
        List<ILineDataSet> sets = lineChart.getLineData().getDataSets();
        if (sets == null) {
            return;
        }
        if (sets.size() == 0) {
            return;
        }
        for (int i = 0; i < sets.size(); i++) {

            LineDataSet set = (LineDataSet) sets.get(i);

            set.setLineWidth(1f);
            set.setCircleRadius(2f);
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setDrawFilled(false);

            set.setCircleHoleColor(TemperatureFragment.COLORS_TRANSPARENT[i]);
            set.setCircleHoleRadius(1f);

            set.setDrawValues(false);
        }

        XAxis xAxis = lineChart.getXAxis();

        xAxis.setDrawAxisLine(true);

        xAxis.setAxisLineWidth(3f);
        // Shows about four x labels. A granularity of 1 keeps zoomed-in labels at least one x unit
        // apart, so they do not repeat.
        xAxis.setLabelCount(4, false);
        xAxis.setGranularity(1f);

        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setDrawAxisLine(true);
        leftAxis.setXOffset(-10f);

        lineChart.invalidate();
    }


    public void setChartTitle(String s) {
        getBinding().timeView.setText(s);
    }

    /**
     * Without arguments only an error tip is shown, and device stays null. Otherwise the initial
     * unitView and valueView texts match the presenter's default range and start time. The chart
     * stays hidden until data arrives.
     */
    @Override protected void setupView() {
        if (getArguments() == null) {
            Tip.error(R.string.error_device_data);
        } else {
            device = getArguments().getParcelable("parcelable_key_device_bean");
            getActivity().setTitle("湿度统计 - " + device.getDeviceName_2String(""));
            setHasOptionsMenu(true);
            getActivity().setTitle(device.getDeviceName_2String(getString(com.wang.avi.R.string.app_name)));
            getBinding().chartContainer.setOnClickListener(this);
            getBinding().legendLayout.setOnClickListener(this);
            getBinding().unitView.setText("一天24小时");
            getBinding().valueView.setText(DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()));
            getBinding().lineChart.setVisibility(View.GONE);
            adjustChartWidth();
        }
    }

    /**
     * Also empties the presenter's history, so a later export reports that there is no data.
     */
    public void clearChart() {
        getBinding().lineChart.setVisibility(View.GONE);
        getBinding().divider.setVisibility(View.VISIBLE);

        if (getPresenter().getHistory() != null) {
            getPresenter().getHistory().clear();
        }

        LineData lineData = getBinding().lineChart.getLineData();
        if (lineData == null || lineData.getDataSets() == null) {
            return;
        }

        // Iterates over a copy because removeDataSet changes the data's own list, and removing
        // while iterating it would throw ConcurrentModificationException.
        List<ILineDataSet> sets = new ArrayList<>(lineData.getDataSets());
        for (ILineDataSet set : sets) {
            lineData.removeDataSet(set);
        }

        // notifyDataSetChanged recomputes the chart's bounds, and invalidate then redraws the now
        // empty chart.
        getBinding().lineChart.notifyDataSetChanged();
        getBinding().lineChart.invalidate();
    }

    public UnderDevicBean getDevice() {
        return device;
    }
}
