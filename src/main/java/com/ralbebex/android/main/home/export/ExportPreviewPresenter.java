/*
 * Builds preview tables of per-device readings (power, current, voltage, lux, humidity,
 * temperature, IP) and offline statistics, then hands them to ChartExporter for export. Device,
 * project and group lists are fetched through ApiClient and kept in maps, while the user's picks
 * build up in selectedDeviceMap. startPreview takes a sorted snapshot of that selection, and
 * loadNextTable walks it one device at a time. Each step either reuses a table from the LruCache
 * or sends one request whose callback appends a MultiColumnTable and posts a delayed message with
 * the next index to uiHandler. Export types 6 and 7 skip this walk and use a background task or a
 * single ranking request instead. Export type, time unit and start date must be set before
 * previewing, because they shape the titles, the date column names and the cache keys.
 */
package com.ralbebex.android.main.home.export;

import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.LruCache;

import com.ralbebex.android.main.device.chart.ChartExporter;
import com.ralbebex.android.main.home.export.bean.MultiColumnTable;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.HumidityBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.LuxBean;
import com.ralbebex.common.bean.OfflineOnlineHistoryBean;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.TemperatureBean;
import com.ralbebex.common.bean.TimeBase;
import com.ralbebex.common.bean.TotalPowerBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentHistoryBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.HttpResult;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.NumberParser;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import c.e.a.a.b.i.a_2;
import retrofit2.Call;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for ExportPreviewActivity; every view call goes through getView(), and each network
 * callback returns early when the view is gone.
 */
public class ExportPreviewPresenter extends BasePresenter<ExportPreviewActivity> {

    /**
     * 时间刻度：小时
     */
    public final static String TIME_UNIT_HOUR = "eachHour";
    /**
     * 时间刻度：天
     */
    public final static String TIME_UNIT_DAY = "eachDay";
    /**
     * 时间刻度：月
     */
    public final static String TIME_UNIT_YEAR = "eachMonth";

    /**
     * Maps project id to project and is filled by setProjects. createDeviceTable and
     * createOfflineTable read it to fill the project-name and group columns.
     */
    private final HashMap<String, LampProjectBean> projectMap = new HashMap<>();
    /**
     * Maps device id to device and is filled by cacheDevices. Only createOfflineTable reads it, to
     * find the serial and project of a history row's device.
     */
    private final HashMap<String, UnderDevicBean> deviceMap = new HashMap<>();
    /**
     * Current selection keyed by device id, so adding the same device twice keeps one entry.
     * startPreview copies its values into selectedDevices.
     */
    private final HashMap<String, UnderDevicBean> selectedDeviceMap = new HashMap<>();
    /**
     * Second-level group lists cached per first-level key given to loadOptionList. Each cached
     * list is sorted and starts with an empty entry.
     */
    private final HashMap<String, ArrayList<String>> optionMap = new HashMap<>();
    /**
     * Tables shown in the preview, one per device or history row. Cleared at the start of a
     * preview, appended by addTable and replaced as a whole by setTables.
     */
    private final ArrayList<MultiColumnTable> multiColumnTables = new ArrayList<>();

    /**
     * 导出类型，-1表示未设置
     */
    private int exportType = -1;
    /**
     * 全部设备的列表，这个列表尽可能不修改项目。
     */
    private ArrayList<UnderDevicBean> allDevices;
    /**
     * 修改过的导出的设备列表
     */
    private ArrayList<UnderDevicBean> selectedDevices;
    /**
     * First-level group list. It stays null until the first successful load, after which
     * loadTitleOptions reuses it.
     */
    private ArrayList<String> titleOptions;

    /**
     * 时间刻度：小时、天或月
     */
    private String timeUnit;
    /**
     * 时间范围，开始时间
     */
    private Date startDate;
    /**
     * 时间范围，结束时间。
     */
    private Date endDate;

    /**
     * 时间
     */
    private String timeLabel = "";
    /**
     * 日期加时间 对应excel中文件名
     */
    private String sheetTitle = "";
    /**
     * 日期加时间 对应excel中 时间列名
     */
    private String dateFormat;
    /**
     * Title of the column that addHeaderColumns inserts at index 5; comparing against it keeps the
     * insert from happening twice.
     */
    private String remarkColumn = "备注";
    /**
     * Title of the last column added for power exports; addTotalColumn checks it so the sum is
     * added only once.
     */
    private String totalColumn = "合计";
    /**
     * Only stored and returned through setProjectKey and getProjectKey in this class.
     */
    private String projectKey;
    /**
     * Only stored and returned through setGroupName and getGroupName in this class.
     */
    private String groupName;
    /**
     * 是否需要先设置导出选项
     */
    private boolean optionsRequired = false;

    /**
     * Titles of the widest table, chosen by updateColumnTitles. startPreview resets it to null so
     * a new run picks again.
     */
    private String[] columnTitles;

