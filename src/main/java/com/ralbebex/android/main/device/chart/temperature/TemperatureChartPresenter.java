/*
 * Loads a device's temperature history for the selected time range, turns it into chart labels and
 * max/min series, and supplies the same rows for export. refreshData maps timeRange to one of four
 * loaders, each calling a different API endpoint with startTime and a period unit. Each successful
 * non-empty response is sorted by time and passed through fillChartData, which refills the shared
 * xLabels and yValues lists and sets temperatureBeans before the view gets the header and chart
 * data. exportData reads temperatureBeans, so it has rows only after a load has succeeded.
 * setTimeRange and setStartTime take effect on the next refreshData.
 */
package com.ralbebex.android.main.device.chart.temperature;

import android.text.TextUtils;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.TemperatureBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TemperatureChartPresenter extends BasePresenter<TemperatureFragment> {
    /**
     * Handed to the view by reference through setChartData, then cleared and refilled in place on
     * each load.
     */
    private final ArrayList<String> xLabels = new ArrayList<>();
    /**
     * Points kept by the last fillChartData call, possibly a subList view of the response; null
     * until the first successful load.
     */
    private List<TemperatureBean> temperatureBeans;
    /**
     * Holds two series in fixed order: index 0 is maximum temperatures and index 1 is minimum
     * temperatures.
     */
    private final ArrayList<List<Float>> yValues = new ArrayList<>();

    /**
     * Lets updateTemperature run only on the first successful 24-hour load; later loads of that
     * range skip it.
     */
    private boolean firstLoad = true;

    /**
     * Feeds the exported sheet with a header row and one row per entry of temperatureBeans, so the
     * sheet matches the points kept for the chart.
     */
    private class TemperatureTableAdapter implements ChartExportUtil.SheetData {
        /**
         * Fixed when the adapter is built, which exportData does on each export: the two
         * hour-based ranges include time of day, the others only the date.
         */
        private String dateFormat = ((hasEqualsTimeRange("一天24小时") || hasEqualsTimeRange("一周168小时"))) ?
                "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";

        @Override
        public String[] getHeaders() {
            return new String[]{
                    "时间", "最低温度", "最高温度",
            };
        }

        @Override
        public String[] getRow(int index) {
            // index must be below getRowCount, since rows come straight from temperatureBeans.
            TemperatureBean bean = temperatureBeans.get(index);
            return new String[]{
                    bean.getTime_2String(dateFormat),
                    bean.getMinTemp() + "",
                    bean.getMaxTemp() + "",
            };
        }

        @Override
        public int getRowCount() {
            return temperatureBeans.size();
        }
    }

    /**
     * Selects the loader in refreshData, where unknown values fall back to the 24-hour load; also
     * used in the header text and the export file name.
     */
    private String timeRange = "一天24小时";

    /**
     * Reference time sent with every request; until setStartTime is called it is the moment the
     * presenter was created.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Sorts ascending by time, which fillChartData relies on to stop at the first future point.
     */
    private final Comparator<TemperatureBean> timeComparator = (o1, o2) ->
            Long.valueOf(o1.getTime()).compareTo(o2.getTime());

    /**
     * Rebuilds labels and series from beans, which must already be sorted ascending. It stops at
     * the first point later than the current time: with times t1 < t2 < now < t3, the labels and
     * both series get t1 and t2, and temperatureBeans becomes beans.subList(0, 2). If no point
     * lies in the future, the whole list is kept.
     */
    private void fillChartData(ArrayList<TemperatureBean> beans, String timePattern) {
        xLabels.clear();
        yValues.clear();

        ArrayList<Float> maxTemperature = new ArrayList<>();
        ArrayList<Float> minTemperature = new ArrayList<>();
        yValues.add(maxTemperature);
        yValues.add(minTemperature);

        long nowTime = System.currentTimeMillis();

        for (int i = 0, size = beans.size(); i < size; i++) {
            TemperatureBean bean = beans.get(i);
            if (bean.getTime() > nowTime) {
                temperatureBeans = beans.subList(0, i);
                return;
            }
            xLabels.add(bean.getTime_2String(timePattern));
            maxTemperature.add(bean.getMaxTemp());
            minTemperature.add(bean.getMinTemp());
        }
        temperatureBeans = beans;
    }

    private boolean hasEqualsTimeRange(String timeRangeStr){
        return TextUtils.equals(timeRange, timeRangeStr);
    }

    /**
     * Shared loader for the two one-week ranges, sending "eachHour" or "eachDay" to
     * loadTemperatureOneWeek; labels show only month-day for "一周7天" and add the hour otherwise.
     */
    private void loadByHourOrDay(String periodUnit) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTemperatureOneWeek(getView().getDeviceBean().getDeviceId(), startTime, periodUnit), new ResultCallback<ArrayList<TemperatureBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<TemperatureBean> result) {
                // A response can arrive after the view is gone; it is then ignored and no state
                // changes.
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    // A missing or empty result shows the empty state and sets no chart data.
                    if (result == null || result.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, timeRange.equals("一周7天") ?
                                "MM-dd" : "MM-dd HH");
                        getView().setHeaderText(timeRange + "温度折线图");
                        getView().setChartData(xLabels, yValues);
                    }
                } else {
                    // A non-zero code shows the server message as an error and leaves the chart
                    // unchanged.
                    Tip.error(msg);
                }
            }
        });
    }

    /**
     * Loads the one-month ranges through loadTemperatureOneMonth with "eachWeek" or "eachDay";
     * labels are month-day for both.
     */
    private void loadByDayOrWeek(String periodUnit) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTemperatureOneMonth(getView().getDeviceBean().getDeviceId(), startTime, periodUnit), new ResultCallback<ArrayList<TemperatureBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<TemperatureBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, "MM-dd");
                        getView().setHeaderText(timeRange + "温度折线图");
                        getView().setChartData(xLabels, yValues);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }

    /**
     * Loads the one-year ranges through loadTemperatureOneYear; the monthly range is labelled
     * year-month, and the weekly and daily ranges two-digit year, month and day.
     */
    private void loadByMonthOrYear(String periodUnit) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTemperatureOneYear(getView().getDeviceBean().getDeviceId(), startTime, periodUnit), new ResultCallback<ArrayList<TemperatureBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<TemperatureBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, hasEqualsTimeRange("一年12个月") ? "yyyy-MM" : "yy-MM-dd");
                        getView().setHeaderText(timeRange + "温度折线图");
                        getView().setChartData(xLabels, yValues);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    /**
     * Shows a notice until a load has kept at least one point; otherwise builds the file name from
     * device name, range, startTime and a fixed suffix and passes the chart view and a fresh
     * adapter to ChartExporter.
     */
    void exportData() {
        if (temperatureBeans == null || temperatureBeans.isEmpty()) {
            Tip.notice(R.string.empty_history_data);
            return;
        }
        String fileName = ChartExportUtil.buildFileName(getView().getDeviceBean().getDeviceName(),
                timeRange, startTime, "温度变化统计表");
        ChartExporter.export(getView().getContext(), getView().getBinding().lineChart, fileName, new TemperatureTableAdapter());
    }

    List<TemperatureBean> getTemperatureBeans() {
        return temperatureBeans;
    }

    /**
     * 24-hour loader; it sends an empty period unit and labels by hour and minute. Only this
     * loader also passes the sorted raw result to updateTemperature, once.
     */
    private void loadLast24Hours() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadTemperatureOneDay(getView().getDeviceBean().getDeviceId(), startTime, ""), new ResultCallback<ArrayList<TemperatureBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<TemperatureBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        Collections.sort(result, timeComparator);
                        if (firstLoad) {
                            firstLoad = false;
                            getView().updateTemperature(result);
                        }
                        fillChartData(result, "HH:mm");
                        getView().setHeaderText(timeRange + "温度折线图");
                        getView().setChartData(xLabels, yValues);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }


    /**
     * Maps each range string to a loader and period unit: the two week ranges share the weekly
     * endpoint, the two month ranges the monthly one, and the three year ranges the yearly one.
     */
    public void refreshData() {
        switch (timeRange) {
            case "一周168小时":
                loadByHourOrDay("eachHour");
                break;
            case "一周7天":
                loadByHourOrDay("eachDay");
                break;
            case "一月4周":
                loadByDayOrWeek("eachWeek");
                break;
            case "一月30/31天":
                loadByDayOrWeek("eachDay");
                break;
            case "一年12个月":
                loadByMonthOrYear("eachMonth");
                break;
            case "一年52周":
                loadByMonthOrYear("eachWeek");
                break;
            case "一年365天":
                loadByMonthOrYear("eachDay");
                break;
            case "一天24小时":
            default:
                loadLast24Hours();
                break;
        }

    }
}
