/*
 * Shows one device's voltage or current history as a line chart, chosen by the CHART_TYPE extra
 * (10 for voltage, 11 for current). The radio group sets the presenter's time range and the date
 * picker sets its start time; each change calls refreshData, and the presenter answers through
 * showChart or clearChart. The presenter reads device and chartType back from this activity, and
 * both are taken from the intent in initView. The options menu starts an export of the loaded
 * data.
 */
package com.ralbebex.android.main.device.chart.voltagecurrent;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralbebex.android.binding.DataChartBinding;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.chart.ChartHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeviceVoltageChartActivity extends BaseActivity<VoltageCurrentChartPresenter,
        DataChartBinding> implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private UnderDevicBean device;
    /**
     * 10 selects voltage and 11 current; read from the intent with 10 as the default.
     */
    private int chartType;

    private LunarDatePickerDialog datePicker;

    /**
     * Called by the presenter with matching label and value lists. ChartHelper builds the chart;
     * this method then swaps the placeholder for the chart, resets zoom and scroll, and styles the
     * first data set and both axes.
     */
    public void showChart(ArrayList<String> xList, ArrayList<Float> yList) {
        LineChart lineChart = getBinding().lineChart;
        ChartHelper.setupLineChart(lineChart, xList, yList,
                chartType == 10 ?
                        "电压显示(单位：V)"
                        : "电流显示(单位：A)",false, 5);
        getBinding().placeholderView.setVisibility(View.GONE);
        getBinding().lineChart.setVisibility(View.VISIBLE);

        // fitScreen clears any zoom left from an earlier range, and moveViewToX(0f) scrolls back
        // to the first point.
        lineChart.fitScreen();
        lineChart.moveViewToX(0f);

        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setTouchEnabled(true);
        // setScaleEnabled(false) turns off zoom on both axes, so the next call re-enables only
        // horizontal zoom.
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setScaleXEnabled(true);// 设置X轴上的缩放
        lineChart.setExtraBottomOffset(30f);
        List<ILineDataSet> sets = lineChart.getLineData().getDataSets();
        // Styling applies only when ChartHelper produced at least one data set; invalidate then
        // redraws with the new style.
        if (sets != null && sets.size() != 0) {
            LineDataSet tempLineDataSet = (LineDataSet) sets.get(0);

            int lightBlue300 = Color.parseColor("#81D4FA");

            tempLineDataSet.setLineWidth(2f);
            tempLineDataSet.setColor(lightBlue300);
            tempLineDataSet.setCircleColor(lightBlue300);
            tempLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawAxisLine(true);
            xAxis.setAxisLineWidth(3f);
            xAxis.setLabelCount(4,false);
            // Granularity 1 keeps x labels on whole indices, each matching an entry of xList.
            xAxis.setGranularity(1.0f);

            YAxis yAxisLeft = lineChart.getAxisLeft();
            yAxisLeft.setDrawAxisLine(true);
            yAxisLeft.setXOffset(-10f);

            lineChart.invalidate();
        }
    }

    /**
     * Puts the extras under the keys that initView reads; chartType is expected to be 10 or 11.
     */
    public static void start(Context context, UnderDevicBean device, int chartType) {
        Intent intent = new Intent(context, DeviceVoltageChartActivity.class);
        intent.putExtra("parcelable_key_device_bean", device);
        intent.putExtra("CHART_TYPE", chartType);
        context.startActivity(intent);
    }

    @Override
    protected VoltageCurrentChartPresenter createPresenter() {
        return new VoltageCurrentChartPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_voltage_chart;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setContentFitsSystemWindows(this);
        StatusBarUtil.setTranslucentStatus(this);

        // Without a device, the error tip is shown and the rest of the setup, including the
        // listeners, is skipped.
        device = getIntent().getParcelableExtra("parcelable_key_device_bean");
        if (device == null) {
            Tip.error("数据错误");
            return;
        }
        chartType = getIntent().getIntExtra("CHART_TYPE", 10);
        initToolbar(true);


        //设置Title
        updateTitle();

        //初始化模式
        getBinding().toolbarInclude.radioGroup.setOnCheckedChangeListener(this);


        //设置空容器点击事件,以选择历史时间
        getBinding().emptyContainer.setOnClickListener(this);

        // Shows today's date until a date is picked; the chart stays hidden behind the placeholder
        // until showChart runs.
        getBinding().titleText.setText(DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()));

        getBinding().lineChart.setVisibility(View.GONE);
        getBinding().placeholderView.setVisibility(View.VISIBLE);
    }

    /**
     * The title comes from chartType and the subtitle from the device name.
     */
    private void updateTitle() {
        String title = null;
        switch (chartType) {
            case 10:
                title = "历史电压记录";
                break;
            case 11:
                title = "历史电流记录";
                break;
        }
        setTitle(title);
        getSupportActionBar().setSubtitle(device.getDeviceName_2String(""));
    }

    /**
     * Only the year, month and week buttons have their own ranges; any other checked id falls back
     * to the 24-hour range. Each change reloads at once with the current startTime.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_year:
                getPresenter().setTimeRange("一年365天");
                break;
            case R.id.rb_month:
                getPresenter().setTimeRange("一月30/31天");
                break;
            case R.id.rb_week:
                getPresenter().setTimeRange("一周7天");
                break;
            default:
                getPresenter().setTimeRange("一天24小时");
        }
        getPresenter().refreshData();
    }

    /**
     * The empty area opens the date picker, which is built on first use with today's date, then
     * reused, and reports back to onDateSet.
     */
    @Override
    public void onClick(View v) {
        if (datePicker == null) {
            datePicker = new LunarDatePickerDialog(getContext(), this, new Date());
        }
        datePicker.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_export, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * month is zero-based, so the title adds one (index 2 shows as 3). The Calendar keeps the
     * current time of day, and that instant becomes the presenter's new start time before the
     * reload.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        getBinding().titleText.setText(year + "-" + (month + 1) + "-" + day);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        getPresenter().setStartTime(calendar.getTimeInMillis());
        getPresenter().refreshData();
    }

    /**
     * Every selected item triggers an export and is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getPresenter().exportData();
        return true;
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    /**
     * Used for empty results: hides the chart, empties the presenter's list if it holds one, and
     * removes every data set from the chart.
     */
    public void clearChart() {
        getBinding().placeholderView.setVisibility(View.VISIBLE);
        getBinding().lineChart.setVisibility(View.GONE);
        if (getPresenter().getVoltageList() != null) {
            getPresenter().getVoltageList().clear();
        }
        LineData data = getBinding().lineChart.getLineData();
        if (data != null && data.getDataSets() != null) {
            // The removal loop runs over a copy because removing from the live data set list while
            // iterating it would throw ConcurrentModificationException.
            List<ILineDataSet> lineDataSets = new ArrayList<>(data.getDataSets());
            for (ILineDataSet dataSet : lineDataSets) {
                data.removeDataSet(dataSet);
            }
            getBinding().lineChart.notifyDataSetChanged();
            getBinding().lineChart.invalidate();
        }
    }

    public int getChartType() {
        return chartType;
    }
}
