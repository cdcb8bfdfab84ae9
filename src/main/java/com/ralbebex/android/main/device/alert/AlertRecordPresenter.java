/*
 * Loads alert records for one device over a time window and feeds them to AlertRecordActivity. The
 * window starts as the last week. loadData pushes both bounds to the view and calls refresh, which
 * sends the all-records request when no range label is set and the by-range request otherwise.
 * Both callbacks ignore results once the view is gone and keep the previous list on failure.
 * Otherwise they replace the shared list in place, then tell the view to redraw and hide its
 * loading state.
 */
package com.ralbebex.android.main.device.alert;

import com.google.gson.reflect.TypeToken;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.AlertRecordBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.Base64Gzip;

import java.util.ArrayList;

@Deprecated
public class AlertRecordPresenter extends BasePresenter<AlertRecordActivity> {
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in an int.
     */
    private static int weekMillis = 7 * 24 * 60 * 60 * 1000;
    private final com.google.gson.Gson gson = new com.google.gson.Gson();
    private final TypeToken<ArrayList<AlertRecordBean>> listType = new TypeToken<ArrayList<AlertRecordBean>>() {
    };
    /**
     * This one list instance is cleared and refilled, so a reference taken from getRecords stays
     * current.
     */
    private final ArrayList<AlertRecordBean> records = new ArrayList<>();
    private UnderDevicBean device;
    private long endTime;
    private long startTime;
    /**
     * Null selects loadRecords; setTimeRange switches to loadRecordsByRange, and resetToLastWeek
     * clears it again.
     */
    private String timeRange = null;

    AlertRecordPresenter(UnderDevicBean device) {
        this.device = device;
        endTime = System.currentTimeMillis();
        startTime = endTime - weekMillis;
    }

    private void loadRecordsByRange(String range) {
        ApiClient.<ArrayList<AlertRecordBean>>enqueueHttpResult(hashCode(),
                ApiClient.getService().loadAlertRecordsByTime(device.getDeviceId(), range,
                        startTime, endTime),
                new ResultCallback<ArrayList<AlertRecordBean>>() {
                    @Override
                    public void onResult(int code, String message, ArrayList<AlertRecordBean> models) {
                        AlertRecordActivity ui = getView();
                        if (ui == null) return;
                        // A non-zero code or a null list shows the server message and leaves the
                        // old records in place.
                        if (code != 0 || models == null) {
                            ui.showMessage(message);
                        } else {
                            records.clear();
                            records.addAll(models);
                        }
                        ui.notifyRecordsChanged();
                        ui.hideLoading();
                    }
                });
    }

    private ArrayList<AlertRecordBean> parseRecords(String body) {
        // The all-records response arrives as an encoded string; it is decoded first and then read
        // by Gson as a list of AlertRecordBean.
        String recordsJson = Base64Gzip.decodeBase64String(body);
        return gson.fromJson(recordsJson, listType.getType());
    }

    private void loadRecords() {
        ApiClient.<String>enqueueHttpResult(hashCode(),
                ApiClient.getService().loadAllAlertRecordsByTime(device.getDeviceId(), startTime, endTime),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int code, String message, String recordsBody) {
                        AlertRecordActivity ui = getView();
                        if (ui == null) return;
                        // This local shadows the field, hence the qualified
                        // AlertRecordPresenter.this.records below; a null parse result is reported
                        // like a failed request.
                        ArrayList<AlertRecordBean> records = null;
                        if (code == 0 && recordsBody != null) {
                            records = parseRecords(recordsBody);
                        }
                        if (records == null) {
                            ui.showMessage(message);
                        } else {
                            AlertRecordPresenter.this.records.clear();
                            AlertRecordPresenter.this.records.addAll(records);
                        }
                        // Runs on success and failure alike, so the loading indicator started by
                        // refresh is always hidden.
                        ui.notifyRecordsChanged();
                        ui.hideLoading();
                    }
                });
    }

    /**
     * getView() is not null-checked here, so call this only while the activity is attached.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        AlertRecordActivity ui = getView();
        ui.showEndTime(endTime);
    }

    protected void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void refresh(boolean showProgress) {
        if (showProgress) {
            // Only the progress indicator depends on the flag; the request is sent either way.
            getView().showLoading();
        }

        if (timeRange == null) {
            loadRecords();
        } else {
            loadRecordsByRange(timeRange);
        }
    }

    public void setStartTime(long startTime) {
        // Same precondition as setEndTime: the view is used without a null check.
        this.startTime = startTime;
        AlertRecordActivity ui = getView();
        ui.showStartTime(startTime);
    }

    @Override
    protected void loadData() {
        // Re-applies the stored bounds so the view shows them before the first load.
        setStartTime(startTime);
        setEndTime(endTime);

        refresh(true);
    }

    protected UnderDevicBean getDevice() {
        return device;
    }

    public long getEndTime() {
        return endTime;
    }

    public ArrayList<AlertRecordBean> getRecords() {
        return records;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Only resets fields: the view keeps its old bounds and no request is sent until setStartTime,
     * setEndTime or refresh is called.
     */
    public void resetToLastWeek() {
        this.timeRange=null;
        endTime = System.currentTimeMillis();
        startTime = endTime - weekMillis;
    }
}