    /**
     * 延迟发送消息的任务
     */
    private MessageSendRunnable memoryCheckTask;
    /**
     * 导出表格的数据
     */
    private ExportTableDataSource workbookData;
    /**
     * 筛选设备的任务
     */
    private DeviceSearchTask exportTask;
    /**
     * 离线设备统计的任务
     */
    private OfflineTableTask offlineTask;
    /**
     * 表格数据缓存
     */
    private LruCache<String, MultiColumnTable> tableCache;
    /**
     * Handler built around this presenter. The background tasks and memoryCheckTask post to it.
     */
    private ExportHandler uiHandler;

    /**
     * Case-insensitive order used for group option lists and, through deviceComparator, for device
     * names.
     */
    private final Comparator<String> nameComparator;
    /**
     * Ascending order by value; timeBaseComparator uses it for reading timestamps.
     */
    private final Comparator<Long> longComparator;
    /**
     * Orders devices by name through nameComparator, giving selection snapshots and allDevices a
     * stable alphabetical order.
     */
    private final Comparator<UnderDevicBean> deviceComparator;
    /**
     * Sorts readings by time so date columns are added left to right in time order.
     */
    private final Comparator<TimeBase> timeBaseComparator;
    /**
     * Orders history rows by offline count, highest first, by negating Integer.compare.
     */
    private final Comparator<OfflineOnlineHistoryBean> offlineComparator;

