/*
 * Keeps a device list split into all, online and offline lists, loaded from the server and shown
 * in a DeviceListFragment. Network callbacks hand data to Runnable tasks that run on
 * WorkerExecutor or PavtThread. Each task changes the shared lists in place, then posts a numbered
 * Message to PresenterHandler, which calls back into the presenter: 1 republishes the current tab,
 * 2 publishes filter results, 3 redraws one row, and 5 shows a copied list. The no-argument
 * loadData() must run before the other paths, because it creates the handler and the tasks they
 * use. The tab index and the search keyword decide which list is shown and whether it is filtered.
 */
package com.ralbebex.android.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.Base64Gzip;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.util.WorkerExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProjectDevicePresenter extends BasePresenter<DeviceListFragment> {

    /**
     * The three device lists hold the same bean objects: allDevices sorted by name, and
     * onlineDevices and offlineDevices partitioned by isOnline(). Tasks get these list objects at
     * construction and clear and refill them in place, so the fields must never be reassigned.
     */
    private final ArrayList<UnderDevicBean> allDevices = new ArrayList<>();
    private final ArrayList<UnderDevicBean> onlineDevices = new ArrayList<>();
    private final ArrayList<UnderDevicBean> offlineDevices = new ArrayList<>();
    /**
     * Filled by FilterDeviceTask and handed by reference in message 2, where the handler
     * republishes it through a copy.
     */
    private final ArrayList<UnderDevicBean> searchResults = new ArrayList<>();
    /**
     * An empty keyword means the plain tab list is shown; a non-empty one routes loads through
     * applyFilter().
     */
    private String keyword = "";
    /**
     * Tab selector used by loadLocalList, applyFilter and getDevices: 0 all, 1 online, 2 offline,
     * and 3 is fetched from the server through fetchDevices().
     */
    private int tabIndex = 0;
    /**
     * Set when fetchProjects or fetchDevices sends a request, and cleared at the end of its
     * callback.
     */
    private boolean loading = false;
    private SortDevicesTask sortTask;
    private FilterDeviceTask filterTask;
    private UpdateDeviceTask updateTask;
    private CopyDevicesTask copyTask;
    private RefreshDevicesTask refreshTask;
    private PresenterHandler handler;

    /**
     * Orders devices by name, ignoring case; shared by SortDevicesTask and RefreshDevicesTask.
     */
    private static final Comparator<UnderDevicBean> nameComparator = new Comparator<UnderDevicBean>() {
        @Override
        public int compare(UnderDevicBean o1, UnderDevicBean o2) {
            return o1.getDeviceName_2String("").compareToIgnoreCase(o2.getDeviceName_2String(""));
        }
    };

    /**
     * Full reload: shows the refreshing indicator and fetches every device from the server.
     */
    public void loadDevices() {
        loadData(true, true);
    }

    public void setModeFilter(int mode) {
    }

    private ArrayList<UnderDevicBean> getOfflineDevices() {
        return offlineDevices;
    }

    private ArrayList<UnderDevicBean> getOnlineDevices() {
        return onlineDevices;
    }

    /**
     * Decodes the response payload into a JSON string, parses it as a device list through
     * ArrayListTypeToken, and gives it to refreshList, which rebuilds all three lists on a worker
     * thread. A non-zero status or a null payload shows the server message instead. The callback
     * returns early if the view has detached.
     */
    private void fetchProjects() {
        loading = true;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadAllUnderDevices70(), (status, message, projects) -> {
            if (getView() == null) return;
            if (status == 0 && projects != null) {
                String json = Base64Gzip.decodeBase64String(projects);
                Type listType = new ArrayListTypeToken(this).getType();
                ArrayList<UnderDevicBean> deviceList = new Gson().fromJson(json, listType);
                refreshList(deviceList);
            } else {
                getView().showError(message);
            }
            loading = false;
        });
    }

    /**
     * Fetches one device, broadcasts it on the event bus, then merges its fields into the rows
     * currently shown by the fragment.
     */
    public void updateDevice(String deviceId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevice(deviceId), (status, message, bean) -> {
            if (getView() == null) return;
            if (status == 0 && bean != null) {
                EventBusHelper.post(EventMessage.create(1048579, bean));
                updateDeviceInfo(bean);
            }
        });
    }

    /**
     * Builds the handler, which holds weak references to this presenter and its view, and then
     * every task except SortDevicesTask. Each task is wired to the presenter's list objects here,
     * so later calls only set their inputs and run them.
     */
    @Override
    protected void loadData() {
        handler = new PresenterHandler(this, getView());

        copyTask = new CopyDevicesTask(handler);
        refreshTask = new RefreshDevicesTask(handler, getAllDevices(), getOnlineDevices(), getOfflineDevices());
        filterTask = new FilterDeviceTask(handler, getSearchResults());
        updateTask = new UpdateDeviceTask(handler, getAllDevices(), getOnlineDevices(), getOfflineDevices());

        refreshStatistics();
    }

    /**
     * Points the task at the list the fragment is displaying, so the index it finds is a row
     * position the view can redraw through message 3.
     */
    private void updateDeviceInfo(UnderDevicBean bean) {
        updateTask.setDevices(getView().getDevices());
        updateTask.setUpdatedBean(bean);
        PavtThread.post(updateTask);
    }

    /**
     * With fetch true the data comes from the server. Otherwise an empty keyword republishes the
     * tab's local list, and a keyword reruns the filter; for example, keyword "lamp" on tab 1
     * filters onlineDevices.
     */
    public void loadData(boolean fetch, boolean showLoading) {
        if (showLoading && getView() != null) getView().setRefreshing(true);
        if (fetch) {
            fetchProjects();
        } else {
            if (TextUtils.isEmpty(getKeyword()))
                loadLocalList();
            else
                applyFilter();
        }
    }

    /**
     * Only stores the index; nothing is shown again until a later load reads it.
     */
    public void setStatusFilter(int index) {
        this.tabIndex = index;
    }

    /**
     * Trims the query first, so input made only of whitespace counts as empty and restores the
     * unfiltered tab list with the indicator shown.
     */
    public void search(String keyword) {
        setKeyword(keyword.trim());
        if (TextUtils.isEmpty(getKeyword())) {
            loadData(false, true);
        } else {
            getView().setRefreshing(true);
            applyFilter();
        }
    }

    public void refreshStatistics() {
    }

    /**
     * Fetches one project's devices and broadcasts them on the event bus in a Bundle keyed by the
     * project id. It then merges their status into allDevices through SortDevicesTask.
     */
    public void refreshDeviceStatus(String projectId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevicesByProject(projectId), (status, message, projects) -> {
            if (getView() == null) return;
            if (status == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("projectId", projectId);
                bundle.putParcelableArrayList("projects", projects);
                EventBusHelper.post(EventMessage.create(2097154, bundle));
                mergeDevices(projects);
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Every call gives the same task fresh partitions and a new source list before posting it to
     * PavtThread.
     */
    private void mergeDevices(ArrayList<UnderDevicBean> devices) {
        // Created lazily because it needs the handler from loadData().
        if (sortTask == null) sortTask = new SortDevicesTask(handler, getAllDevices());
        sortTask.setPartitions(getOnlineDevices(), getOfflineDevices());
        sortTask.setSourceList(devices);
        PavtThread.post(sortTask);
    }

    /**
     * Publishes the list for the current tab through a copy. Tab 3 is fetched from the server
     * instead, and any index above 3 does nothing.
     */
    private void loadLocalList() {
        ArrayList<UnderDevicBean> devices;
        switch (tabIndex) {
            case 0:
                devices = getAllDevices();
                break;
            case 1:
                devices = getOnlineDevices();
                break;
            case 2:
                devices = getOfflineDevices();
                break;
            case 3:
                fetchDevices();
                return;
            default:
                return;
        }
        publishDevices(devices);
    }

    /**
     * For tabs 0 to 2 the source is the matching local list; for any other index the task keeps
     * whatever source it was last given. The filter runs on WorkerExecutor and reports back
     * through message 2.
     */
    private void applyFilter() {
        switch (tabIndex) {
            case 0:
                filterTask.setSource(getAllDevices());
                break;
            case 1:
                filterTask.setSource(getOnlineDevices());
                break;
            case 2:
                filterTask.setSource(getOfflineDevices());
                break;
        }
        filterTask.setQuery(getKeyword());
        WorkerExecutor.execute(filterTask);
    }

    /**
     * Requests the server list for tab 3 and publishes its rows through the copy task; on failure
     * it shows the server message.
     */
    private void fetchDevices() {
        loading = true;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadFailureDevices(), (status, message, result) -> {
            if (getView() == null) return;
            if (status == 0 && result != null) {
                publishDevices(result.rows);
            } else {
                getView().showError(message);
            }
            loading = false;
        });
    }

    /**
     * Rebuilds all lists from a freshly fetched list on a worker thread; message 1 then
     * republishes the current tab.
     */
    private void refreshList(ArrayList<UnderDevicBean> deviceList) {
        refreshTask.setNewList(deviceList);
        WorkerExecutor.execute(refreshTask);
    }

    /**
     * Receives the row position carried by message 3 and asks the view to redraw that one item.
     */
    private void showErrorCode(int errorCode) {
        getView().refreshItem(errorCode);
    }

    /**
     * Copies the list on a worker thread so the view receives its own ArrayList through message 5
     * rather than a shared one.
     */
    private void publishDevices(ArrayList<UnderDevicBean> devices) {
        copyTask.setSourceList(devices);
        WorkerExecutor.execute(copyTask);
    }

    private void showDevices(ArrayList<UnderDevicBean> devices) {
        if (getView() != null) getView().showDevices(devices);
    }

    /**
     * Returns the live list for the current tab, not a copy, and null for tab 3 or any other
     * index.
     */
    public ArrayList<UnderDevicBean> getDevices() {
        switch (tabIndex) {
            case 0:
                return allDevices;
            case 1:
                return onlineDevices;
            case 2:
                return offlineDevices;
        }
        return null;
    }

    public ArrayList<UnderDevicBean> getAllDevices() {
        return allDevices;
    }

    public ArrayList<UnderDevicBean> getSearchResults() {
        return searchResults;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isLoadingData() {
        return loading;
    }

    /**
     * Has no Looper argument, so it is bound to the thread that called loadData(). Both targets
     * are held weakly, and a message is dropped once either one has been collected.
     */
    private static class PresenterHandler extends Handler {
        private WeakReference<DeviceListFragment> presenterRef2;
        private WeakReference<ProjectDevicePresenter> presenterRef;

        PresenterHandler(ProjectDevicePresenter presenter, DeviceListFragment presenter2) {
            presenterRef2 = new WeakReference<>(presenter2);
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            DeviceListFragment basePresenter = presenterRef2.get();
            ProjectDevicePresenter presenter = presenterRef.get();
            if (basePresenter == null || presenter == null) return;
            switch (msg.what) {
                // Message 1 comes after the lists change: it republishes the tab without showing
                // the refreshing indicator.
                case 1:
                    presenter.loadData(false, false);
                    break;
                // The filter results go through the copy task, so the view gets a snapshot of
                // searchResults and the final display arrives as message 5.
                case 2:
                    // 显示搜索结果
                    presenter.publishDevices(((ArrayList<UnderDevicBean>) msg.obj));
                    break;
                case 3:
                    // 显示指定设备
                    presenter.showErrorCode(msg.arg1);
                    break;
                case 5:
                    //发布设备列表
                    presenter.showDevices(((ArrayList<UnderDevicBean>) msg.obj));
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Merges a server list into allDevices by device id, then rebuilds the online and offline
     * partitions from the merged data.
     */
    private static class SortDevicesTask implements Runnable {

        private final WeakReference<PresenterHandler> handlerRef;
        private final ArrayList<UnderDevicBean> targetList;
        private ArrayList<UnderDevicBean> sourceList;
        private ArrayList<UnderDevicBean> onlineList;
        private ArrayList<UnderDevicBean> offlineList;

        SortDevicesTask(PresenterHandler handler, ArrayList<UnderDevicBean> targetList) {
            this.handlerRef = new WeakReference<>(handler);
            this.targetList = targetList;
        }

        void setSourceList(ArrayList<UnderDevicBean> sourceList) {
            this.sourceList = sourceList;
        }

        void setPartitions(ArrayList<UnderDevicBean> onlineList, ArrayList<UnderDevicBean> offlineList) {
            this.onlineList = onlineList;
            this.offlineList = offlineList;
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            // An empty target means no full list has been loaded yet, so nothing is merged and no
            // message is sent.
            if (targetList == null || targetList.isEmpty() || handler == null)
                return;
            if (sourceList == null || sourceList.isEmpty())
                return;

            Collections.sort(sourceList, nameComparator);
            // Sorting the target reorders allDevices itself, and the partitions below follow that
            // order.
            Collections.sort(targetList, nameComparator);

            // Each source is matched to its target by id. Example: target A,B,C,D and source B,D
            // updates B and D. A source id that is absent from target is skipped.
            for (UnderDevicBean source : sourceList) {
                for (UnderDevicBean target : targetList) {   // 遍历全部设备列表
                    if (TextUtils.equals(target.getDeviceId(), source.getDeviceId())) {    // 是返回的第 n 个设备
                        target.update(source);
                        break;
                    }
                }
            }
            // The partitions are rebuilt after the merge because an update can change a device's
            // online flag.
            if (onlineList != null && offlineList != null) {
                onlineList.clear();
                offlineList.clear();
                for (UnderDevicBean bean : targetList) {
                    (bean.isOnline() ? onlineList : offlineList).add(bean);
                }
            }

            // Message 1 makes the presenter republish the current tab from the merged lists.
            Message sortMessage = Message.obtain();
            sortMessage.what = 1;
            handler.sendMessage(sortMessage);
        }
    }

    /**
     * Applies one updated device to the displayed list, then decides whether a single row redraw
     * or a full republish is needed.
     */
    private static class UpdateDeviceTask implements Runnable {

        private WeakReference<PresenterHandler> handlerRef;
        private ArrayList<UnderDevicBean> sourceList;
        private ArrayList<UnderDevicBean> onlineList;
        private ArrayList<UnderDevicBean> offlineList;
        private UnderDevicBean updatedBean;
        private ArrayList<UnderDevicBean> devices;

        UpdateDeviceTask(PresenterHandler handler, ArrayList<UnderDevicBean> sourceList, ArrayList<UnderDevicBean> onlineList, ArrayList<UnderDevicBean> offlineList) {
            this.handlerRef = new WeakReference<>(handler);
            this.sourceList = sourceList;
            this.onlineList = onlineList;
            this.offlineList = offlineList;
        }

        public void setUpdatedBean(UnderDevicBean updatedBean) {
            this.updatedBean = updatedBean;
        }

        public void setDevices(ArrayList<UnderDevicBean> devices) {
            this.devices = devices;
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null || updatedBean == null) return;

            // The bean is looked up in the displayed list, not in allDevices; if that list is
            // empty nothing happens.
            if (devices == null || devices.isEmpty()) return;

            int pos = -1;
            for (int i = 0; i < devices.size(); i++) {
                UnderDevicBean bean = devices.get(i);
                if (TextUtils.equals(bean.getDeviceId(), updatedBean.getDeviceId())) {
                    bean.update(updatedBean);
                    pos = i;
                    break;
                }
            }

            // No message is sent when the device is not currently displayed.
            if (pos == -1) return;

            if (sourceList == null || sourceList.isEmpty()) return;
            if (onlineList == null || offlineList == null) return;
            // The online count before and after the rebuild decides the message. If it is
            // unchanged, message 3 redraws only row pos. If it changed, for example 5 online
            // dropping to 4, message 1 republishes the tab, because rows move between partitions.
            int oldOnlineSize = onlineList.size();
            onlineList.clear();
            offlineList.clear();
            for (UnderDevicBean bean : sourceList) {
                (bean.isOnline() ? onlineList : offlineList).add(bean);
            }
            Logger.logDebug("old online size: " + oldOnlineSize + ", new online size: " + onlineList.size());
            if (oldOnlineSize == onlineList.size()) {
                Message message = Message.obtain();
                message.what = 3;
                message.arg1 = pos;
                handler.sendMessage(message);
            } else {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Replaces the contents of all three lists with a fetched list. A null or empty list leaves
     * all three empty. Message 1 is sent whenever the handler is still alive.
     */
    private static class RefreshDevicesTask implements Runnable {

        private final WeakReference<PresenterHandler> handlerRef;
        private final ArrayList<UnderDevicBean> allList;
        private final ArrayList<UnderDevicBean> onlineList;
        private final ArrayList<UnderDevicBean> offlineList;
        private ArrayList<UnderDevicBean> newList;

        public RefreshDevicesTask(PresenterHandler handler, ArrayList<UnderDevicBean> allList, ArrayList<UnderDevicBean> onlineList, ArrayList<UnderDevicBean> offlineList) {
            this.handlerRef = new WeakReference<>(handler);
            this.allList = allList;
            this.onlineList = onlineList;
            this.offlineList = offlineList;
        }

        public void setNewList(ArrayList<UnderDevicBean> newList) {
            this.newList = newList;
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null) return;
            if (allList == null || onlineList == null || offlineList == null) return;
            allList.clear();
            onlineList.clear();
            offlineList.clear();
            if (newList != null && !newList.isEmpty()) {
                allList.clear();
                allList.addAll(newList);
                Collections.sort(allList, nameComparator);
                onlineList.clear();
                offlineList.clear();
                for (UnderDevicBean item : allList) {
                    (item.isOnline() ? onlineList : offlineList).add(item);
                }
            }
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Null or empty input becomes a new empty list, so the view always receives a non-null list of
     * its own.
     */
    private static class CopyDevicesTask implements Runnable {

        private final WeakReference<PresenterHandler> handlerRef;
        private ArrayList<UnderDevicBean> sourceList;

        public CopyDevicesTask(PresenterHandler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        public void setSourceList(ArrayList<UnderDevicBean> sourceList) {
            this.sourceList = sourceList;
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null)
                return;
            ArrayList<UnderDevicBean> list;
            if (sourceList == null || sourceList.isEmpty())
                list = new ArrayList<>();
            else
                list = new ArrayList<>(sourceList);
            Message message = Message.obtain();
            message.what = 5;
            message.obj = list;
            handler.sendMessage(message);
        }
    }

    /**
     * Keeps the devices whose upper-cased name or serial contains every word of the query. For
     * example, "led 12" matches name "LED Strip" with serial "A12", but not name "LED Bar" with
     * serial "B34". An empty query sends no message.
     */
    private static class FilterDeviceTask implements Runnable {

        private final WeakReference<PresenterHandler> handlerRef;
        private final ArrayList<UnderDevicBean> resultList;
        private ArrayList<UnderDevicBean> sourceList;
        private String query;

        FilterDeviceTask(PresenterHandler handler, ArrayList<UnderDevicBean> resultList) {
            handlerRef = new WeakReference<>(handler);
            this.resultList = resultList;
        }

        void setQuery(String query) {
            this.query = query;
        }

        void setSource(ArrayList<UnderDevicBean> sourceList) {
            this.sourceList = sourceList;
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            // resultList is cleared only after these checks pass, so an early return leaves the
            // previous results in place.
            if (TextUtils.isEmpty(query) || handler == null || resultList == null || sourceList == null)
                return;
            resultList.clear();
            String q = query.toUpperCase();
            // Runs of whitespace collapse to one space so the split does not create empty keys
            // between words; search() has already trimmed both ends.
            q = q.replaceAll("\\s+", " ");
            String[] keys = q.split(" ");
            boolean match;
            for (int i = 0; i < sourceList.size(); i++) {
                UnderDevicBean device = sourceList.get(i);
                String name = device.getDeviceName_2String("").toUpperCase();
                String serial = device.getDeviceSerial_2String("").toUpperCase();
                match = true;
                for (String key : keys) {
                    match = match && (name.contains(key) || serial.contains(key));
                }
                if (match) {
                    resultList.add(device);
                }
            }
            Message message = Message.obtain();
            message.what = 2;   // FILTER_COMPLETE
            // The message carries the presenter's own searchResults object, not a copy.
            message.obj = resultList;
            handler.sendMessage(message);
        }
    }
}
