/*
 * Keeps one shared LineChart of online and offline device counts, seeded from saved history and
 * extended by polling. attachTo builds the chart, clears the shared lists and asks CallbackManager
 * for up to 18 saved samples. A three-list result fills them and calls configureChart, which
 * styles the chart, draws the history and starts a five-minute poller. Each successful poll goes
 * through updateStatus, which posts the counts on event 4102, records a timestamp, saves the
 * sample and appends a point. The x-axis formatter reads timestamps by point index, so timestamps
 * and both data sets are each capped at 18 and grow by one per update.
 */
package com.ralbebex.firm.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.common.alert.Callback;
import com.ralbebex.common.alert.CallbackManager;
import com.ralbebex.common.bean.DeviceStatusBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.firm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 设备状态图表管理器
 * <p>
 * 职责：
 * <ul>
 * <li>加载已保存的在线/离线历史数据</li>
 * <li>定时轮询获得最新的设备状态</li>
 * </ul>
 */
public class StatusChartManager
{

    /**
     * Created eagerly; because this one instance outlives any chart, attachTo clears the shared
     * lists before reloading them.
     */
    private static StatusChartManager instance = new StatusChartManager();

    /* 设备状态折线图 */
    private LineChart chart;

    /* 在线/离线 */
    private final List<Entry> onlineEntries = new ArrayList<>(), offlineEntries = new ArrayList<>();

    /* 横轴坐标，最多保留 18 个采样时间 */
    private final List<Long> timestamps = new ArrayList<>(18);

    /* 轮询定时器 */
    private ScheduledThreadPoolExecutor poller;

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private StatusChartManager()
    {
    }

    /**
     * Handles one successful poll; the posted array is total, online, offline in that order, while
     * the failure path in requestStatus posts an empty array on the same event.
     */
    private void updateStatus(DeviceStatusBean statusBean)
    {
        int all = statusBean.getTotalNum();
        int online = statusBean.getOnlineDeviceNum();
        int offline = statusBean.getOfflineDeviceNum();

        // 发送设备数量统计
        EventBusHelper.postMessage(4102, new int[]{all, online, offline});

        // 处理横轴顺序
        if (timestamps.size() >= 18)
        {
            // When 18 timestamps are held, the oldest goes before the new one is added, so the
            // list stays at 18, the same cap appendPoint applies to the data sets.
            timestamps.remove(0);
        }
        // One reading of the clock serves both the axis label and the saved sample, so they carry
        // the same time.
        long currentTimeMillis = System.currentTimeMillis();
        timestamps.add(currentTimeMillis);

        // 保存扫描结果
        CallbackManager.getInstance().saveSample(online, offline, currentTimeMillis);

        // 图表更新点
        appendPoint(online, offline);
    }

    public static StatusChartManager getInstance()
    {
        return instance;
    }