    public ExportPreviewPresenter() {
        // Going through setTimeUnit rather than assigning the field also sets dateFormat, here to
        // "yyyy/MM".
        setTimeUnit(TIME_UNIT_YEAR);
        setStartDate(new Date());
        setEndDate(new Date());

        // Created once and shared by every task and by the delayed step scheduler.
        uiHandler = new ExportHandler(this);
        nameComparator = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareToIgnoreCase(o2);
            }
        };
        longComparator = new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                // Example: 3 vs 7 gives -1, and 7 vs 7 reaches the next check and gives 0.
                if (o1 < o2) {
                    return -1;
                }
                // longValue() is needed because == on two Long objects compares references, so
                // equal large values could otherwise fall through to 1.
                if (o1.longValue() == o2.longValue()) {
                    return 0;
                }
                return 1;
            }
        };
        deviceComparator = new Comparator<UnderDevicBean>() {
            @Override
            public int compare(UnderDevicBean o1, UnderDevicBean o2) {
                // A device without a name compares as an empty string, so it sorts before named
                // devices.
                String deviceName1 = o1.getDeviceName_2String("");
                String deviceName2 = o2.getDeviceName_2String("");
                return nameComparator.compare(deviceName1, deviceName2);
            }
        };
        timeBaseComparator = new Comparator<TimeBase>() {
            @Override
            public int compare(TimeBase o1, TimeBase o2) {
                return longComparator.compare(o1.getTime(), o2.getTime());
            }
        };
        offlineComparator = new Comparator<OfflineOnlineHistoryBean>() {
            @Override
            public int compare(OfflineOnlineHistoryBean o1, OfflineOnlineHistoryBean o2) {
                int value1 = o1.getOfflineTimes();
                int value2 = o2.getOfflineTimes();
                // Example: counts 5 and 2 give Integer.compare = 1, negated to -1, so the row with
                // 5 comes first.
                return -Integer.compare(value1, value2);
            }
        };
    }

    /**
     * 根据时间单位更新时间标签
     */
    private void updateDateLabel() {
        String format = "yyyy年MM月";

        if (TextUtils.equals(getTimeUnit(), TIME_UNIT_DAY)) {
            format = "yyyy年MM月dd日";
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        } else if (TextUtils.equals(getTimeUnit(), TIME_UNIT_HOUR)) {
            format = "yyyy年MM月dd日 HH时";
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        } else {
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        }
    }

    /**
     * Ends a loading run. It is called when the index passes the last device, when a load is
     * cancelled and when prepareDevice finds no selection.
     */
    private void refreshView() {
        getView().onLoadFinished();
        getView().hideLoading();
    }

    /**
     * Null returns allDevices itself, not a new list. Otherwise a new list holds the devices whose
     * online state matches. Without a prior successful device load that list is empty.
     */
    public ArrayList<UnderDevicBean> filterDevices(Boolean aBoolean) {
        if (aBoolean == null) {
            return allDevices;
        }
        ArrayList<UnderDevicBean> ary = new ArrayList<>();
        if (allDevices == null) {
            return ary;
        }
        for (UnderDevicBean device : allDevices) {
            // startFilteredTask passes false here, which gives the offline devices among all
            // loaded ones.
            if (aBoolean.booleanValue() == device.isOnline()) {
                ary.add(device);
            }
        }
        return ary;
    }

    /**
     * Adds or removes by device id and stores the instance passed in. The shown count is updated
     * each time.
     */
    protected void toggleDevice(UnderDevicBean device) {
        if (selectedDeviceMap.containsKey(device.getDeviceId())) {
            selectedDeviceMap.remove(device.getDeviceId());
        } else {
            selectedDeviceMap.put(device.getDeviceId(), device);
        }

        showSelectedCount();
    }

    /**
     * Shows a cached list right away; otherwise fetches the second-level groups for devMode. A
     * failed fetch is not cached, so the next call tries again.
     */
    protected void loadOptionList(final String devMode) {
        ArrayList<String> options = optionMap.get(devMode);
        if (options != null) {
            getView().showGroupFilter(true, options);
            return;
        }
        Call<HttpResult<ListBody<String>>> call;
        call = ApiClient.getService().loadEasyGroup2ByEasyGroup1(devMode);
        ResultCallback<ListBody<String>> callback = new ResultCallback<ListBody<String>>() {
            @Override
            public void onResult(int code, String message, ListBody<String> bean) {
                // A result that arrives after the view has detached is dropped, and nothing is
                // cached.
                if (getView() == null) {
                    return;
                }
                // Sorting first makes an existing empty string land at index 0, so either branch
                // below leaves the list starting with an empty entry.
                if (code == 0 && bean != null && bean.rows != null) {
                    Collections.sort(bean.rows, nameComparator);
                    if (bean.rows.contains("")) {
                        // do nothing
                    } else {
                        bean.rows.add(0, "");
                    }
                    optionMap.put(devMode, bean.rows);

                    // The true flag marks this as the second-level list; loadTitleOptions passes
                    // false for the first level.
                    getView().showGroupFilter(true, bean.rows);
                } else {
                    getView().showError(message);
                }
            }
        };
        // Every request in this class is enqueued under the same tag, this presenter's hashCode().
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * Runs the shared DeviceSearchTask off the main thread with a group filter. Its results come
     * back through uiHandler.
     */
    protected void startFileExport(String devMode, String keyword) {
        getView().showLoading();

        if (exportTask == null) {
            exportTask = new DeviceSearchTask();
            exportTask.setHandler(uiHandler);
        }
        exportTask.setDevices(allDevices);
        exportTask.setProjectMap(projectMap);
        // The keyword is cleared because exportTask is shared with exportData, which sets it;
        // exportData does not reset the group filter set here.
        exportTask.setKeyword(null);
        exportTask.setGroupFilter(devMode, keyword);
        PavtThread.post(exportTask);
    }

    protected void showDevices(ArrayList<UnderDevicBean> devices) {
        getView().showDevices(devices);
    }

    /**
     * 将所有设备缓存
     *
     * @param devices 设备列表
     */
    private void cacheDevices(ArrayList<UnderDevicBean> devices) {
        int cacheSize = devices.size() / 3;
        if (cacheSize > 128) {
            cacheSize = 128;
        } else if (cacheSize <= 0) {
            cacheSize = 16;
        }

        // 初始化缓存，容量约为设备个数的1/3。
        tableCache = new LruCache<>(cacheSize);

        // 将设备按字顺排序
        Collections.sort(devices, deviceComparator);
        // The list passed in is sorted in place and kept as allDevices itself, so loadDevices then
        // shows that same sorted list.
        allDevices = devices;
        for (UnderDevicBean device : devices) {
            deviceMap.put(device.getDeviceId(), device);
        }
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Adds without removing anything. A device already selected is replaced by the new instance
     * with the same id.
     */
    public void addCheckedDevices(List<UnderDevicBean> devices) {
        for (UnderDevicBean device : devices) {
            selectedDeviceMap.put(device.getDeviceId(), device);
        }
        showSelectedCount();
    }

    /**
     * Returns the loaded list when refresh is false and devices exist; otherwise it fetches the
     * full list and rebuilds the cache and maps through cacheDevices.
     */
    protected void loadDevices(final boolean refresh) {
        if (!refresh && allDevices != null) {
            getView().showDevices(allDevices);
            return;
        }
        Call<HttpResult<ArrayList<UnderDevicBean>>> call;
        call = ApiClient.getService().loadAllUnderDevices69();
        ResultCallback<ArrayList<UnderDevicBean>> callback = new ResultCallback<ArrayList<UnderDevicBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<UnderDevicBean> devices) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && devices != null) {
                    cacheDevices(devices);
                    getView().showDevices(devices);
                } else {
                    getView().showError(message);
                }

                // cacheDevices方法有可能不会调用
                if (tableCache == null) {
                    // After a failed first load there is still a small cache, so prepareDevice and
                    // cacheTable always have one to use.
                    tableCache = new LruCache<>(8);
                }
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * 导出表格
     */
    protected void exportSheet() {
        if (workbookData == null) {
            workbookData = new ExportTableDataSource();
        }
        workbookData.setTables(multiColumnTables);
        updateColumnTitles();
        workbookData.setColumnTitles(columnTitles);

        // The sheet name is the text of sheetTitle before its first space plus a timestamp. For
        // example, "离线设备统计 <date>" becomes "离线设备统计_yyyyMMdd_HHmmss".
        String[] elements = sheetTitle.split(" ");
        String sheetName = elements[0] + DateUtils.formatDate("_yyyyMMdd_HHmmss", System.currentTimeMillis());
        ChartExporter.export(getView().getExportContext(), getView().getTableView(), sheetName, workbookData);
    }

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    ArrayList<UnderDevicBean> getAllDevices() {
        return allDevices;
    }

    /**
     * Sets only the device list and keyword on the shared task, so settings from an earlier
     * startFileExport stay on it.
     */
    protected void exportData(final String projectKey) {
        if (exportTask == null) {
            exportTask = new DeviceSearchTask();
            exportTask.setHandler(uiHandler);
        }
        exportTask.setDevices(allDevices);
        exportTask.setKeyword(projectKey);
        PavtThread.post(exportTask);
    }

    /**
     * Replaces the preview content as a whole, unlike addTable, which appends one table.
     */
    protected void setTables(ArrayList<MultiColumnTable> tables) {
        multiColumnTables.clear();
        multiColumnTables.addAll(tables);
        getView().showTables();
        getView().hideLoading();
    }

    public Date getEndDate() {
        return endDate;
    }

    int getExportType() {
        return exportType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Runs one step of the per-device walk. Index 0 refreshes the title and sets the progress
     * maximum, and an index past the end closes the run. Types 6 and 7 are not handled here
     * because startPreview sends them to prepareExport. Requires selectedDevices, which
     * startPreview sets.
     */
    protected void loadNextTable(int currentTable) {
        if (currentTable == 0) {
            updateTitle();
            getView().setProgressMax(selectedDevices.size());
        }

        if (currentTable >= selectedDevices.size()) {
            refreshView();
            return;
        }
        // Progress is shown 1-based: index 0 of 5 shows 1.
        getView().showProgress(currentTable + 1);
        switch (getExportType()) {
            case 0:
                loadTotalPower(currentTable);
                break;
            case 1:
                loadVoltageCurrent(true, currentTable);
                break;
            case 2:
                loadVoltageCurrent(false, currentTable);
                break;
            case 3:
                loadLux(currentTable);
                break;
            case 4:
                loadHumidity(currentTable);
                break;
            case 5:
                loadTemperature(currentTable);
                break;
            case 8:
                loadOnlineIp(currentTable);
                break;
        }
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Sets both the scale and the pattern used for date column titles. Any value other than the
     * day or hour constant gets the month pattern "yyyy/MM".
     */
    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;

        if (TextUtils.equals(timeUnit, TIME_UNIT_DAY)) {
            dateFormat = "yyyy/MM/dd";
        } else if (TextUtils.equals(timeUnit, TIME_UNIT_HOUR)) {
            dateFormat = "MM/dd HH时";
        } else {
            dateFormat = "yyyy/MM";
        }
    }

    /**
     * Removes only the pending delayed step. A request already in flight still reaches
     * loadNextDevice when it returns.
     */
    protected void cancelLoad() {
        uiHandler.removeCallbacks(memoryCheckTask);
        refreshView();
    }

    /**
     * Clears both the snapshot used by a run and the selection map, then updates the shown count.
     */
    public void clearSelection() {
        if (selectedDevices != null) {
            selectedDevices.clear();
        }
        selectedDeviceMap.clear();
        showSelectedCount();
    }

    public void setOptionsRequired(boolean optionsRequired) {
        this.optionsRequired = optionsRequired;
    }

    public boolean isOptionsRequired() {
        return optionsRequired;
    }

    HashMap<String, UnderDevicBean> getCheckedDevices() {
        return selectedDeviceMap;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * 根据导出类型更新表格标题
     */
    private void updateTitle() {
        switch (getExportType()) {
            case 0:
                updateYearLabel();
                sheetTitle = timeLabel + "用电量统计表 单位：kWh";
                break;
            case 1:
                updateYearLabel();
                sheetTitle = timeLabel + "电流统计表 单位：A";
                break;
            case 2:
                updateYearLabel();
                sheetTitle = timeLabel + "电压统计表 单位：V";
                break;
            case 3:
                updateYearLabel();
                sheetTitle = timeLabel + "光照度统计表 单位：LUX";
                break;
            case 4:
                updateYearLabel();
                sheetTitle = timeLabel + "湿度统计表 (相对湿度百分比，RH)";
                break;
            case 5:
                updateYearLabel();
                sheetTitle = timeLabel + "设备温度统计表 单位：℃";
                break;
            case 8:
                timeLabel = DateUtils.formatDate("yyyy年MM月dd日", System.currentTimeMillis());
                sheetTitle = timeLabel + "设备当前IP地址";
                break;
            case 6:
                timeLabel = DateUtils.formatDate("yyyy年MM月dd日", System.currentTimeMillis());
                sheetTitle = "离线设备统计 " + timeLabel;
                break;
            case 7:
                updateDateLabel();
                sheetTitle = timeLabel + "设备离线次数统计";
                break;
        }
    }

    /**
     * Sets timeLabel to the span the readings cover. Day scale fetches a month of data and is
     * labelled year-month; hour scale fetches one day; month scale fetches a year.
     */
    private void updateYearLabel() {
        String format = "yyyy年";

        if (TextUtils.equals(getTimeUnit(), TIME_UNIT_DAY)) {
            format = "yyyy年MM月";
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        } else if (TextUtils.equals(getTimeUnit(), TIME_UNIT_HOUR)) {
            format = "yyyy年MM月dd日";
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        } else {
            timeLabel = DateUtils.formatDate(format, getStartDate().getTime());
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public String getProjectKey() {
        return projectKey;
    }

    /**
     * Turns each table's values into one row, refreshes the widest title set and builds from
     * sheetTitle. It returns null when the build throws, so callers must handle null.
     */
    public a_2 buildWorkbook() {
        ArrayList<String[]> list = new ArrayList<>();
        for (MultiColumnTable table : multiColumnTables) {
            list.add(table.columnData());
        }
        updateColumnTitles();
        String[][] data = list.toArray(new String[list.size()][]);
        data = a_2.b(data);
        try {
            return a_2.a(sheetTitle, columnTitles, data, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public boolean hasTables() {
        return !multiColumnTables.isEmpty();
    }

    /**
     * Starts three separate requests that can finish in any order, so projectMap may still be
     * empty when the devices are first shown.
     */
    protected void reloadAll() {
        getView().showLoading();
        loadDevices(true);
        loadLampProjects();
        loadTitleOptions();
    }

    /**
     * Same flow as loadOptionList for first-level groups, cached in titleOptions and shown with
     * the false flag.
     */
    protected void loadTitleOptions() {
        if (titleOptions != null) {
            getView().showGroupFilter(false, titleOptions);
            return;
        }
        Call<HttpResult<ListBody<String>>> call = ApiClient.getService().loadEasyGroup1s();
        ResultCallback<ListBody<String>> callback = new ResultCallback<ListBody<String>>() {
            @Override
            public void onResult(int code, String message, ListBody<String> bean) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && bean != null && bean.rows != null) {
                    Collections.sort(bean.rows, nameComparator);
                    if (bean.rows.contains("")) {
                        // do nothing
                    } else {
                        bean.rows.add(0, "");
                    }
                    titleOptions = bean.rows;

                    getView().showGroupFilter(false, bean.rows);
                } else {
                    getView().showError(message);
                }
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * Starts a preview based on export type. -1 forces the options screen. Types 6 and 7 need no
     * selected device, and every other type needs at least one.
     */
    protected void startPreview() {
        Runtime.getRuntime().gc();
        switch (getExportType()) {
            case -1:
                setOptionsRequired(true);
                Tip.notice(R.string.please_set_export_options);
                getView().showExportOptions();
                break;
            case 6:
            case 7:
                multiColumnTables.clear();
                columnTitles = null;
                // A sorted copy is taken, so toggling devices during a run does not change the
                // list being walked.
                selectedDevices = new ArrayList<>(selectedDeviceMap.values());
                Collections.sort(selectedDevices, deviceComparator);
                prepareExport();
                break;
            default:
                if (selectedDeviceMap.isEmpty()) {
                    Tip.error(R.string.please_select_device_for_previewing);
                } else {
                    multiColumnTables.clear();
                    columnTitles = null;
                    selectedDevices = new ArrayList<>(selectedDeviceMap.values());
                    Collections.sort(selectedDevices, deviceComparator);
                    loadNextTable(0);
                }
                break;
        }
    }

    /**
     * The title is set first so tables built by either path carry the current label.
     */
    protected void prepareExport() {
        getView().showLoading();
        updateTitle();
        switch (getExportType()) {
            case 6:
                startFilteredTask();
                break;
            case 7:
                loadOfflineHistory();
                break;
        }
    }

    /**
     * The task is created once with the project map itself. setProjects refills that same map in
     * place, so later project loads reach the task.
     */
    private void startFilteredTask() {
        if (offlineTask == null) {
            offlineTask = new OfflineTableTask();
            offlineTask.setHandler(uiHandler);
            offlineTask.setProjectMap(projectMap);
        }
        offlineTask.setDevices(filterDevices(false));
        PavtThread.post(offlineTask);
    }

    private void showSelectedCount() {
        getView().setSelectedCount(selectedDeviceMap.size());
    }

    /**
     * Builds one table per offline-history row, with the most frequent offender first. Day scale
     * asks for daily rankings and any other scale for monthly rankings, both with an empty list
     * argument.
     */
    private void loadOfflineHistory() {
        Call<HttpResult<ArrayList<OfflineOnlineHistoryBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadDailyRankings(time, Collections.<String>emptyList());
        } else {
            call = ApiClient.getService().loadMonthlyRankings(time, Collections.<String>emptyList());
        }

        ResultCallback<ArrayList<OfflineOnlineHistoryBean>> callback = new ResultCallback<ArrayList<OfflineOnlineHistoryBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<OfflineOnlineHistoryBean> bean) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && bean != null) {
                    if (bean.isEmpty()) {
                        // TODO: 没有可用的数据
                    } else {
                        Collections.sort(bean, offlineComparator);
                        for (int i = 0; i < bean.size(); i++) {
                            OfflineOnlineHistoryBean history = bean.get(i);
                            MultiColumnTable table = createOfflineTable(history);
                            // Values follow the five identity columns from createOfflineTable, so
                            // every history table has eight columns in the same order.
                            addColumn(table, "离线次数", String.format("%s", history.getOfflineTimes()));
                            addColumn(table, "更新时间", String.format("%s", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", history.getUpdateTime_2long())));
                            addColumn(table, "备注", "");
                            addTable(table);
                        }
                        notifyTablesReady();
                    }
                } else {
                    getView().showError(message);
                }
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * The project map is replaced only on a non-empty successful response; a failure leaves the
     * previous map and shows nothing.
     */
    private void loadLampProjects() {
        Call<HttpResult<ArrayList<LampProjectBean>>> call;
        call = ApiClient.getService().loadAllLampProjects68();
        ResultCallback<ArrayList<LampProjectBean>> callback = new ResultCallback<ArrayList<LampProjectBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<LampProjectBean> projects) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && projects != null && !projects.isEmpty()) {
                    setProjects(projects);
                }
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    private void setProjects(ArrayList<LampProjectBean> projects) {
        projectMap.clear();
        for (LampProjectBean project : projects) {
            projectMap.put(project.getProjectId(), project);
        }
    }

    private void notifyTablesReady() {
        getView().showTables();
        getView().hideLoading();
    }

    /**
     * Returns the device to fetch, or null when the caller must stop. Null comes back when the run
     * is over, or when a cached table was found, re-added and the next step already scheduled.
     */
    @Nullable
    private UnderDevicBean prepareDevice(int currentTable) {
        if (selectedDevices == null || currentTable >= selectedDevices.size()) {
            refreshView();
            return null;
        }
        UnderDevicBean device = selectedDevices.get(currentTable);
        // A cache hit needs the same start date, time unit, export type and device; see
        // buildCacheKey.
        MultiColumnTable table = tableCache.get(buildCacheKey(device));
        if (table == null) {
            return device;
        }
        // Re-adding a cached table runs addHeaderColumns again, which does nothing because the
        // remark and total columns are already there.
        cacheTable(device, table);

        loadNextDevice(currentTable);
        return null;
    }

    private String buildCacheKey(UnderDevicBean device) {
        return getStartDate().getTime() + "@" + timeUnit + '@' + getExportType() + "@" + device.getDeviceId();
    }

    /**
     * Schedules the next index after a delay instead of calling loadNextTable directly. The index
     * one past the last device is caught by loadNextTable's end check.
     */
    private void loadNextDevice(int currentTable) {
        if (selectedDevices == null || currentTable >= selectedDevices.size()) {
            refreshView();
        } else {
            // The message code is a fixed value carried to uiHandler along with the next index in
            // arg1.
            scheduleMemoryCheck(626544, currentTable + 1);
        }
    }

    /**
     * Day scale calls the one-month endpoint, hour scale the one-day endpoint and month scale the
     * one-year endpoint, so the scale sets how finely the span is split into columns.
     */
    private void loadTemperature(final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ArrayList<TemperatureBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadTemperatureOneMonth(device.getDeviceId(), time, getTimeUnit());
        } else if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_HOUR)) {
            call = ApiClient.getService().loadTemperatureOneDay(device.getDeviceId(), time, getTimeUnit());
        } else {
            call = ApiClient.getService().loadTemperatureOneYear(device.getDeviceId(), time, getTimeUnit());
        }

        ResultCallback<ArrayList<TemperatureBean>> callback = new ResultCallback<ArrayList<TemperatureBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<TemperatureBean> dataList) {
                if (getView() == null) {
                    return;
                }
                // A successful but empty response still yields a table with only the identity
                // columns, which addHeaderColumns then marks with "无数据".
                if (code == 0 && dataList != null) {
                    MultiColumnTable table = createDeviceTable(device);
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, timeBaseComparator);
                        for (int i = 0; i < dataList.size(); i++) {
                            TemperatureBean data = dataList.get(i);
                            addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getTemperature()));
                        }
                    }
                    cacheTable(device, table);
                } else {
                    // On failure no table is added for this device, but the walk still moves on to
                    // the next one.
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * 获取当前设备类型为亮度的数据
     */
    private void loadLux(final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ArrayList<LuxBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadLuxOneMonth(device.getDeviceId(), time, getTimeUnit());
        } else if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_HOUR)) {
            // Unlike the other lux calls, the one-day endpoint takes no time-unit argument.
            call = ApiClient.getService().loadLuxOneDay(device.getDeviceId(), time);
        } else {
            call = ApiClient.getService().loadLuxOneYear(device.getDeviceId(), time, getTimeUnit());
        }

        ResultCallback<ArrayList<LuxBean>> callback = new ResultCallback<ArrayList<LuxBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<LuxBean> dataList) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && dataList != null) {
                    // Same table building as loadTemperature, with the lux value in each dated
                    // column.
                    MultiColumnTable table = createDeviceTable(device);
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, timeBaseComparator);
                        for (int i = 0; i < dataList.size(); i++) {
                            LuxBean data = dataList.get(i);
                            addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getLux()));
                        }
                    }
                    cacheTable(device, table);
                } else {
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    private void loadHumidity(final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ArrayList<HumidityBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadHumidityOneMonth(device.getDeviceId(), time, getTimeUnit());
        } else if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_HOUR)) {
            call = ApiClient.getService().loadHumidityOneDay(device.getDeviceId(), time, getTimeUnit());
        } else {
            call = ApiClient.getService().loadHumidityOneYear(device.getDeviceId(), time, getTimeUnit());
        }

        ResultCallback<ArrayList<HumidityBean>> callback = new ResultCallback<ArrayList<HumidityBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<HumidityBean> dataList) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && dataList != null) {
                    // Same table building as loadTemperature, with the humidity value in each
                    // dated column.
                    MultiColumnTable table = createDeviceTable(device);
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, timeBaseComparator);
                        for (int i = 0; i < dataList.size(); i++) {
                            HumidityBean data = dataList.get(i);
                            addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getHumidity()));
                        }
                    }
                    cacheTable(device, table);
                } else {
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * 延迟发送消息；JVM可用内存不足时先提示并回收内存。
     *
     * @param what 消息类型标志
     * @param arg  参数
     */
    private void scheduleMemoryCheck(int what, int arg) {
        if (memoryCheckTask == null) {
            memoryCheckTask = new MessageSendRunnable();
            memoryCheckTask.setHandler(uiHandler);
        }
        Runtime runtime = Runtime.getRuntime();
        // Example: with 256 MB max, 192 MB total and 10 MB free, 182 MB are in use, a ratio of
        // about 0.71, so the warning shows and gc is requested. Both checks run on every step while
        // memory stays high.
        float occupiedRatio = (float) (runtime.totalMemory() - runtime.freeMemory()) / runtime.maxMemory();
        if (occupiedRatio >= 0.7) {
            float ratio = (float) runtime.freeMemory() / runtime.totalMemory();
            if (ratio < 0.8) {
                Logger.logMessage("free memory of JVM is low. cause gc");
                getView().showWarning("JVM可用内存过低。请避免一次请求选择过多项目");
                runtime.gc();
            }
        }

        // One runnable is reused, so each call replaces its message; only the latest index is
        // sent.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg;
        memoryCheckTask.setMessage(message);
        // The 512 ms delay spaces out device requests and gives the requested gc time to run
        // before the next fetch.
        uiHandler.postDelayed(memoryCheckTask, 512L);
    }

    private void addTable(MultiColumnTable table) {
        multiColumnTables.add(table);
    }

    private void addColumn(MultiColumnTable table, String title, String data) {
        table.addColumn(title, data);
    }

    /**
     * Builds the same five identity columns as createDeviceTable, but takes the name from the
     * history row. Serial, project and groups come from the device found through deviceMap, and
     * stay empty when that device is unknown.
     */
    private MultiColumnTable createOfflineTable(OfflineOnlineHistoryBean history) {
        MultiColumnTable table = new MultiColumnTable();
        String belongDevice = history.getBelongDevice();

        String serial = "";
        String project = "";
        String group1 = "";
        String group2 = "";
        UnderDevicBean device = deviceMap.get(belongDevice);
        if (device != null) {
            serial = device.getDeviceSerial_2String("");
            LampProjectBean projectBean = projectMap.get(device.getBelongProject());
            if (projectBean != null) {
                project = projectBean.getProjectName_2String("");
                group1 = projectBean.getEasyGroup1_2String("");
                group2 = projectBean.getEasyGroup2_2String("");
            }
        }

        table.addColumn("设备名称", history.getDeviceName());
        table.addColumn("所属项目", project);
        table.addColumn("一级分组", group1);
        table.addColumn("二级分组", group2);
        table.addColumn("设备序列号", serial);
        return table;
    }

    /**
     * Header columns are added before caching, so a later cache hit reuses a complete table.
     */
    private void cacheTable(UnderDevicBean device, MultiColumnTable table) {
        addHeaderColumns(table);

        tableCache.put(buildCacheKey(device), table);

        addTable(table);
    }

    /**
     * Current and voltage share one endpoint; the flag chooses which value fills each dated
     * column.
     */
    private void loadVoltageCurrent(final boolean currentOrVoltage, final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ArrayList<VoltageCurrentHistoryBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadVoltageCurrentOneMonth(device.getDeviceId(), time, getTimeUnit());
        } else if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_HOUR)) {
            call = ApiClient.getService().loadVoltageCurrentOneDay(device.getDeviceId(), time, getTimeUnit());
        } else {
            call = ApiClient.getService().loadVoltageCurrentOneYear(device.getDeviceId(), time, getTimeUnit());
        }

        ResultCallback<ArrayList<VoltageCurrentHistoryBean>> callback = new ResultCallback<ArrayList<VoltageCurrentHistoryBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<VoltageCurrentHistoryBean> dataList) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && dataList != null) {
                    MultiColumnTable table = createDeviceTable(device);
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, timeBaseComparator);
                        for (int i = 0; i < dataList.size(); i++) {
                            VoltageCurrentHistoryBean data = dataList.get(i);
                            if (currentOrVoltage) {
                                addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getCurrent()));
                            } else {
                                addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getVoltage()));
                            }
                        }
                    }

                    cacheTable(device, table);
                } else {
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * Uses only the first row returned, stripping slashes and cutting at the first colon. For
     * example, "/host:port" becomes "host".
     */
    private void loadOnlineIp(final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ListBody<OnlineDeviceBean>>> call;
        call = ApiClient.getService().loadOnlineDevicesByDevice(device.getDeviceId());
        ResultCallback<ListBody<OnlineDeviceBean>> callback = new ResultCallback<ListBody<OnlineDeviceBean>>() {
            @Override
            public void onResult(int code, String message, ListBody<OnlineDeviceBean> bean) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && bean != null) {
                    MultiColumnTable table = createDeviceTable(device);
                    ArrayList<OnlineDeviceBean> rows = bean.rows;
                    if (rows != null && rows.size() > 0) {
                        OnlineDeviceBean data = bean.rows.get(0);
                        addColumn(table, "设备IP", data.getRemoteAddress().replace("/","").split(":")[0]);
                    }
                    // A device with no online rows still gets a table, with only the identity
                    // columns and the "无数据" remark.
                    cacheTable(device, table);
                } else {
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * Power tables are the only ones that get a total column, added later by addHeaderColumns.
     */
    private void loadTotalPower(final int currentTable) {
        final UnderDevicBean device = prepareDevice(currentTable);
        if (device == null) {
            return;
        }

        Call<HttpResult<ArrayList<TotalPowerBean>>> call;
        long time = getStartDate().getTime();
        if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_DAY)) {
            call = ApiClient.getService().loadTotalPowerOneMonth(device.getDeviceId(), time, getTimeUnit());
        } else if (TextUtils.equals(getTimeUnit(), ExportPreviewPresenter.TIME_UNIT_HOUR)) {
            call = ApiClient.getService().loadTotalPowerOneDay(device.getDeviceId(), time, getTimeUnit());
        } else {
            call = ApiClient.getService().loadTotalPowerOneYear(device.getDeviceId(), time, getTimeUnit());
        }

        ResultCallback<ArrayList<TotalPowerBean>> callback = new ResultCallback<ArrayList<TotalPowerBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<TotalPowerBean> dataList) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && dataList != null) {
                    MultiColumnTable table = createDeviceTable(device);
                    if (!dataList.isEmpty()) {
                        Collections.sort(dataList, timeBaseComparator);
                        for (int i = 0; i < dataList.size(); i++) {
                            TotalPowerBean data = dataList.get(i);
                            addColumn(table, DateUtils.formatDate(dateFormat, data.getTime()), String.format("%s", data.getPower()));
                        }
                    }
                    cacheTable(device, table);
                } else {
                    getView().showDeviceError(device, message);
                }

                loadNextDevice(currentTable);
            }
        };
        ApiClient.enqueueHttpResult(hashCode(), call, callback);
    }

    /**
     * Fixed column order: name, project, first group, second group, serial. Index 5 is the first
     * one free, which addHeaderColumns depends on. An unnamed device shows "未设置", and an unknown
     * project leaves three empty columns.
     */
    private MultiColumnTable createDeviceTable(UnderDevicBean device) {
        MultiColumnTable table = new MultiColumnTable();
        LampProjectBean project = projectMap.get(device.getBelongProject());
        String projectName = "";
        String group1 = "";
        String group2 = "";
        if (project != null) {
            projectName = project.getProjectName_2String("");
            group1 = project.getEasyGroup1_2String("");
            group2 = project.getEasyGroup2_2String("");
        }

        table.addColumn("设备名称", device.getDeviceName_2String("未设置"));
        table.addColumn("所属项目", projectName);
        table.addColumn("一级分组", group1);
        table.addColumn("二级分组", group2);
        table.addColumn("设备序列号", device.getDeviceSerial_2String(""));
        return table;
    }

    private void addHeaderColumns(MultiColumnTable table) {
        // Only a table with exactly five columns, meaning no readings, gets "无数据" after the time
        // label in its remark; other tables get an empty remark.
        String label = table.getColumnTitles().size() == 5 ? timeLabel + "无数据" : "";
        // Inserting at index 5 moves the reading columns one place right. When the title at 5 is
        // already the remark, the insert is skipped, which makes repeat calls harmless.
        if (table.getColumnTitles().size() <= 5 || !TextUtils.equals(remarkColumn, table.getColumnTitles().get(5))) {
            table.addColumn(5, remarkColumn, label);
        }
        // 导出时加上合计一项。只针对用电量
        if (table.getColumnTitles().size() > 6 && getExportType() == 0) {
            addTotalColumn(table);
        }
    }

    private void addTotalColumn(MultiColumnTable table) {
        if (TextUtils.equals(totalColumn, table.getColumnTitles().get(table.getColumnTitles().size() - 1))) {
            return;
        }

        double total = 0;
        // Sums from index 6, the first reading after the remark column, with 0 passed as the
        // fallback for text that does not parse. Example: readings "1.5" and "2.5" give "4.0".
        for (int i = 6; i < table.getColumnData().size(); i++) {
            total += NumberParser.parseDouble(table.getColumnData().get(i), 0);
        }
        addColumn(table, totalColumn, String.format("%s", total));
    }

    /**
     * Picks the titles of the table with the most columns. For example, tables with 6 and 18
     * titles give the 18. Among equal widths the first one found stays. No tables gives an empty
     * array.
     */
    private void updateColumnTitles() {
        if (multiColumnTables.isEmpty()) {
            columnTitles = new String[]{};
            return;
        }

        for (MultiColumnTable table : multiColumnTables) {
            if (columnTitles == null || columnTitles.length < table.getColumnTitles().size()) {
                columnTitles = table.columnTitles();
            }
        }
    }

}
