/*
 * Fetches humidity records for the view's device and turns them into chart series and export rows.
 * The fragment sets timeRange and startTime, then calls loadData. loadData maps the range string
 * to one of four request methods and a granularity. Each callback sorts the result by time, fills
 * labels and values through buildSeries, and sends them to the view. An empty result clears the
 * chart, and a nonzero code shows the server message. buildSeries also keeps history, which
 * exportChart writes out through TableDataSource.
 */
package com.ralbebex.android.main.device.chart.humidity;

import android.text.TextUtils;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.HumidityBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HumidityChartPresenter extends BasePresenter<HumidityChartFragment> {

    /**
     * Parallel to each list in values. The same instances are cleared and refilled on every load
     * and passed to showChart.
     */
    private ArrayList<String> labels = new ArrayList<>();
    /**
     * Holds the records up to now from the last load. It is null before the first successful load.
     */
    private List<HumidityBean> history;
    /**
     * Index 0 holds the maximum series and index 1 the minimum series.
     */
    private ArrayList<List<Float>> values = new ArrayList<>();
    /**
     * Becomes false after the first non-empty one-day result, so the current-humidity indicator is
     * set at most once.
     */
    private boolean firstLoad = true;

    /**
     * Must equal the fragment's initial unitView text and the one-day case in loadData.
     */
    private String timeRange = "一天24小时";

    private long startTime = System.currentTimeMillis();


    /**
     * Input must be sorted, because the loop stops at the first record later than now. For records
     * at t1 < t2 < now < t3, the labels and both series get t1 and t2, and history becomes
     * subList(0, 2). That sublist is a view backed by data.
     */
    private void buildSeries(ArrayList<HumidityBean> data, String pattern) {
        labels.clear();
        values.clear();

        ArrayList<Float> max = new ArrayList<>();
        ArrayList<Float> min = new ArrayList<>();

        values.add(max);
        values.add(min);

        HumidityBean current;

        long now = System.currentTimeMillis();

        // Only entries up to the current time are shown and kept as history
        for (int i = 0; i < data.size(); i++) {
            current = data.get(i);
            if (current.getTime() > now) {
                history = data.subList(0, i);
                return;
            }
            labels.add(current.getTime_2String(pattern));
            max.add(current.getMaxHum());
            min.add(current.getMinHum());
        }
        history = data;
    }

    /**
     * Sorts ascending by record time, comparing boxed Long values.
     */
    private final Comparator<HumidityBean> byTime = (o1, o2) -> ((Long) o1.getTime()).compareTo((Long) o2.getTime());


    /**
     * Queries the month endpoint with the given granularity and labels each point as month-day.
     */
    private void loadByDay(String granularity) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadHumidityOneMonth(getView().getDevice().getDeviceId(), startTime, granularity), new ResultCallback<ArrayList<HumidityBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<HumidityBean> result) {
                // Discards the result once the view is gone, so nothing is drawn or cleared.
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    if (result != null
                            && !result.isEmpty()) {
                        Collections.sort(result, byTime);
                        buildSeries(result, "MM-dd");
                        getView().setChartTitle(timeRange + "湿度折线图");
                        getView().showChart(labels, values);
                    } else {
                        getView().clearChart();
                    }
                } else {
                    Tip.error(message);
                }
            }
        });
    }

    private void loadByHour(String granularity) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadHumidityOneWeek(getView().getDevice().getDeviceId(), startTime, granularity),
                new ResultCallback<ArrayList<HumidityBean>>() {

                    @Override public void onResult(int code, String message, ArrayList<HumidityBean> result) {

                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {

                            if (result != null
                                    && !result.isEmpty()) {
                                Collections.sort(result, byTime);
                                // The daily week view labels by date only; the hourly week view
                                // adds the hour.
                                String pattern = timeRange.equals("一周7天") ? "MM-dd" : "MM-dd HH";
                                buildSeries(result, pattern);
                                getView().setChartTitle(timeRange + "湿度折线图");
                                getView().showChart(labels, values);
                            } else {
                                getView().clearChart();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    private void loadByMonth(String granularity) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadHumidityOneYear(getView().getDevice().getDeviceId(), startTime, granularity),
                new ResultCallback<ArrayList<HumidityBean>>() {

                    @Override public void onResult(int code, String message, ArrayList<HumidityBean> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (code == 0) {
                            if (result != null
                                    && !result.isEmpty()) {
                                Collections.sort(result, byTime);
                                // The twelve-month view labels by year-month; the weekly and daily
                                // year views use a full short date.
                                String pattern = timeRange.equals("一年12个月") ? "yy-MM" : "yy-MM-dd";
                                buildSeries(result, pattern);
                                getView().setChartTitle(timeRange + "湿度折线图");
                                getView().showChart(labels, values);
                            } else {
                                getView().clearChart();
                            }
                        } else {
                            Tip.error(message);
                        }
                    }
                });
    }

    private void loadLastDay() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadHumidityOneDay(getView().getDevice().getDeviceId(), startTime, ""), new ResultCallback<ArrayList<HumidityBean>>() {
            @Override public void onResult(int code, String message, ArrayList<HumidityBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {

                    if (result != null
                            && !result.isEmpty()) {

                        Collections.sort(result, byTime);

                        // The flag is cleared before the view call. Because showCurrentHumidity
                        // returns early in portrait, a first load in portrait means the indicator
                        // is never set later.
                        if (firstLoad) {
                            firstLoad = false;
                            getView().showCurrentHumidity(result);
                        }
                        buildSeries(result, "HH");
                        getView().setChartTitle(timeRange + "湿度折线图");
                        getView().showChart(labels, values);
                    } else {
                        getView().clearChart();
                    }
                } else {
                    Tip.error(message);
                }
            }
        });
    }

    /**
     * Only stores the value; the caller must call loadData to fetch data for it.
     */
    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    protected void refreshData() {
        loadData();
    }

    /**
     * An empty or never-loaded history gives a notice instead of a file. The sheet name is built
     * from the device name, range and start time, and the chart view is passed along with the
     * table source.
     */
    void exportChart() {

        if (history == null || history.isEmpty()) {
            Tip.notice(R.string.empty_history_data);
            return;
        }

        String sheetName = ChartExportUtil.buildFileName(getView().getDevice().getDeviceName(), timeRange, startTime, "湿度变化统计表");
        ChartExporter.export(getView().getContext(), getView().getBinding().lineChart, sheetName, new TableDataSource());
    }

    List<HumidityBean> getHistory() {
        return history;
    }

    /**
     * Reads rows from history when asked, so the row count is the one at export time.
     */
    private class TableDataSource implements ChartExportUtil.SheetData {

        String timeFormat;

        {
            // Hourly ranges export the time of day as well
            timeFormat = TextUtils.equals(timeRange, "一天24小时") || TextUtils.equals(timeRange, "一周168小时")
                    ? "yyyy-MM-dd HH:mm"
                    : "yyyy-MM-dd";
        }

        /**
         * Minimum comes before maximum here, the reverse of the chart's series order; getRow
         * follows this header order.
         */
        @Override public String[] getHeaders() {
            return new String[]{"时间", "最小湿度", "最大湿度"};
        }

        @Override public String[] getRow(int row) {
            HumidityBean data = history.get(row);
            return new String[]{data.getTime_2String(timeFormat), data.getMinHum() + "", data.getMaxHum() + ""};
        }

        @Override public int getRowCount() {
            return history.size();
        }
    }

    /**
     * The week ranges go to loadByHour, the month ranges to loadByDay and the year ranges to
     * loadByMonth, each with its own granularity. The one-day range and any unknown string fall
     * through to loadLastDay.
     */
    public void loadData() {

        switch (timeRange) {
            case "一周168小时":
                loadByHour("eachHour");
                break;
            case "一周7天":
                loadByHour("eachDay");
                break;
            case "一月30/31天":
                loadByDay("eachDay");
                break;
            case "一月4周":
                loadByDay("eachWeek");
                break;
            case "一年12个月":
                loadByMonth("eachMonth");
                break;
            case "一年52周":
                loadByMonth("eachWeek");
                break;
            case "一年365天":
                loadByMonth("eachDay");
                break;
            case "一天24小时":
            default:
                loadLastDay();
                break;
        }
    }


}
