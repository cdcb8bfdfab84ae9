/*
 * Loads all offline command sequences for one device and expands each sequence's JSON into single
 * command records for the records list. loadRecords fetches the sequences, and onRecordsLoaded
 * posts a reusable task through PavtThread. That task rebuilds allRecords, sorts it by trigger
 * time, assigns day shading and the first pending position, then sends either the full list or the
 * month-filtered one. Results reach the activity only through RecordHandler, which exists between
 * loadData and onDetachView. Both tasks read the shared fields pageNum, records, filterDate and
 * calendar at the moment they run.
 */
package com.ralbebex.android.main.device.detail.records;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.DeviceCommandRecordBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.json.OfflineWorkSequenceJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.PavtThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DeviceRecordsPresenter extends BasePresenter<DeviceRecordsActivity> {

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep it reachable;
     * messages arriving after it is collected are dropped.
     */
    private static class RecordHandler extends Handler {
        private WeakReference<DeviceRecordsActivity> activityRef;

        public RecordHandler(DeviceRecordsActivity a) {
            this.activityRef = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(Message msg) {
            DeviceRecordsActivity a = activityRef.get();
            if (a == null) {
                return;
            }
            // This is the only message kind. obj is the very list the task filled, either
            // allRecords or filteredRecords.
            if (msg.what == recordsMessage) {
                ArrayList<DeviceCommandRecordBean> records = (ArrayList<DeviceCommandRecordBean>) msg.obj;
                a.showRecords(records);
            }
        }
    }

    private static int recordsMessage = 1;

    private RecordHandler handler;

    // 当前操作的离线模式设备
    private final UnderDevicBean device;

    private final Gson codec;

    private final TypeToken<ArrayList<DeviceCommandRecordBean>> typeToken;

    private final Calendar calendar = Calendar.getInstance();
    // 分页数据
    private int pageNum = 1;
    /**
     * Handed to the view as the adapter's page size. loadRecords itself always asks for page 1
     * with Integer.MAX_VALUE rows.
     */
    private int pageSize = Integer.MAX_VALUE;

    // 当前滚动到的位置
    private int scrollPosition = -1;

    // 月份 -> 第一条记录的索引
    private final HashMap<String, Integer> monthIndex;

    // 解压后的全部数据
    private final ArrayList<DeviceCommandRecordBean> allRecords;
    // 筛选出的数据
    private final ArrayList<DeviceCommandRecordBean> filteredRecords;
    // 接口返回的离线命令序列
    private ArrayList<OfflineWorkSequenceJson> records;

    /**
     * Each task is created once and reposted. Every run works on the current field values, not on
     * values captured when the task was built.
     */
    private Runnable loadTask;
    private Runnable filterTask;

    private Date filterDate;

    public DeviceRecordsPresenter(UnderDevicBean deviceBean) {
        device = deviceBean;

        codec = new Gson();
        typeToken = new TypeToken<ArrayList<DeviceCommandRecordBean>>() {};

        monthIndex = new HashMap<>();
        new ArrayList<>();
        allRecords = new ArrayList<>();
        filteredRecords = new ArrayList<>();
    }

    private void sendMessage(Object obj) {
        // Reads the field once, so the null check and the send use the same handler even if
        // onDetachView clears the field in between.
        RecordHandler h = handler;
        if (h == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = recordsMessage;
        msg.obj = obj;
        // handler exists only between loadData and onDetachView; results produced after
        // detaching are dropped.
        h.sendMessage(msg);
    }


    private void onRecordsLoaded(ArrayList<OfflineWorkSequenceJson> records) {
        // Stored before posting because the load task reads records only when it runs.
        this.records = records;
        initLoadTask();
        PavtThread.post(loadTask);
    }

    // 重新加载历史记录
    private void initLoadTask() {
        if(loadTask != null) {
            return;
        }

        loadTask = new Runnable() {
            @Override
            public void run() {
                // 复位
                if(pageNum == 1) {
                    // Only page 1 clears the lists, so on later pages the newly expanded records
                    // are added after the existing ones.
                    allRecords.clear();
                    filteredRecords.clear();
                }
                // Reset so that a list with no pending command reports -1.
                scrollPosition = -1;

                // 解压当前离线命令
                for (int i = 0; i < records.size(); i++) {
                    OfflineWorkSequenceJson recordJson = records.get(i);
                    String seqId = recordJson.getSequenceId();
                    String deviceName = recordJson.getDeviceName();
                    String deviceId = recordJson.getBelongDevice();
                    String month = recordJson.getSequenceMonth();
                    long sendTime = recordJson.getSendTime_2long(0L);
                    // Each sequence holds a JSON array of records. A null parse result skips the
                    // sequence. Otherwise every record gets the sequence's id, device, month and
                    // send time.
                    ArrayList<DeviceCommandRecordBean> dailySeq = codec.fromJson(recordJson.getWorkSequence(), typeToken.getType());
                    if (dailySeq != null) {
                        for (DeviceCommandRecordBean record : dailySeq) {
                            record.seqId = seqId;
                            record.deviceId = deviceId;
                            record.deviceName = deviceName;
                            record.month = month;
                            record.sendTime = sendTime;
                        }

                        allRecords.addAll(dailySeq);

                    }
                }
                // Sorts ascending by trigger time. It compares explicitly instead of subtracting,
                // so long differences cannot overflow the int result.
                Collections.sort(allRecords, new Comparator<DeviceCommandRecordBean>() {
                    @Override
                    public int compare(DeviceCommandRecordBean o1, DeviceCommandRecordBean o2) {
                        return o1.triggerTime > o2.triggerTime ? 1 :
                                (o1.triggerTime == o2.triggerTime ? 0 : -1);
                    }
                });
                Calendar c = Calendar.getInstance(Locale.getDefault());
                if (!allRecords.isEmpty()) {
                    // Seeds the shading chain, because each later record takes its shade from the
                    // one before it.
                    allRecords.get(0).backgroundStatus = 0;
                }
                long now = System.currentTimeMillis();
                boolean scrollFlag = false;
                for (int i = 0; i < allRecords.size(); i++) {
                    DeviceCommandRecordBean record = allRecords.get(i);
                    // Only the first index per month is stored, which after sorting is that
                    // month's earliest record.
                    if (monthIndex.get(record.month) == null) {
                        monthIndex.put(record.month, i);
                    }

                    // 第一条尚未执行的命令
                    if (!scrollFlag && now <= record.triggerTime) {
                        // Example: if now falls between the 3rd and 4th trigger times,
                        // scrollPosition becomes 3. A record triggered exactly at now counts as
                        // pending.
                        scrollPosition = i;
                        scrollFlag = true;
                    }

                    if (i > 0) {
                        c.setTimeInMillis(record.triggerTime);
                        int day = c.get(Calendar.DAY_OF_YEAR);
                        int year = c.get(Calendar.YEAR);
                        DeviceCommandRecordBean prevRecord = allRecords.get(i - 1);
                        c.setTimeInMillis(prevRecord.triggerTime);
                        // Shade flips at each day change, so days A,A,B,C give 0,0,1,0. Days are
                        // compared by YEAR and DAY_OF_YEAR.
                        if (day == c.get(Calendar.DAY_OF_YEAR) && year == c.get(Calendar.YEAR)) {
                            record.backgroundStatus = prevRecord.backgroundStatus;
                        } else {
                            record.backgroundStatus = 1 - prevRecord.backgroundStatus;
                        }
                    }
                }

                // An active filter survives a reload and is run again on the rebuilt list.
                if(filterDate == null) {
                    sendMessage(allRecords);
                }else{
                    applyFilter();
                }
            }
        };
    }


    private void initFilterTask(){
        if(filterTask != null){
            return;
        }

        filterTask = new Runnable() {
            @Override
            public void run() {
                // Does nothing if the filter was cleared between posting and running.
                if(filterDate == null){
                    return;
                }

                filteredRecords.clear();

                // These are per-run objects, because the shared calendar holds the filter month
                // and must not be overwritten here.
                Calendar tempCalendar = Calendar.getInstance();
                Date tempDate = new Date();

                for(DeviceCommandRecordBean recordBean: allRecords){
                    tempDate.setTime(recordBean.triggerTime);
                    tempCalendar.setTime(tempDate);

                    boolean yearEquals = calendar.get(Calendar.YEAR) == tempCalendar.get(Calendar.YEAR);
                    boolean monthEquals = calendar.get(Calendar.MONTH) == tempCalendar.get(Calendar.MONTH);
                    calendar.get(Calendar.DAY_OF_MONTH);
                    tempCalendar.get(Calendar.DAY_OF_MONTH);

                    // The day of month is ignored. A filter date on any day of a month keeps every
                    // record triggered in that same year and month.
                    if(yearEquals && monthEquals){
                        filteredRecords.add(recordBean);
                    }
                }

                sendMessage(filteredRecords);
            }
        };
    }

    private void applyFilter(){
        initFilterTask();
        PavtThread.post(filterTask);
    }


    public void setFilterDate(Date date){
        this.filterDate = date;

        // A null date skips the filter task and sends allRecords directly, restoring the
        // unfiltered list.
        if(date == null) {
            sendMessage(allRecords);
            return;
        }

        // calendar must hold the filter date before the task runs, because the task compares every
        // record against it.
        calendar.setTime(date);
        applyFilter();

    }

    // 设置页码
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected void loadData() {
        // Handler's no-argument constructor binds to the calling thread's Looper, so showRecords
        // runs on that thread.
        handler = new RecordHandler(getView());
        loadRecords();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Drops results that are already queued, so showRecords is not called after detaching.
        handler.removeMessages(recordsMessage);
        handler = null;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public UnderDevicBean getDevice() {
        return device;
    }


    // 加载记录
    public void loadRecords(){
        // Tagged with this presenter's hashCode. The request always asks for page 1 with
        // Integer.MAX_VALUE rows, so every sequence of the device arrives in one response whatever
        // pageNum is.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadOfflineWorkSequenceByDevice(1, Integer.MAX_VALUE, device.getDeviceId()), new
                ResultCallback<ListBody<OfflineWorkSequenceJson>>() {
                    @Override
                    public void onResult(int code, String message, ListBody<OfflineWorkSequenceJson> body) {
                        // Ignores responses that arrive after the view is gone.
                        if (getView() == null) return;
                        // Success needs code 0 and a non-null body. Anything else shows the
                        // server's message and stops the refresh spinner.
                        if (code == 0 && body != null) {
                            onRecordsLoaded(body.rows);
                        } else {
                            getView().showError(message);
                        }
                    }
                });
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Date getFilterDate() {
        return filterDate;
    }
}
