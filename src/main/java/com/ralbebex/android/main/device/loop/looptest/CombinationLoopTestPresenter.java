/*
 * Drives the combined loop test screen. It loads the device's online records and channel
 * definitions, keeps a selection state per channel slot, and sends the selected channel ids as one
 * test request. loadData starts two independent requests. The newest online record leads to a
 * voltage/current fetch, and the channel list fills channelDefines and channelStates, which the
 * view reads under keys 100, 200 and so on; a short list triggers a capped fallback request.
 * Dispatcher listeners registered in loadData reload one definition or the whole list when ids
 * match, and are removed in onDetachView.
 */
package com.ralbebex.android.main.device.loop.looptest;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.dispatch.MessageDispatcher;
import com.ralbebex.common.listener.ChannelDefineItemListener;
import com.ralbebex.common.listener.ChannelDefineListListener;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CombinationLoopTestPresenter extends BasePresenter<CombinationLoopTestActivity> {

    /**
     * Keyed by scaled channel order; entries are only added or replaced in place, never removed,
     * across reloads.
     */
    private final SparseArray<ChannelDefineBean> channelDefines;
    /**
     * Holds one item per slot key from 100 up to channel count × 100; items persist across
     * reloads, so a selection survives a list refresh.
     */
    private final SparseArray<LoopTestItem> channelStates;
    /**
     * Keyed by numeric channel, or by list index when the channel is not all digits; replaced
     * wholesale on each successful fetch.
     */
    private final SparseArray<VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentBeans;

    private UnderDevicBean device;
    private CombinationDeviceListener listener = new CombinationDeviceListener();
    /**
     * Counts responses to the fallback request, successful or not; it is never reset, so the cap
     * holds for the presenter's lifetime.
     */
    private int loadRetryCount = 0;

    public CombinationLoopTestPresenter(UnderDevicBean device) {
        this.device = device;
        this.channelDefines = new SparseArray<>();
        this.channelStates = new SparseArray<>();
        this.voltageCurrentBeans = new SparseArray<>();
    }

    /**
     * Matches by channel id and merges the fresh data into the stored bean. The row refreshed is
     * the key's index in channelStates, which equals the adapter position because that map holds
     * exactly the keys 100, 200, … in order. A definition whose key has no slot, such as 150, is
     * updated without a refresh; an unknown id is ignored.
     */
    private void updateChannelDefine(ChannelDefineBean channelDefine) {
        for (int i = 0, size = channelDefines.size(); i < size; i++) {
            ChannelDefineBean cd = channelDefines.valueAt(i);
            if (TextUtils.equals(cd.getChannelId(), channelDefine.getChannelId())) {
                cd.update(channelDefine);
                int row = channelStates.indexOfKey(channelDefines.keyAt(i));
                if (row >= 0) {
                    getView().refreshItem(row);
                }
                return;
            }
        }
    }

    /**
     * Picks the most recent online record and requests its live readings; an empty or missing list
     * leaves the readings as they were and shows no error. The sort reorders the response's own
     * list.
     */
    private void handleOnlineDevices(ListBody<OnlineDeviceBean> listBody) {
        ArrayList<OnlineDeviceBean> rows = listBody.rows;
        if (rows == null || rows.isEmpty()) {
            return;
        }
        if (rows.size() > 1) {
            // newest record first
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Collections.sort(rows, new Comparator<OnlineDeviceBean>() {
                @Override
                public int compare(OnlineDeviceBean o1, OnlineDeviceBean o2) {
                    return Long.compare(parseTime(o2), parseTime(o1));
                }

                // An unparsable creation time counts as the oldest, so such rows sort last.
                private long parseTime(OnlineDeviceBean bean) {
                    try {
                        return format.parse(bean.getCreationTime_2String("")).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return Long.MIN_VALUE;
                    }
                }
            });
        }

        OnlineDeviceBean onlineDevice = rows.get(0);
        loadVoltageCurrents(onlineDevice.getOnlineId_2String(""));
    }

    private void onChannelDefinesLoaded(ArrayList<ChannelDefineBean> channelDefineBeans) {
        buildChannelStates(channelDefineBeans);
        getView().refreshList();
    }

    /**
     * Example: channels "1", "2" and "A" at indexes 0, 1 and 2 go under keys 1, 2 and 2, so the
     * third replaces the second. A digit string beyond int range makes parseInt throw.
     */
    private void storeVoltageCurrents(List<VoltageCurrentListBean.VoltageCurrentBean> cpvcList) {
        voltageCurrentBeans.clear();
        for (int i = 0; i < cpvcList.size(); i++) {
            VoltageCurrentListBean.VoltageCurrentBean voltageCurrentBean = cpvcList.get(i);
            if (voltageCurrentBean.channel.matches("\\d+")) {
                voltageCurrentBeans.put(Integer.parseInt(voltageCurrentBean.channel), voltageCurrentBean);
            } else {
                voltageCurrentBeans.put(i, voltageCurrentBean);
            }
        }
    }

    private void loadChannelDefine(String channelId) {
        // Used when the dispatcher reports a change to a channel this screen holds.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefine(channelId), new ResultCallback<ChannelDefineBean>() {
            @Override
            public void onResult(int code, String msg, ChannelDefineBean result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && result != null) {
                    updateChannelDefine(result);
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    private void startTest(ArrayList<String> channelIds) {
        // All selected ids go in one request; the loading indicator is hidden whatever the
        // outcome.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().combinedChannelTest(device.getDeviceId(), channelIds), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().showSuccess(msg);
                } else {
                    getView().showError(msg);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Example: orders 1, 2 and 300 become keys 100, 200 and 300, while order 150 stays 150 and
     * never gets a slot, since slots step by 100. Order -1 marks a missing order and is skipped.
     */
    private void buildChannelStates(ArrayList<ChannelDefineBean> channelDefineBeans) {
        for (ChannelDefineBean channelDefine : channelDefineBeans) {
            int channelOrder = channelDefine.getChannelOrder_2int(-1);
            if (channelOrder == -1) {
                continue;
            }
            // orders below 100 are scaled to the 100-step keys
            if (channelOrder / 100.0f < 1.0f) {
                channelOrder *= 100;
            }
            this.channelDefines.put(channelOrder, channelDefine);
        }

        // A channel count of 0, which is also the default, creates no slots and leaves the list
        // empty.
        final int maxChannelNum = device.getChannelNum_2int(0);
        for (int i = 0; i < maxChannelNum; i++) {
            int position = (i + 1) * 100;
            ChannelDefineBean channelDefine = channelDefines.get(position);
            LoopTestItem item = channelStates.get(position);
            // New slots start unselected; existing ones keep their state and only get a fresh
            // label and position.
            if (item == null) {
                item = new LoopTestItem();
                item.setEnabled(false);
            }
            // The label is the channel id sent to the test; a slot without a definition gets null
            // and is left out when collecting the selection.
            item.setLabel(channelDefine == null ? null : channelDefine.getChannelId());
            item.setPosition(position);
            channelStates.put(position, item);
        }
    }

    private void loadChannelDefines() {
        // Requests go out while fewer than six responses have arrived; since the count rises only
        // on a response, requests sent before earlier ones return are not held back.
        if (loadRetryCount > 5) {
            return;
        }
        // Fallback used when the paged list is shorter than the channel count; a failed response
        // is silent here and only counts toward the cap.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createLackChannels(device.getDeviceId()), new ResultCallback<ArrayList<ChannelDefineBean>>() {
            @Override
            public void onResult(int code, String msg,
                                 ArrayList<ChannelDefineBean> result) {
                loadRetryCount++;

                if (getView() == null) {
                    return;
                }

                if (code == 0 && result != null) {
                    onChannelDefinesLoaded(result);
                }
            }
        });
    }

    /**
     * Walks the slots in key order, so ids are sent in channel order.
     */
    private ArrayList<String> collectSelectedChannelIds() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0, size = channelStates.size(); i < size; i++) {
            LoopTestItem item = channelStates.valueAt(i);
            if (item.isEnabled()) {
                String channelId = item.getLabel();
                if (channelId != null) {
                    result.add(channelId);
                }
            }
        }
        return result;
    }

    /**
     * Must stay paired with unregisterListeners; the same listener instance is passed to both so
     * it can be removed.
     */
    private void registerListeners() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.registerChannelDefineItemListener(listener);
        dispatcher.registerChannelDefineListListener(listener);
        dispatcher.refreshFollowEvents();
    }

    private void unregisterListeners() {
        MessageDispatcher dispatcher = MessageDispatcher.getInstance();
        dispatcher.unregisterChannelDefineItemListener(listener);
        dispatcher.unregisterChannelDefineListListener(listener);
        dispatcher.refreshFollowEvents();
    }

    /**
     * Success only notifies the view; the stored bean is not changed here.
     */
    protected void renameChannel(final ChannelDefineBean channelDefine, String newName) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyChannelDefine(channelDefine.getChannelId(), newName), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onChannelUpdated(msg);
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    protected void loadVoltageCurrents(String onlineId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadRealVoltageCurrent(onlineId), new ResultCallback<VoltageCurrentListBean>() {

            @Override
            public void onResult(int code, String msg, VoltageCurrentListBean result) {

                if (getView() == null) {
                    return;
                }
                if (code == 0 && result != null && result.cpvcList != null) {
                    storeVoltageCurrents(result.cpvcList);
                    getView().notifyAdapterChanged();
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * Takes a slot key such as 300, not an adapter row; an unknown key is ignored. Nothing is
     * notified, so the caller refreshes the view.
     */
    public void toggleChannel(int position) {
        LoopTestItem item = channelStates.get(position);
        if (item == null) {
            return;
        }
        item.setEnabled(!item.isEnabled());
    }

    @Override
    protected void loadData() {
        registerListeners();
        getView().showLoading();
        loadOnlineDevices();
        loadChannelDefineList();
    }

    @Override
    protected void onDetachView() {
        unregisterListeners();
    }

    public SparseArray<ChannelDefineBean> getChannelDefines() {
        return channelDefines;
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    public SparseArray<LoopTestItem> getChannelStates() {
        return channelStates;
    }

    /**
     * An empty selection shows a notice and sends nothing.
     */
    protected void startSelectedTest() {
        ArrayList<String> channelIds = collectSelectedChannelIds();
        if (channelIds.size() == 0) {
            Tip.notice(R.string.choose_channel_before_test);
            return;
        }
        startTest(channelIds);
    }

    protected void loadChannelDefineList() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefines(device.getDeviceId()), new ResultCallback<ListBody<ChannelDefineBean>>() {

            @Override
            public void onResult(int code, String msg, ListBody<ChannelDefineBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0 && result != null) {
                    // fall back to the full list when the page does not cover every channel
                    if (result.rows != null && result.rows.size() >= device.getChannelNum_2int(0)) {
                        onChannelDefinesLoaded(result.rows);
                    } else {
                        loadChannelDefines();
                    }
                } else {
                    getView().showError(msg);
                }
                // Runs after every response that finds a live view, on error too, even while a
                // fallback request is still pending.
                getView().hideRefreshAndReload();
            }
        });
    }

    protected void stopTest() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().finishChannelTest(device.getDeviceId()), new ResultCallback<String>() {

            @Override
            public void onResult(int code, String msg, String result) {
                if (getView() == null) {
                    return;
                }
                // On failure the screen stays open with the error shown.
                if (code == 0) {
                    getView().dismissAndFinish();
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    protected void loadOnlineDevices() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadOnlineDevicesByDevice(device.getDeviceId_2String("")), new ResultCallback<ListBody<OnlineDeviceBean>>() {
            @Override
            public void onResult(int code, String msg, ListBody<OnlineDeviceBean> result) {
                if (getView() == null) {
                    return;
                }
                if (code != 0 || result == null) {
                    getView().showError(msg);
                } else {
                    handleOnlineDevices(result);
                }
            }
        });
    }

    /**
     * Inverts each slot on its own, so a mixed selection stays mixed with the roles swapped; like
     * the two methods below it, it leaves refreshing to the caller.
     */
    public void toggleAllChannels() {
        for (int i = 0, size = channelStates.size(); i < size; i++) {
            LoopTestItem item = channelStates.valueAt(i);
            item.setEnabled(!item.isEnabled());
        }
    }

    public void selectAllChannels() {
        for (int i = 0, size = channelStates.size(); i < size; i++) {
            channelStates.valueAt(i).setEnabled(true);
        }
    }

    public void deselectAllChannels() {
        for (int i = 0, size = channelStates.size(); i < size; i++) {
            channelStates.valueAt(i).setEnabled(false);
        }
    }

    /**
     * One instance serves both dispatcher callbacks, so registering and unregistering it covers
     * both kinds of events.
     */
    private class CombinationDeviceListener implements ChannelDefineItemListener, ChannelDefineListListener {

        @Override
        public void onText3(String text) {
            String channelId = text;
            // Only channels this screen already holds trigger a reload; ids from other devices
            // fall through.
            for (int i = 0, size = getChannelDefines().size(); i < size; i++) {
                ChannelDefineBean cd = getChannelDefines().valueAt(i);
                if (TextUtils.equals(channelId, cd.getChannelId())) {
                    loadChannelDefine(channelId);
                    return;
                }
            }
        }

        @Override
        public void onText(String text) {
            // Events for other devices are ignored.
            if (!TextUtils.equals(text, getDevice().getDeviceId())) {
                return;
            }
            loadChannelDefineList();
        }
    }
}
