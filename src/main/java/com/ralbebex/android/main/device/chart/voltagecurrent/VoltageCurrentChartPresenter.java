/*
 * Loads a device's voltage or current history for one of four time ranges and prepares a single
 * series plus labels for DeviceVoltageChartActivity. refreshData picks a loader by timeRange. Each
 * loader requests its endpoint with startTime, resets voltageList, sorts a non-empty result by
 * time, and runs fillChartData before passing xLabels and values to showChart. Which reading fills
 * the series depends on the activity's chartType, read both when data is filled and when a sheet
 * is exported. exportData uses voltageList, so it has rows only after a successful non-empty load.
 */
package com.ralbebex.android.main.device.chart.voltagecurrent;

import android.text.TextUtils;

import com.ralbebex.android.main.device.chart.ChartExportUtil;
import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.VoltageCurrentHistoryBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VoltageCurrentChartPresenter extends BasePresenter<DeviceVoltageChartActivity> {
    /**
     * Passed by reference to showChart and rebuilt in place on each load.
     */
    private final ArrayList<String> xLabels = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();
    /**
     * Points kept by fillChartData, possibly a subList view of the response; set to null at the
     * start of each response, so a failed or empty load leaves nothing to export.
     */
    private List<VoltageCurrentHistoryBean> voltageList;

    /**
     * Sheet source for exportData: a time column plus a voltage or current column chosen by
     * chartType, with one row per entry of voltageList.
     */
    private class VoltageTableAdapter implements ChartExportUtil.SheetData {
        /**
         * Fixed when the adapter is built: only the 24-hour range includes time of day.
         */
        private String dateFormat = TextUtils.equals(timeRange, "一天24小时") ?
                "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";

        @Override
        public String[] getHeaders() {
            String[] headers = new String[2];
            headers[0] = "时间";
            final int chartType = getView().getChartType();
            if (chartType == 10) {
                headers[1] = "电压";
            } else if (chartType == 11) {
                headers[1] = "电流";
            }
            return headers;
        }

        @Override
        public String[] getRow(int index) {
            VoltageCurrentHistoryBean bean = voltageList.get(index);
            String[] result = new String[2];
            result[0] = bean.getTime_2String(dateFormat);
            final int chartType = getView().getChartType();

            if (chartType == 10) {
                result[1] = bean.getVoltage() + "";
            } else if (chartType == 11) {
                result[1] = bean.getCurrent() + "";
            }
            return result;
        }

        @Override
        public int getRowCount() {
            return voltageList.size();
        }
    }

    private String timeRange = "一天24小时";

    private long startTime = System.currentTimeMillis();


    /**
     * Ascending by time, which fillChartData relies on to stop at the first future point.
     */
    private final Comparator<VoltageCurrentHistoryBean> timeComparator = new Comparator<VoltageCurrentHistoryBean>() {
        @Override
        public int compare(VoltageCurrentHistoryBean o1, VoltageCurrentHistoryBean o2) {
            return Long.valueOf(o1.getTime()).compareTo(o2.getTime());
        }
    };

    /**
     * Rebuilds labels and values from sorted beans, taking voltage when chartType is 10 and
     * current when it is 11. A point later than now ends the loop: with times t1 < now < t2 < t3,
     * only t1 is charted and voltageList becomes beans.subList(0, 1). For other chart types the
     * lists stay empty and voltageList holds all beans.
     */
    private void fillChartData(ArrayList<VoltageCurrentHistoryBean> beans, String timePattern) {
        long maxTime = System.currentTimeMillis();

        xLabels.clear();
        values.clear();

        final int chartType = getView().getChartType();


        int index;
        if (chartType == 10) {
            for (index = 0; index < beans.size(); index++) {
                VoltageCurrentHistoryBean bean = beans.get(index);
                if (bean.getTime() > maxTime) {
                    voltageList = beans.subList(0, index);
                    return;
                }
                xLabels.add(bean.getTime_2String(timePattern));
                values.add(bean.getVoltage());
            }
            voltageList = beans;
            return;
        }

        if (chartType == 11) {
            for (index = 0; index < beans.size(); index++) {
                VoltageCurrentHistoryBean bean = beans.get(index);
                if (bean.getTime() > maxTime) {
                    voltageList = beans.subList(0, index);
                    return;
                }
                xLabels.add(bean.getTime_2String(timePattern));
                values.add(bean.getCurrent());
            }
            voltageList = beans;
            return;
        }

        voltageList = beans;
    }

    /**
     * Month range with one point per day through loadVoltageCurrentOneMonth, labelled with full
     * dates.
     */
    private void loadDailyData() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadVoltageCurrentOneMonth(getView().getDevice().getDeviceId(), startTime, "eachDay"), new ResultCallback<ArrayList<VoltageCurrentHistoryBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<VoltageCurrentHistoryBean> result) {
                // A response that arrives after the view is gone is dropped.
                if (getView() == null) {
                    return;
                }
                // Cleared before the result is checked, so export reflects only this response.
                voltageList = null;
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().clearChart();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, "yyyy-MM-dd");
                        getView().showChart(xLabels, values);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }

    /**
     * Week range through loadVoltageCurrentOneWeek, one point per day, labelled month-day.
     */
    private void loadWeekData() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadVoltageCurrentOneWeek(getView().getDevice().getDeviceId(), startTime, "eachDay"), new ResultCallback<ArrayList<VoltageCurrentHistoryBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<VoltageCurrentHistoryBean> result) {
                if (getView() == null) {
                    return;
                }
                voltageList = null;
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().clearChart();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, "MM-dd");
                        getView().showChart(xLabels, values);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }

    /**
     * Year range through loadVoltageCurrentOneYear, also one point per day, labelled with full
     * dates.
     */
    private void loadYearData() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadVoltageCurrentOneYear(getView().getDevice().getDeviceId(), startTime, "eachDay"), new ResultCallback<ArrayList<VoltageCurrentHistoryBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<VoltageCurrentHistoryBean> result) {
                if (getView() == null) {
                    return;
                }
                voltageList = null;
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().clearChart();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, "yyyy-MM-dd");
                        getView().showChart(xLabels, values);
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
     * Shows a notice when the last response kept no points. Otherwise it names the file after the
     * device name, range, startTime and the activity title, and exports the chart view with a new
     * adapter.
     */
    void exportData() {
        if (voltageList == null || voltageList.isEmpty()) {
            Tip.notice(R.string.empty_history_data);
            return;
        }
        String fileName = ChartExportUtil.buildFileName(getView().getDevice().getDeviceName(),
                timeRange, startTime, getView().getTitle() + "统计表");
        ChartExporter.export(getView().getContext(), getView().getBinding().lineChart, fileName, new VoltageTableAdapter());
    }

    /**
     * Read by the activity's clearChart.
     */
    List<VoltageCurrentHistoryBean> getVoltageList() {
        return voltageList;
    }


    /**
     * Only these four range strings start a request, and they match the four the activity sets;
     * any other value leaves the chart as it is.
     */
    public void refreshData() {
        switch (timeRange) {
            case "一月30/31天":
                loadDailyData();
                break;
            case "一年365天":
                loadYearData();
                break;
            case "一天24小时":
                loadLast24Hours();
                break;
            case "一周7天":
                loadWeekData();
                break;
        }
    }

    /**
     * 24-hour range through loadVoltageCurrentOneDay with one point per hour, labelled with hour
     * and minute.
     */
    private void loadLast24Hours() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadVoltageCurrentOneDay(getView().getDevice().getDeviceId(), startTime, "eachHour"), new ResultCallback<ArrayList<VoltageCurrentHistoryBean>>() {
            @Override
            public void onResult(int code, String msg, ArrayList<VoltageCurrentHistoryBean> result) {
                if (getView() == null) {
                    return;
                }
                voltageList = null;
                if (code == 0) {
                    if (result == null || result.isEmpty()) {
                        getView().clearChart();
                    } else {
                        Collections.sort(result, timeComparator);
                        fillChartData(result, "HH:mm");
                        getView().showChart(xLabels, values);
                    }
                } else {
                    Tip.error(msg);
                }
            }
        });
    }
}
