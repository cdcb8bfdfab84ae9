/*
 * Loads the data of a device's loop page and pushes each result to the fragment. That data is the
 * device itself, its project, the latest voltage and current readings with channel thresholds, and
 * its predefined commands. Every request goes through ApiClient.enqueueHttpResult. Every callback
 * except loadProject's hides the loading indicator, and failures pass the server message to the
 * view. The channelDefines map is final and refilled in place, so whoever holds the reference from
 * getChannelDefines sees new entries after refreshVoltageList.
 */
package com.ralbebex.android.main.device.loopinfo;

import android.util.SparseArray;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.WorkerExecutor;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Presenter for a device's loop page. Callbacks check for a detached view and return early.
 * Requests are tagged with this presenter's hashCode(). The voltage-current chain is online
 * records, then the newest record's real voltage and current, then channel defines.
 */
public class DeviceLoopPresenter extends BasePresenter<DeviceLoopFragment> {

    /**
     * Set only by updateProject; null before that.
     */
    private LampProjectBean project;
    private UnderDevicBean device;

    /**
     * Keys are channel orders scaled as in setChannelDefines, one define per key.
     */
    private final SparseArray<ChannelDefineBean> channelDefines = new SparseArray<>();

    public DeviceLoopPresenter(UnderDevicBean device) {
        this.device = device;
    }

    public void updateProject(LampProjectBean project) {
        this.project = project;
        getView().showOfflineSequenceTime(project);
    }

    /**
     * Replaces the device used by later requests, then the view redraws its close command.
     */
    public void updateDevice(UnderDevicBean device) {
        this.device = device;
        getView().showCloseCommand();
    }

    public void refreshPredefineCommand(String defineId) {
        loadPredefineCommands();
    }

    public void rebuildOfflineSequence(String projectId, String password) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().rebuildLampProjectOfflineCommand(projectId, password), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            getView().hideLoading();
            // The view gets the raw code and message and judges the password result itself.
            getView().onPasswordResult(code, info);
        });
    }

    public void deletePredefineCommand(String defineId, int index) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().deletePredefineCommand(defineId), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            getView().hideLoading();
            // The index is passed back so the view can act on the row that was deleted.
            getView().onDeleteResult(code == 0, info, index);
        });
    }

    public SparseArray<ChannelDefineBean> getChannelDefines() {
        return channelDefines;
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    public LampProjectBean getProject() {
        return project;
    }

    public void loadDeviceInfo() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevice(device.getDeviceId_2String("")), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            getView().hideLoading();

            // A success code with no body still counts as an error.
            if (code == 0 && data != null) {
                updateDevice(data);
            } else {
                getView().showError(info);
            }
        });
    }

    public void initPredefineCommands() {
        getView().showLoading();
        // Sends the device's channel count, or 0 when it is unknown, and reloads the command list
        // on success.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().initializePredefineCommands(device.getDeviceId_2String(""), device.getChannelNum_2int(0)), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            getView().hideLoading();
            if (code == 0) {
                Tip.success(R.string.init_success);
                loadPredefineCommands();
            } else {
                getView().showError(info);
            }
        });
    }

    /**
     * Loads the project the device belongs to, which shows its offline sequence time.
     */
    void loadProject() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProject(device.getBelongProject_2String("")), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            if (code == 0 && data != null) {
                updateProject(data);
            } else {
                getView().showError(info);
            }
        });
    }

    void loadVoltageCurrentList() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadOnlineDevicesByDevice(device.getDeviceId_2String("")), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            if (code != 0 || data == null) {
                getView().showError(info);
            } else {
                // Sorting parses every creation time, so it runs on a worker thread. The
                // real voltage-current request is then queued from that thread.
                WorkerExecutor.execute(() -> loadLatestOnlineDevice(data));
            }

            // Runs in both branches, before the worker's follow-up request returns; that later
            // callback hides loading again.
            getView().hideLoading();
        });
    }

    private void loadLatestOnlineDevice(ListBody<OnlineDeviceBean> onlineDevices) {
        // Runs on the worker thread. No rows means no voltage request, so the list keeps what it
        // showed.
        ArrayList<OnlineDeviceBean> beans = onlineDevices.rows;
        if (beans == null || beans.isEmpty()) {
            return;
        }

        // A single row needs no sort and so no date parsing.
        if (beans.size() != 1) {
            Collections.sort(beans, onlineDeviceComparator);
        }
        // After sorting, index 0 holds the record with the newest creation time.
        loadRealVoltageCurrent(beans.get(0).getOnlineId_2String(""));
    }

    private void loadRealVoltageCurrent(String onlineId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadRealVoltageCurrent(onlineId), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            // Channel defines load only after the readings arrive, so the thresholds appear on a
            // second redraw through refreshVoltageList.
            if (code == 0) {
                getView().showVoltageCurrentList(data);
                loadChannelDefines();
            } else {
                getView().showError(info);
            }

            getView().hideLoading();
        });
    }

    private void loadChannelDefines() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefines(device.getDeviceId()), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            // Missing rows count as an error and leave the earlier defines in place.
            if (code == 0 && data != null && data.rows != null) {
                setChannelDefines(data.rows);
            } else {
                getView().showError(info);
            }

            getView().hideLoading();
        });
    }

    private void setChannelDefines(ArrayList<ChannelDefineBean> records) {
        // Clearing first drops defines from an earlier load.
        channelDefines.clear();

        for (ChannelDefineBean define : records) {
            // An order read as -1, the getter's default, is skipped.
            int channelOrder = define.getChannelOrder_2int(-1);
            if (channelOrder == -1) {
                continue;
            }

            // single-digit orders are scaled to the x100 key scheme
            if (channelOrder / 100f < 1) {
                // Every order from 0 to 99 is scaled: 3 becomes 300 and 45 becomes 4500, while 300
                // stays 300. VoltageAdapter reads row n (0-based) at (n + 1) * 100.
                channelOrder *= 100;
            }

            // put replaces any define already at the key, so of two defines with the same scaled
            // order the later one wins. Order 0 stays at key 0, which VoltageAdapter never reads
            // since its first key is 100.
            channelDefines.put(channelOrder, define);
        }

        // The view redraws only after the whole map is built.
        getView().refreshVoltageList();
    }

    public void loadPredefineCommands() {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadCommandPredefines(device.getDeviceId_2String("")), (code, info, data) -> {
            if (getView() == null) {
                return;
            }

            getView().hideLoading();
            if (code == 0) {
                getView().showPredefineCommands(data);
            } else {
                getView().showError(info);
            }
        });
    }

    // newest creation time first
    private final Comparator<OnlineDeviceBean> onlineDeviceComparator = new Comparator<OnlineDeviceBean>() {
        // One formatter serves every comparison, and creation times must include milliseconds in
        // this pattern or they fail to parse.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

        @Override
        public int compare(OnlineDeviceBean o1, OnlineDeviceBean o2) {
            // The arguments are swapped so that a larger time sorts first. Long.compare gives a
            // correct sign even with Long.MIN_VALUE, where a subtraction could overflow.
            return Long.compare(parseTime(o2), parseTime(o1));
        }

        // A time that fails to parse counts as the oldest, so such records sort last.
        private long parseTime(OnlineDeviceBean bean) {
            try {
                return format.parse(bean.getCreationTime_2String("")).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return Long.MIN_VALUE;
            }
        }
    };
}
