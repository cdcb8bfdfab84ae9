/*
 * Shows a device's light-intensity history as a line chart for a chosen period and date, and
 * exports the shown records as a table. setupView reads the device from the arguments and calls
 * refreshData, which picks one of four loaders by the period string. Each loader sorts the
 * server's records by time, fillPoints keeps those not in the future, and drawChart plots them,
 * while an empty reply goes to showEmpty. The radio group changes period and the date picker
 * changes selectedTime, and both then call refreshData again. luxRecords holds the plotted records
 * that exportChart and LuxTableProvider turn into rows.
 */
package com.ralbebex.android.main.device.chart.lux;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.ralbebex.android.binding.ChartPanelBinding;
import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.android.main.lunarcalendar.LunarDatePickerDialog;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LuxBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.chart.ChartHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LuxChartFragment extends BaseFragment<BasePresenter, ChartPanelBinding> implements RadioGroup
        .OnCheckedChangeListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Parallel lists: entry k of timeLabels labels the point whose value is entry k of luxValues,
     * and fillPoints rebuilds both together.
     */
    private ArrayList<String> timeLabels = new ArrayList<>();
    private ArrayList<Float> luxValues = new ArrayList<>();
    /**
     * Date every loader queries around; it starts at the current moment and is replaced by
     * onDateSet.
     */
    private long selectedTime = System.currentTimeMillis();
    /**
     * Period label that refreshData switches on; it must equal one of its case strings or no
     * request is sent.
     */
    private String period = "一天24小时";
    private LunarDatePickerDialog dialog;

    private static final String ARG_KEY_DEVICE_BEAN = "parcelable_key_device_bean";
    private UnderDevicBean device;

    /**
     * Stores the device in the arguments, where setupView reads it back; without arguments
     * setupView shows an error tip and stops.
     */
    public static LuxChartFragment newInstance(UnderDevicBean device) {
        LuxChartFragment fragment = new LuxChartFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_KEY_DEVICE_BEAN, device);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records behind the current chart, used by the export; null before the first successful load
     * and emptied by showEmpty.
     */
    private List<LuxBean> luxRecords;
    /**
     * Orders records by ascending timestamp, which fillPoints relies on to stop at the first
     * future record.
     */
    private Comparator<LuxBean> timeComparator = new Comparator<LuxBean>() {
        @Override
        public int compare(LuxBean o1, LuxBean o2) {
            return Long.valueOf(o1.getTime()).compareTo(o2.getTime());
        }
    };

    /**
     * Rebuilds labels and values from time-sorted records, stopping at the first record later than
     * now. Example: times t1 < t2 <= now < t3 give two points and luxRecords = records.subList(0,
     * 2); if no record lies in the future, luxRecords is the whole list.
     */
    private void fillPoints(ArrayList<LuxBean> records, String timeFormat) {
        timeLabels.clear();
        luxValues.clear();
        long now = System.currentTimeMillis();
        for (int i = 0; i < records.size(); i++) {
            LuxBean bean = records.get(i);
            // records are sorted by time, so everything from here on lies in the future
            if (bean.getTime() > now) {
                // subList is a view backed by records, so luxRecords keeps pointing into the list
                // the loader received.
                luxRecords = records.subList(0, i);
                return;
            } else {
                timeLabels.add(bean.getTime_2String(timeFormat));
                luxValues.add(bean.getLux());
            }
        }
        luxRecords = records;
    }

    /**
     * Requests one day of records for the device and selectedTime. On code 0 with a non-empty list
     * it sorts, labels points by hour and minute and draws; an empty list shows the empty view;
     * any other reply shows the server message.
     */
    private void loadHourly() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLuxOneDay(device.getDeviceId(),
                selectedTime),
                new ResultCallback<ArrayList<LuxBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<LuxBean> luxBeans) {
                        if (code == 0 && luxBeans != null) {
                            if (!luxBeans.isEmpty()) {
                                // Sorting has to come before fillPoints, whose future cutoff
                                // assumes ascending times.
                                Collections.sort(luxBeans, timeComparator);
                                fillPoints(luxBeans, "HH:mm");
                                drawChart();
                            } else {
                                showEmpty();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lux;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than week, month or year, including unknown ids, falls back to the day
        // period.
        switch (checkedId) {
            default:
                period = "一天24小时";
                break;
            case R.id.rb_week:
                period = "一周7天";
                break;
            case R.id.rb_month:
                period = "一月30/31天";
                break;
            case R.id.rb_year:
                period = "一年365天";
                break;
        }
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // The picker is built once and then reused; it starts at today, not at selectedTime.
        if (null == dialog) {
            dialog = new LunarDatePickerDialog(getContext(), this, new Date());
        }
        dialog.show();
    }

    /**
     * Several labels share a loader, so either week label calls loadWeekly; a label that matches
     * no case sends no request and leaves the chart as it is.
     */
    private void refreshData() {
        switch (period) {
            case "一天24小时":
                loadHourly();
                break;
            case "一周7天":
            case "一周168小时":
                loadWeekly();
                break;
            case "一月30/31天":
            case "一月4周":
                loadMonthly();
                break;
            case "一年12个月":
            case "一年365天":
            case "一年52周":
                loadYearly();
                break;
        }
    }

    /**
     * Same flow as loadHourly, but it asks for per-day values over a week and labels the points by
     * date.
     */
    private void loadWeekly() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLuxOneWeek(device.getDeviceId(),
                selectedTime, "eachDay"),
                new ResultCallback<ArrayList<LuxBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<LuxBean> luxBeans) {
                        if (code == 0 && luxBeans != null) {
                            if (!luxBeans.isEmpty()) {
                                Collections.sort(luxBeans, timeComparator);
                                fillPoints(luxBeans, "yyyy-MM-dd");
                                drawChart();
                            } else {
                                showEmpty();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    /**
     * Per-day values over a month, with the same result handling as loadHourly.
     */
    private void loadMonthly() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLuxOneMonth(device.getDeviceId(),
                selectedTime, "eachDay"),
                new ResultCallback<ArrayList<LuxBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<LuxBean> luxBeans) {
                        if (code == 0 && luxBeans != null) {
                            if (!luxBeans.isEmpty()) {
                                Collections.sort(luxBeans, timeComparator);
                                fillPoints(luxBeans, "yyyy-MM-dd");
                                drawChart();
                            } else {
                                showEmpty();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    /**
     * Per-day values over a year, with the same result handling as loadHourly.
     */
    private void loadYearly() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLuxOneYear(device.getDeviceId(),
                selectedTime, "eachDay"),
                new ResultCallback<ArrayList<LuxBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<LuxBean> luxBeans) {
                        if (code == 0 && luxBeans != null) {
                            if (!luxBeans.isEmpty()) {
                                Collections.sort(luxBeans, timeComparator);
                                fillPoints(luxBeans, "yyyy-MM-dd");
                                drawChart();
                            } else {
                                showEmpty();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    private void drawChart() {
        LineChart chart = getBinding().lineChart;
        ChartHelper.setupLineChart(chart,
                timeLabels,
                luxValues,
                "光照强度变化折线图",
                false,
                5);
        // With no points the method returns here, and the chart and empty view keep their current
        // visibility.
        if (timeLabels == null || timeLabels.isEmpty() || luxValues == null || luxValues.isEmpty()) {
            return;
        }

        getBinding().lineChart.setVisibility(View.VISIBLE);
        getBinding().emptyView.setVisibility(View.GONE);
        // Resets any zoom left from a previous period and scrolls to the first point, so the new
        // data starts at the left edge.
        chart.fitScreen();
        chart.moveViewToX(0f);
        chart.setDragEnabled(true);
        chart.setTouchEnabled(true);
        // Zoom works only horizontally: general scaling is off and X scaling is on.
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setExtraBottomOffset(30f);
        // The styling below needs the data set built by the helper; without one there is nothing
        // to style.
        List<ILineDataSet> sets = chart.getLineData().getDataSets();
        if (null == sets || sets.size() == 0) {
            return;
        }
        // style the first data set
        LineDataSet set1 = (LineDataSet) sets.get(0);

        int fillColor = Color.parseColor("#81D4FA");

        set1.setLineWidth(2f);
        set1.setColor(fillColor);
        set1.setCircleColor(fillColor);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawFilled(true);
        // The fade drawable is set only from API 18; on older versions the filled area keeps the
        // library's default fill.
        if (Utils.getSDKInt() >= 18) {
            // create a drawable
            set1.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));
        }


        AxisBase xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(3f);


        // At most four x labels, not forced; granularity 1 keeps labels on whole entry steps.
        xAxis.setLabelCount(4, false);
        xAxis.setGranularity(1f);
        //设置Y轴
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setXOffset(-10f);

        chart.invalidate();
    }

    @Override
    protected void setupView() {
        // Without arguments there is no device, so nothing is wired up or loaded.
        Bundle args = getArguments();
        if (args != null) {
            device = args.getParcelable(ARG_KEY_DEVICE_BEAN);
            getActivity().setTitle("光照强度变化 - " + device.getDeviceName_2String(""));
        } else {
            Tip.error(R.string.error_device_data);
            return;
        }

        getBinding().periodBar.radioGroup.setOnCheckedChangeListener(this);
        // The chart stays hidden until drawChart has points to show.
        getBinding().lineChart.setVisibility(View.GONE);

        setHasOptionsMenu(true);

        // This title replaces the one set a few lines above.
        getActivity().setTitle(device.getDeviceName_2String(getString(com.wang.avi.R.string.app_name)));
        getBinding().periodBar.radioGroup.setOnCheckedChangeListener(this);
        getBinding().dateSelector.setOnClickListener(this);
        // The date label starts at selectedTime, which is today, in yyyy-MM-dd form.
        getBinding().dateText.setText(DateUtils.formatDate("yyyy-MM-dd", selectedTime));

        refreshData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_export, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based, hence month + 1. The values are not zero-padded, so month 2 and day
        // 5 show as year-3-5.
        getBinding().dateText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

        // Calendar.getInstance starts at the current moment and set changes only the date, so
        // selectedTime keeps the current time of day on the chosen date.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        long target = cal.getTimeInMillis();
        selectedTime = target;
        refreshData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item starts the export; the menu inflated for this fragment is the export
        // menu.
        exportChart();
        return true;
    }

    /**
     * Hides the chart and empties luxRecords, so a later export reports that there is no data.
     */
    public void showEmpty() {
        getBinding().lineChart.setVisibility(View.GONE);
        getBinding().emptyView.setVisibility(View.VISIBLE);
        if (null != luxRecords) {
            luxRecords.clear();
        }
        LineData data = getBinding().lineChart.getLineData();
        if (null != data && null != data.getDataSets()) {
            // The loop runs over a copy of the data set list, not the list returned by data.getDataSets().
            List<ILineDataSet> sets = new ArrayList<>(data.getDataSets());
            // Iterating the copy lets removeDataSet change the live list without disturbing the
            // loop.
            for (ILineDataSet set : sets) {
                data.removeDataSet(set);
            }
            // The chart is told its data changed and then redrawn, so the removal shows on screen.
            getBinding().lineChart.notifyDataSetChanged();
            getBinding().lineChart.invalidate();
        }
    }

    /**
     * Needs loaded records first; the sheet name combines the device name, period label, selected
     * date and a fixed title.
     */
    void exportChart() {
        if (luxRecords == null || luxRecords.isEmpty()) {
            Tip.notice(R.string.empty_history_data);
            return;
        }
        String sheetName = ChartExportUtil.buildFileName(device.getDeviceName(), period, selectedTime, "光照统计表(单位：Lux)");
        ChartExporter.export(getContext(), getBinding().lineChart, sheetName, new LuxTableProvider());
    }

    /**
     * Exposes luxRecords as a two-column sheet of time and lux value, which the exporter reads row
     * by row through getRowCount and getRow.
     */
    private class LuxTableProvider implements ChartExportUtil.SheetData {
        private String timeFormat;

        public LuxTableProvider() {
            // Chosen when the provider is created: the day period includes hour and minute, and
            // every other period shows only the date.
            this.timeFormat = TextUtils.equals(period, "一天24小时") ? "yyyy-MM-dd HH:mm" :
                    "yyyy-MM-dd";
        }

        @Override
        public String[] getHeaders() {
            return new String[]{
                    "时间",
                    "光照强度"
            };
        }

        @Override
        public String[] getRow(int i) {
            // Reads luxRecords at call time, so the rows match the records last plotted.
            LuxBean bean = luxRecords.get(i);
            return new String[]{
                    bean.getTime_2String(timeFormat),
                    bean.getLux() + ""
            };
        }

        @Override
        public int getRowCount() {
            return luxRecords.size();
        }
    }
}
