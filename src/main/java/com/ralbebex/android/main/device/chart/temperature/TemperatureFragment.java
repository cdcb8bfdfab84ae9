/*
 * Shows a device's high and low temperature line chart, with controls for choosing a date and a
 * time range, plus a thermometer image in landscape sized to the current reading. The device
 * arrives as a parcelable argument that setupView reads. The date dialog and the option picker
 * store their choice in TemperatureChartPresenter and call refreshData. setChartData,
 * showEmptyState, setHeaderText and updateTemperature are the public methods that update the
 * chart, title and thermometer, and any options menu item starts the presenter's export.
 */
package com.ralbebex.android.main.device.chart.temperature;

import android.app.DatePickerDialog;
import android.graphics.Color;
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
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.android.binding.ChartLayoutBinding;
import com.ralbebex.android.main.device.chart.TimeRanges;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.TemperatureBean;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TemperatureFragment extends BaseFragment<TemperatureChartPresenter, ChartLayoutBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * One colour per data set, in the same order as the legend names passed in setChartData.
     */
    public static final int[] COLORS = {Color.parseColor("#edafda"), Color.parseColor("#59c4e6")};
    /**
     * The same colours with an 88 alpha prefix. setChartData indexes this array by data set, so
     * the chart must hold no more than two sets.
     */
    public static final int[] COLORS_TRANSPARENT = {Color.parseColor("#88edafda"), Color.parseColor("#8859c4e6")};
    private UnderDevicBean deviceBean;
    private LunarDatePickerDialog dateDialog;
    private OptionsPickerView<String> typePicker;

    public static TemperatureFragment newInstance(UnderDevicBean deviceBean) {
        TemperatureFragment fragment = new TemperatureFragment();
        Bundle bundle = new Bundle();
        // This key must match the one setupView reads back with getParcelable.
        bundle.putParcelable("parcelable_key_device_bean", deviceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void adjustBarWidth() {
        if (AppUtils.isLandscape(getContext())) {
            // post defers the work until after layout, when getHeight returns the measured height;
            // a 600 px tall image gets a 200 px width.
            getBinding().optionalImageView.post(() -> {
                int mHeight = getBinding().optionalImageView.getHeight();
                ViewGroup.LayoutParams layoutParams = getBinding().optionalImageView.getLayoutParams();
                layoutParams.width = mHeight / 3;
                getBinding().optionalImageView.setLayoutParams(layoutParams);
                getBinding().optionalImageView.invalidate();
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temperature;
    }

    @Override
    protected TemperatureChartPresenter createPresenter() {
        return new TemperatureChartPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_time:
                showDatePicker();
                break;
            case R.id.ll_choose_type:
                showTypePicker();
                break;
        }
    }

    private void showDatePicker() {
        // The dialog is built on first use, starting at today's date, and the same instance is
        // shown on later taps.
        if (dateDialog == null) {
            dateDialog = new LunarDatePickerDialog(getContext(), this, new Date());
        }
        dateDialog.show();
    }

    private void showTypePicker() {
        if (typePicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) -> {
                // options1 is the picked row and indexes TIME_RANGES; the chosen text is shown on
                // screen, stored in the presenter, and the data is reloaded.
                String text = TimeRanges.TIME_RANGES.get(options1);
                getBinding().chooseTypeTextView.setText(text);
                getPresenter().setTimeRange(text);
                getPresenter().refreshData();
            });
            pickerBuilder.a(2.5f);
            typePicker = pickerBuilder.a();
            typePicker.a(TimeRanges.TIME_RANGES);
        }
        typePicker.m();

    }

    public void updateTemperature(ArrayList<TemperatureBean> temperatureBeans) {
        // 仅横屏时显示温度计
        if (!AppUtils.isLandscape(getContext())) {
            return;
        }
        int size = temperatureBeans.size();
        // 取第一条温度为0的数据之前的那一条作为当前温度
        for (int i = 0; i < size; i++) {
            TemperatureBean t = temperatureBeans.get(i);
            if (t.getTemperature() == 0) {
                int previous = i - 1;
                // When the very first reading is 0 there is no earlier one, so the loop keeps
                // looking for a later zero. If no reading is 0, nothing is shown.
                if (previous >= 0) {
                    float temperature = temperatureBeans.get(previous).getTemperature();
                    getBinding().optionalTextView.setText(String.format(Locale.getDefault(), "当前温度 : %.2f℃", temperature));

                    // Runs 200 ms later and starts a delayed transition on optionalFrame, so the
                    // size change of optionalImageView2 is animated.
                    getBinding().optionalImageView.postDelayed(() -> {
                        TransitionManager.beginDelayedTransition(getBinding().optionalFrame);
                        int w = getBinding().optionalImageView.getWidth();
                        int h = getBinding().optionalImageView.getHeight();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().optionalImageView2.getLayoutParams();
                        layoutParams.width = w;
                        //温度换算关系
                        float height = h;
                        // The height is linear in temperature. For h = 930 the base is 20 px plus
                        // 6.625 px per degree, so 20℃ gives 152 px after truncation, and the
                        // bottom margin is 252 px.
                        layoutParams.height = (int) (0.021505376f * height + 0.0071236556f * height * temperature);
                        layoutParams.bottomMargin = (int) (height * 0.27096775f);

                        getBinding().optionalImageView2.setLayoutParams(layoutParams);
                        getBinding().optionalImageView2.setVisibility(View.VISIBLE);
                        getBinding().optionalImageView2.invalidate();
                    }, 200);
                    break;
                }
            }
        }
    }

    public void setChartData(ArrayList<String> datas, ArrayList<List<Float>> values) {
        LineChart lineChart = getBinding().lineChart;
        // ChartHelper configures the chart even when the data is empty; the check below then
        // returns before the chart is made visible.
        ChartHelper.setupLineChart(lineChart, datas, values, Arrays.asList("最高温度", "最低温度(单位：℃)"), false, COLORS, 0);
        if (datas == null || datas.isEmpty() || values == null || values.isEmpty()) {
            return;
        }
        getBinding().lineChart.setVisibility(View.VISIBLE);
        getBinding().emptyView.setVisibility(View.GONE);
        // fitScreen resets any zoom and moveViewToX(0) scrolls back to the first point, so each
        // new data set starts unzoomed at its beginning.
        lineChart.fitScreen();
        lineChart.moveViewToX(0f);
        // 允许拖动
        lineChart.setDragEnabled(true);
        // Drag and touch must be on for scrolling. Because scaling is then disabled and X scaling
        // re-enabled, only horizontal zoom remains.
        lineChart.setTouchEnabled(true);
        // 禁止缩放
        lineChart.setScaleEnabled(false);
        // 支持x轴缩放
        lineChart.setScaleXEnabled(true);

        lineChart.setExtraBottomOffset(30);

        List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
        if (dataSets != null && dataSets.size() != 0) {
            for (int i = 0; i < dataSets.size(); i++) {
                // The cast assumes ChartHelper built LineDataSet instances, and index i also picks
                // the matching hole colour from COLORS_TRANSPARENT.
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                dataSet.setLineWidth(1f);
                dataSet.setCircleRadius(2f);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                dataSet.setDrawFilled(false);
                dataSet.setCircleHoleColor(COLORS_TRANSPARENT[i]);
                dataSet.setCircleHoleRadius(1f);
                dataSet.setDrawValues(false);
            }

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawAxisLine(true);
            xAxis.setAxisLineWidth(3f);
            // Asks for about four labels without forcing the count; granularity 1 keeps labels on
            // whole x steps, so a category label is not repeated.
            xAxis.setLabelCount(4, false);
            xAxis.setGranularity(1f);

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setDrawAxisLine(true);
            leftAxis.setXOffset(-10f);

            lineChart.invalidate();
        }
    }

    public void setHeaderText(String text) {
        getBinding().chartTitleTextView.setText(text);
    }


    public void showEmptyState() {

        getBinding().lineChart.setVisibility(View.GONE);
        getBinding().emptyView.setVisibility(View.VISIBLE);
        // Clearing the presenter's list drops the readings that backed the old chart.
        if (getPresenter().getTemperatureBeans() != null) {
            getPresenter().getTemperatureBeans().clear();
        }
        LineData lineData = this.getBinding().lineChart.getLineData();
        if (lineData != null && lineData.getDataSets() != null) {
            // The data sets are copied first, so removing them from the chart does not change the
            // list being iterated.
            List<ILineDataSet> lineDataSets = new ArrayList<>(lineData.getDataSets());

            Iterator<ILineDataSet> lineDataSetIterator = lineDataSets.iterator();

            while (lineDataSetIterator.hasNext()) {
                ILineDataSet next = lineDataSetIterator.next();
                lineData.removeDataSet(next);
            }
            // notifyDataSetChanged makes the chart recompute from the now empty data before
            // invalidate redraws it.
            this.getBinding().lineChart.notifyDataSetChanged();
            this.getBinding().lineChart.invalidate();
        }
    }

    public UnderDevicBean getDeviceBean() {
        return deviceBean;
    }

    @Override
    protected void setupView() {
        // Without arguments there is no device, so an error tip is shown and the listeners and
        // default labels are left unset.
        if (getArguments() == null) {
            Tip.error(R.string.error_device_data);
            return;
        }
        deviceBean = getArguments().getParcelable("parcelable_key_device_bean");
        getActivity().setTitle("温度 - " + deviceBean.getDeviceName_2String(""));
        setHasOptionsMenu(true);
        // This call replaces the title set two lines above, and it passes the app name to
        // getDeviceName_2String instead of an empty string.
        getActivity().setTitle(deviceBean.getDeviceName_2String(getString(com.wang.avi.R.string.app_name)));
        getBinding().chooseTimeLayout.setOnClickListener(this);
        getBinding().chooseTypeLayout.setOnClickListener(this);
        getBinding().chooseTypeTextView.setText("一天24小时");
        getBinding().chooseTimeTextView.setText(DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()));
        // The chart stays hidden until setChartData receives non-empty data.
        getBinding().lineChart.setVisibility(View.GONE);
        getBinding().chartTitleTextView.setTextColor(Color.WHITE);
        adjustBarWidth();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_export, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, starts the export.
        getPresenter().exportData();
        return true;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based, so one is added before display. The parts are not zero-padded, so
        // the fifth of March shows as year-3-5, unlike the yyyy-MM-dd text set in setupView.
        getBinding().chooseTimeTextView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        Calendar calendar = Calendar.getInstance();
        // Calendar.set leaves the hour, minute and second at their current values, so the start
        // time is the chosen day at the current clock time.
        calendar.set(year, month, dayOfMonth);
        getPresenter().setStartTime(calendar.getTimeInMillis());

        getPresenter().refreshData();
    }
}