    /**
     * Needs chart set by attachTo; it is reached only from the history callback, so polling never
     * starts if that callback gets no three-list result.
     */
    private void configureChart()
    {
        final Context context = chart.getContext();
        chart.setNoDataText("");
        //图表的描述  //对应表格右下角的文字
        chart.setDescription(null);

        //可触摸
        chart.setTouchEnabled(true);

        //拖动
        chart.setDragEnabled(false);
        //缩放
        chart.setScaleEnabled(false);

        //自动缩放 Y 轴范围
        chart.setAutoScaleMinMaxEnabled(true);

        //无数据时显示的文字
        chart.setNoDataText("无数据");

        //设置X轴样式
        final XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);//是否显示X轴上的刻度，默认是true
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴上的位置(默认在上方)
        xAxis.setTextSize(10f);//设置字体大小
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.textWhiteDeep));//设置字体颜色
        xAxis.setDrawAxisLine(false);//是否绘制坐标轴的线，即含有坐标的那条线，默认是true
        xAxis.setDrawGridLines(false);//是否绘制X轴上的刻度线，默认是true
        xAxis.setGranularity(1f);//设置两个数据点间最小距离为1  防止缩放到看不到数据点

        //自定义x轴文字，按采样时间显示
        xAxis.setValueFormatter((value, axis) ->
        {
            //value为x轴上坐标值，从0开始增长
            if (value < 0 || value >= timestamps.size())
            {
                return "";
            }
            // The float x is truncated to an index, so 3.0 reads timestamps.get(3).
            return DateUtils.formatTimeAgo(timestamps.get((int) value));// 这是按照时间戳显示的
        });

        //设置Y轴样式
        chart.getAxisLeft().setEnabled(false);//是否现实Y轴上的刻度，默认是true
        chart.getAxisRight().setEnabled(false);//是否现实Y轴上的刻度，默认是true

        //设置左下角图例样式
        final Legend legend = chart.getLegend();
        legend.setEnabled(true);//是否绘制图例
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//上下显示到下方
        legend.setTextSize(10f);//字距
        legend.setTextColor(Color.WHITE);
        legend.setWordWrapEnabled(true);

        //自定义图示
        final List<LegendEntry> legendEntries = new ArrayList<>();
        // The legend is custom, so its two colours are set here apart from buildLineData and must
        // be changed in both places to stay matched.
        final int dotSize = ScreenUtils.dpToPx(context, 8f);
        final int dotWidth = ScreenUtils.dpToPx(context, 1.5f);
        legendEntries.add(new LegendEntry("在线设备", Legend.LegendForm.LINE, dotSize, dotWidth, null
                , ContextCompat.getColor(context, R.color.colorGreen)));

        legendEntries.add(new LegendEntry("离线设备", Legend.LegendForm.LINE, dotSize, dotWidth, null
                , ContextCompat.getColor(context, R.color.colorRedDark)));

        legend.setCustom(legendEntries);

        // History is drawn before polling starts; the poller's zero initial delay then requests
        // fresh counts at once.
        refreshChart();

        // 规划定时器
        startPolling();
    }

    private void requestStatus()
    {
        // The request is tagged with this instance's hashCode; only code 0 with a non-null bean
        // updates the chart, and anything else posts an empty count array on event 4102.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllDeviceStatus(), (code, msg, statusBean) ->
        {
            if (code == 0 && statusBean != null)
            {
                updateStatus(statusBean);
            }
            else
            {
                // 失败时发送空统计
                EventBusHelper.postMessage(4102, new int[0]);
            }
        });
    }

    /**
     * 刷新图表数据
     */
    private void refreshChart()
    {
        // Data is built even when it will not be set, because the empty branch only resets the
        // viewport.
        final LineData data = buildLineData();
        chart.setVisibility(View.VISIBLE);
        // If either history list is empty the chart gets no data here, and appendPoint creates it
        // on the first poll.
        if (onlineEntries.isEmpty() || offlineEntries.isEmpty())
        {
            chart.fitScreen();
        }
        else
        {
            chart.setData(data);
            chart.invalidate();

            // 发送最新的设备数量统计
            final int online = (int) onlineEntries.get(onlineEntries.size() - 1).getY();
            final int offline = (int) offlineEntries.get(offlineEntries.size() - 1).getY();
            EventBusHelper.postMessage(4102, new int[]{online + offline, online, offline});
        }
    }

    private void startPolling()
    {
        // Runs at once and then every 5 minutes on its own single-thread executor; each
        // configureChart call replaces the previous one.
        if (poller != null)
        {
            // Stops the previous poller so a second attachTo does not leave two schedules running.
            poller.shutdownNow();
        }
        poller = new ScheduledThreadPoolExecutor(1);
        poller.scheduleAtFixedRate(() ->
                        requestStatus()
                , 0, 5L, TimeUnit.MINUTES);
    }

    /**
     * 设置折线图的数据
     *
     * @return 折线数据以及样式
     */
    public LineData buildLineData()
    {
        Context context = chart.getContext();
        //折线点的来源
        LineDataSet onlineSet = new LineDataSet(onlineEntries, "在线设备");
        // Labels each point with its count as an integer, so 5.0 shows as "5".
        onlineSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
        {
            return String.valueOf((int) entry.getY());
        });
        onlineSet.setColor(ContextCompat.getColor(context, R.color.colorGreen));
        onlineSet.setCircleColor(ContextCompat.getColor(context, R.color.colorGreen));
        onlineSet.setValueTextColor(Color.WHITE);

        LineDataSet offlineSet = new LineDataSet(offlineEntries, "离线设备");
        offlineSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
        {
            return String.valueOf((int) entry.getY());
        });
        offlineSet.setColor(ContextCompat.getColor(context, R.color.colorRedDark));
        offlineSet.setCircleColor(ContextCompat.getColor(context, R.color.colorRedDark));
        offlineSet.setValueTextColor(Color.WHITE);

        // The order matters: appendPoint reads index 0 as online and index 1 as offline.
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> iLineDataSets = new ArrayList<>();//创建一个ILineDataSet集合，用于添加linedata
        iLineDataSets.add(onlineSet);
        iLineDataSets.add(offlineSet);

        return new LineData(iLineDataSets);
    }

    /**
     * 在线图表加载最后轮询结果 (最多 18 个点)
     *
     * @param online  在线设备
     * @param offline 离线设备
     */
    public void appendPoint(int online, int offline)
    {
        chart.setVisibility(View.VISIBLE);
        LineData lineData = chart.getLineData();
        // Null when history was empty and refreshChart skipped setData, so the first point creates
        // both data sets.
        if (lineData == null)
        {
            // 首次加载时创建数据
            lineData = buildLineData();
            chart.setData(lineData);
        }

        LineDataSet onlineSet = (LineDataSet) lineData.getDataSetByIndex(0);
        LineDataSet offlineSet = (LineDataSet) lineData.getDataSetByIndex(1);

        // 超出上限时删除最老数据
        if (onlineSet.getEntryCount() >= 18)
        {
            onlineSet.removeEntry(0);
            offlineSet.removeEntry(0);
        }
        // 最新一次轮询更新到点中
        onlineSet.addEntry(new Entry(onlineSet.getEntryCount(), online));
        offlineSet.addEntry(new Entry(offlineSet.getEntryCount(), offline));

        // 重排 x 坐标
        for (int i = 0; i < onlineSet.getEntryCount(); i++)
        {
            onlineSet.getEntryForIndex(i).setX((float) i);
            offlineSet.getEntryForIndex(i).setX((float) i);
        }

        // Both the data and the chart are told of the change so bounds are recomputed before the
        // redraw.
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();

        // Resets any zoom so all points fit in view.
        chart.fitScreen();
    }

    public void attachTo(LinearLayout container)
    {
        // Any earlier chart is removed and a new one created, so the manager draws into the most
        // recent container.
        container.removeAllViews();
        chart = new LineChart(container.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.addView(chart, layoutParams);

        // Cleared because the singleton keeps them across attachTo calls.
        onlineEntries.clear();
        offlineEntries.clear();
        timestamps.clear();

        // Asks for at most 18 saved samples; the result must be an array of online entries,
        // offline entries and timestamps, in that order.
        CallbackManager.getInstance().queryAlerts(new Callback()
        {
            @Override
            public void onResult(Object object)
            {
                List<?>[] lists = (List<?>[]) object;
                if (lists.length != 3)
                {
                    // Any other shape leaves the chart unstyled and no poller started.
                    return;
                }

                onlineEntries.addAll((List<Entry>) lists[0]);
                offlineEntries.addAll((List<Entry>) lists[1]);
                timestamps.addAll((List<Long>) lists[2]);

                configureChart();
            }
        }, 18);
    }

    public void refresh()
    {
        // Does nothing before attachTo; afterwards it makes one request outside the five-minute
        // schedule.
        if (chart == null)
        {
            return;
        }
        requestStatus();
    }
}
