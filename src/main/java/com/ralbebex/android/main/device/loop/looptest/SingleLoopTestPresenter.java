/*
 * Backs the single-channel loop test screen. It loads channel definitions and live voltage/current
 * readings for one device, and sends per-channel test, rename and finish requests. loadData starts
 * the online-record and channel-list requests in parallel. The newest online record leads to the
 * readings fetch, and the channel list, or the fallback request when the list is short, rebuilds
 * channelDefines. The view reads both maps through the getters after notifyListChanged or
 * notifyAdapterChanged. There is no selection state and no dispatcher listener, so data changes
 * only through these reloads or loadChannelDefine.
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
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SingleLoopTestPresenter extends BasePresenter<SingleLoopTestActivity> {

    /**
     * Cleared and rebuilt on every list load; keys are scaled channel orders, so index order
     * follows channel order.
     */
    private final SparseArray<ChannelDefineBean> channelDefines;
    /**
     * Keyed by numeric channel or list index and handed to the view through getVoltageCurrents.
     */
    private final SparseArray<VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentBeans;

    private UnderDevicBean device;
    /**
     * Counts fallback responses, successful or not; never reset.
     */
    private int loadRetryCount = 0;

    public SingleLoopTestPresenter(UnderDevicBean device) {
        this.device = device;
        this.channelDefines = new SparseArray<>();
        this.voltageCurrentBeans = new SparseArray<>();
    }

    /**
     * Rows are sorted newest first in place, and the first row's online id drives the readings
     * fetch; no rows means no fetch and no error.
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
        storeChannelDefines(channelDefineBeans);
        getView().notifyListChanged();
    }

    /**
     * Example: channels "3" and "x" at indexes 0 and 1 go under keys 3 and 1. A digit string
     * beyond int range makes parseInt throw.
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

    /**
     * Refreshes row i, the bean's index in the key-sorted map; an id not held is ignored.
     */
    private void updateChannelDefine(ChannelDefineBean channelDefine) {
        for (int i = 0, size = channelDefines.size(); i < size; i++) {
            ChannelDefineBean cd = channelDefines.valueAt(i);
            if (TextUtils.equals(cd.getChannelId(), channelDefine.getChannelId())) {
                cd.update(channelDefine);
                getView().refreshItem(i);
                return;
            }
        }
    }

    /**
     * Clearing first drops definitions missing from the new response. Example: orders 2 and 12
     * become keys 200 and 1200, order 0 becomes key 0, and -1 is skipped.
     */
    private void storeChannelDefines(ArrayList<ChannelDefineBean> channelDefineBeans) {
        channelDefines.clear();

        for (ChannelDefineBean channelDefine : channelDefineBeans) {
            int channelOrder = channelDefine.getChannelOrder_2int(-1);
            if (channelOrder == -1) {
                continue;
            }
            // orders below 100 are scaled to the 100-step keys
            if (channelOrder / 100.0f < 1.0f) {
                channelOrder *= 100;
            }
            channelDefines.put(channelOrder, channelDefine);
        }
    }

    private void loadChannelDefines() {
        // Requests go out while fewer than six responses have arrived; requests sent before
        // earlier ones return are not held back.
        if (loadRetryCount > 5) {
            return;
        }
        // Failures are silent here and only count toward the cap.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createLackChannels(device.getDeviceId()), (code, msg, result) -> {
            loadRetryCount++;

            if (getView() == null) {
                return;
            }

            if (code == 0 && result != null) {
                onChannelDefinesLoaded(result);
            }
        });
    }

    /**
     * Tests one channel; on success the same bean is handed back to the view.
     */
    protected void resetChannel(final ChannelDefineBean channelDefine) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().testChannelSingle(device.getDeviceId(), channelDefine.getChannelId()), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onChannelUpdated(channelDefine);
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * Success reports the server message through onTestDone; the stored bean is not renamed here.
     */
    protected void renameChannel(final ChannelDefineBean channelDefine, String newName) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyChannelDefine(channelDefine.getChannelId(), newName), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String result) {
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    getView().onTestDone(msg);
                } else {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * The fetched data is merged into the matching stored bean in place.
     */
    protected void loadChannelDefine(String channelId) {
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

    @Override
    protected void loadData() {
        // Needs an attached view; the two requests may finish in either order.
        getView().showLoading();
        loadOnlineDevices();
        loadChannelDefineList();
    }

    public SparseArray<ChannelDefineBean> getChannelDefines() {
        return channelDefines;
    }

    public SparseArray<VoltageCurrentListBean.VoltageCurrentBean> getVoltageCurrents() {
        return voltageCurrentBeans;
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    protected void loadChannelDefineList() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefines(device.getDeviceId_2String("")), new ResultCallback<ListBody<ChannelDefineBean>>() {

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
                // Runs after every response that finds a live view, on error too.
                getView().hideRefreshAndReload();
            }
        });
    }

    protected void stopTest() {
        // Success passes the server message to onFinishConfirmed; failure keeps the screen and
        // shows the error.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().finishChannelTest(device.getDeviceId()), (code, msg, result) -> {
            if (getView() == null) {
                return;
            }
            if (code == 0) {
                getView().onFinishConfirmed(msg);
            } else {
                getView().showError(msg);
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
                // A missing body counts as an error even with code 0.
                if (code != 0 || result == null) {
                    getView().showError(msg);
                } else {
                    handleOnlineDevices(result);
                }
            }
        });
    }
}
