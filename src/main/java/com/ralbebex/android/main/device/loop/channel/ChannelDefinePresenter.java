/*
 * Loads a device's channel definitions from the server, keys them by order in a SparseArray the
 * adapter reads, and drives the activity through its public methods. loadChannels checks whether
 * the server returned at least as many rows as the device has channels; if not, it asks the server
 * to create the missing ones. Reset walks channelList deleting one channel per request, chaining
 * each next index through PresenterHandler with a short delay, then asks the view to reload.
 * Single-channel updates replace one bean in place and refresh one row.
 */
package com.ralbebex.android.main.device.loop.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.json.ChannelDefineJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ChannelDefinePresenter extends BasePresenter<ChannelDefineActivity> {

    private final UnderDevicBean device;

    /**
     * Keys are channel orders scaled to multiples of 100; the adapter's row for channel n reads
     * key n * 100.
     */
    private final SparseArray<ChannelDefineBean> channelMap = new SparseArray<>();

    /**
     * The last loaded list in server order; the reset steps through it by index.
     */
    private ArrayList<ChannelDefineBean> channelList;

    /**
     * Created in loadData, so refreshChannels relies on loadData having run before a delete
     * succeeds.
     */
    private PresenterHandler handler;

    /**
     * Counts responses from the create-missing-channels call and is never reset, so that call
     * stops after five responses for the presenter's lifetime.
     */
    private int retryCount = 1;

    ChannelDefinePresenter(UnderDevicBean device) {
        this.device = device;
    }

    /**
     * Matches by channel id, updates the stored bean in place so the shared map stays the same
     * object, and refreshes only that row.
     */
    private void updateChannel(ChannelDefineBean newChannel) {
        int size = channelMap.size();
        for (int i = 0; i < size; i++) {
            ChannelDefineBean channel = channelMap.valueAt(i);
            if (TextUtils.equals(channel.getChannelId(), newChannel.getChannelId())) {
                channel.update(newChannel);
                // Key to row: 300 / 100 - 1 gives position 2.
                getView().refreshChannelAt(channelMap.keyAt(i) / 100 - 1);
                break;
            }
        }
    }

    private void onChannelsLoaded(ArrayList<ChannelDefineBean> list) {
        setChannelList(list);
        getView().refreshChannelList();
    }

    public SparseArray<ChannelDefineBean> getChannelMap() {
        return channelMap;
    }

    /**
     * Rebuilds the map from scratch on each load; channels with a missing order are skipped, and a
     * later item with the same order replaces an earlier one.
     */
    private void setChannelList(ArrayList<ChannelDefineBean> list) {
        channelList = list;
        channelMap.clear();
        for (ChannelDefineBean item : list) {
            int order = item.getChannelOrder_2int(-1);
            if (order == -1) {
                continue;
            }
            // Orders below 100 are scaled up, so order 3 becomes key 300 and lines up with row 2;
            // order 250 stays 250 and matches no row key.
            if (order / 100.0f < 1) {//命令控制界面通道
                order = order * 100;
            }
            channelMap.put(order, item);
        }
    }

    public UnderDevicBean getDevice() {
        return device;
    }

    /**
     * Deletes the channel at index, and on success schedules index + 1; once the index passes the
     * end, or no list is loaded, the view reloads and registers its listener again.
     */
    private void requestChannelAt(final int index) {
        if (channelList == null || index >= channelList.size()) {
            if (getView() != null) getView().reloadChannels();
            return;
        }
        final ChannelDefineJson channel = channelList.get(index);
        if (channel == null) return;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().deleteChannelDefine(channel.getChannelId()), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) return;
                if (code == 0) {
                    // Checked again after the response because channelList may have been replaced
                    // while the request was in flight.
                    if (index >= channelList.size()) {
                        getView().reloadChannels();
                    } else {
                        // The 128 ms delay spaces the delete requests out; the handler calls back
                        // here with the next index.
                        Message msg = Message.obtain();
                        msg.what = 0x1f2d3e;
                        msg.arg1 = index + 1;
                        handler.sendMessageDelayed(msg, 128);
                    }
                } else {
                    // On a failed delete the chain stops and only the loading view is hidden.
                    getView().hideLoading();
                }
            }
        });
    }

    private void fetchChannelList() {
        // At most five calls: the counter starts at 1 and is raised on every response, even after
        // the view is gone.
        if (retryCount > 5) return;
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().createLackChannels(device.getDeviceId()), new ResultCallback<ArrayList<ChannelDefineBean>>() {
            @Override
            public void onResult(int code, String message, ArrayList<ChannelDefineBean> data) {
                ++retryCount;
                if (getView() == null) return;
                if (code == 0 && data != null) {
                    onChannelsLoaded(data);
                }
            }
        });
    }

    /**
     * Only reports the result to the view; the stored bean is not changed here.
     */
    protected void saveChannelDesc(final ChannelDefineBean channel, String desc) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyChannelDefine(channel.getChannelId(), desc), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) return;
                if (code == 0) {
                    getView().onChannelSaved(data, message);
                } else {
                    getView().showError(message);
                }
                getView().hideLoading();
            }
        });
    }

    /**
     * Replaces one known channel with the server's copy; unknown ids change nothing.
     */
    protected void fetchChannel(final String channelId) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefine(channelId), new ResultCallback<ChannelDefineBean>() {
            @Override
            public void onResult(int code, String message, ChannelDefineBean data) {
                if (getView() == null) return;
                if (code == 0 && data != null) {
                    updateChannel(data);
                } else {
                    getView().showError(message);
                }
                getView().hideLoading();
            }
        });
    }

    @Override
    protected void loadData() {
        // The handler is made here, so it uses the looper of the thread calling loadData.
        handler = new PresenterHandler(this);
        getView().showLoading();
        loadChannels();
    }

    protected void loadChannels() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadChannelDefines(device.getDeviceId_2String("")), new ResultCallback<ListBody<ChannelDefineBean>>() {
            @Override
            public void onResult(int code, String message, ListBody<ChannelDefineBean> data) {
                if (getView() == null) return;
                if (code == 0 && data != null) {
                    // Fewer rows than the device's channel count, or no rows, means channels are
                    // missing on the server, so they are created instead of shown.
                    if (data.rows != null && data.rows.size() >= device.getChannelNum_2int(0)) {
                        onChannelsLoaded(data.rows);
                    } else {
                        fetchChannelList();
                    }
                } else {
                    getView().showError(message);
                }
                // Called in every case after the view check so the refresh spinner always stops.
                getView().onListRefreshed();
            }
        });
    }

    /**
     * Starts the delete chain from index 0 with a loading message.
     */
    public void refreshChannels() {
        getView().showLoading(getView().getString(R.string.handling_data_please_wait));
        requestChannelAt(0);
    }

    /**
     * Holds the presenter weakly so a pending delayed message does not keep it alive; if it has
     * been collected, the message is dropped.
     */
    private static class PresenterHandler extends Handler {

        private WeakReference<ChannelDefinePresenter> presenterRef;

        public PresenterHandler(ChannelDefinePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 0x1f2d3e) {
                ChannelDefinePresenter presenter = presenterRef.get();
                if (presenter == null) return;
                presenter.requestChannelAt(msg.arg1);
            } else {
                super.handleMessage(msg);
            }
        }
    }
}
