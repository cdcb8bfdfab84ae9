/*
 * Drives one chain of requests: loadData shows loading and calls loadChannels, whose callback
 * always ends by requesting online records. The newest record's id then fetches live currents into
 * a map keyed by channel group. Every callback stops if the view is gone, and the list and maps
 * handed out by the getters are the same live instances this class edits. selectSingle moves a
 * channel between the unset and ignored maps and writes its max/min to match. toggleSelect,
 * selectAll and clearSelection edit only the ignored map. saveThreshold turns both maps into
 * threshold beans and, on success, clears only the ignored map.
 */
package com.ralbebex.android.main.device.loop.thresholdsetting;

import android.text.TextUtils;
import android.util.Log;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.ChannelCurrentThresholdBean;
import com.ralbebex.common.bean.ChannelDefineBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.bean.OnlineDeviceBean;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.bean.VoltageCurrentListBean;
import com.ralbebex.common.json.ChannelDefineJson;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Loads channel definitions and live currents for the newest online record. It tracks two id-keyed
 * sets: "unset" channels have no threshold fields, and "ignored" channels are user-marked.
 * saveThreshold sends both sets.
 */
public class ThresholdSettingPresenter extends BasePresenter<ThresholdSettingActivity> {
    /**
     * Cleared and refilled, never replaced, so anyone holding this list from getChannels sees each
     * reload.
     */
    private final ArrayList<ChannelDefineBean> channels;
    private final HashMap<String, VoltageCurrentListBean.VoltageCurrentBean> voltageCurrentMap;
    /**
     * Keyed by channel id; filled by indexUnsetChannels and refreshChannel, and also edited by
     * selectSingle.
     */
    private final HashMap<String, ChannelDefineBean> unsetChannels;
    private final HashMap<String, ChannelDefineBean> ignoredChannels;
    private UnderDevicBean device;

    /**
     * Checked before each retry is sent and increased only when its response arrives. It is never
     * reset, so after six retry responses over this presenter's life, further retries are skipped.
     */
    private int requestRetryCount = 0;

    ThresholdSettingPresenter(UnderDevicBean device) {
        this.device = device;
        channels = new ArrayList<>();
        ignoredChannels = new HashMap<>();
        unsetChannels = new HashMap<>();
        voltageCurrentMap = new HashMap<>();
    }

    /**
     * Null or empty rows end the chain quietly: no live currents are loaded and no error is shown.
     */
    private void handleOnlineDevices(ListBody<OnlineDeviceBean> listBodyOnline) {
        ArrayList<OnlineDeviceBean> onlineDeviceList = listBodyOnline.rows;
        if (onlineDeviceList != null && !onlineDeviceList.isEmpty()) {

            //只取最新有没有正常上线的设备
            if (onlineDeviceList.size() > 1) {
                // A new formatter is built for each sort, so no formatter instance is shared
                // between calls.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

                // Creation times use a pattern with milliseconds. Any time that fails to parse
                // counts as the oldest, so such records sort last.
                Collections.sort(onlineDeviceList, new Comparator<OnlineDeviceBean>() {
                    @Override
                    public int compare(OnlineDeviceBean t1, OnlineDeviceBean t2) {
                        // Comparing t2 to t1 gives descending order, so index 0 is the newest.
                        return Long.compare(parseTime(t2), parseTime(t1));
                    }

                    private long parseTime(OnlineDeviceBean bean) {
                        try {
                            return sdf.parse(bean.getCreationTime_2String("")).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return Long.MIN_VALUE;
                        }
                    }
                });
            }

            // After the descending sort, index 0 is the newest record. A single record needs no
            // sort, and a missing id becomes "".
            String onlineDeviceId = onlineDeviceList.get(0).getOnlineId_2String("");
            loadVoltageCurrents(onlineDeviceId);
        }
    }

    private void applyChannels(ArrayList<ChannelDefineBean> data) {
        channels.clear();
        channels.addAll(data);

        // The unset index is rebuilt from the fresh list, so entries for channels that no longer
        // exist are dropped.
        indexUnsetChannels(data);

        getView().onChannelsLoaded();
    }

    private void applyVoltageCurrents(List<VoltageCurrentListBean.VoltageCurrentBean> data) {
        voltageCurrentMap.clear();
        for (int i = 0; i < data.size(); i++) {
            VoltageCurrentListBean.VoltageCurrentBean bean = data.get(i);
            // Digit-only labels are parsed to strip leading zeros, so "03" is stored under "3",
            // the same form as the adapter's String.valueOf(order / 100). A digit string too long
            // for an int makes parseInt throw. Other labels are kept exactly as given.
            if (bean.channel.matches("\\d+")) {
                voltageCurrentMap.put(
                        String.valueOf(
                                Integer.parseInt(bean.channel)
                        ),
                        bean
                );
            } else {
                voltageCurrentMap.put(bean.channel, bean);
            }
        }
    }

    /**
     * A channel counts as unset only when all four threshold fields are null; any one value keeps
     * it out.
     */
    private void indexUnsetChannels(ArrayList<ChannelDefineBean> data) {
        unsetChannels.clear();
        for (ChannelDefineBean channel : data) {
            if (channel.getElectricCurrentMax() == null
                    && channel.getElectricCurrentMin() == null
                    && channel.getThresholdPercent() == null
                    && channel.getElectricCurrent() == null) {
                unsetChannels.put(channel.getChannelId(), channel);
            }
        }
    }

    private void retryLoadChannels() {
        if (requestRetryCount > 5) {
            return;
        }
        // Asks the service for the channel list by device id through a different call than
        // loadChannels, and applies that list on success.
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().createLackChannels(device.getDeviceId()),
                new ResultCallback<ArrayList<ChannelDefineBean>>() {
                    @Override
                    public void onResult(int errCode, String errMsg, ArrayList<ChannelDefineBean> channelDefineList) {
                        requestRetryCount++;
                        if (getView() == null) {
                            return;
                        }
                        if (errCode == 0 && channelDefineList != null) {
                            applyChannels(channelDefineList);
                            getView().onChannelsLoaded();
                        } else {
                            getView().showError(errMsg);
                        }
                    }
                }
        );
    }

    /**
     * Applies to every channel in the ignored map, and only to those.
     */
    public void setMinCurrent(double minCurrent) {
        for (ChannelDefineJson channelDefineJson : ignoredChannels.values()) {
            channelDefineJson.setElectricCurrentMin(minCurrent);
        }
    }

    public void setMaxCurrent(float maxCurrent) {
        for (ChannelDefineJson channelDefineJson : ignoredChannels.values()) {
            // The float is widened to double, so a value like 0.1f is stored as
            // 0.10000000149011612 rather than 0.1.
            channelDefineJson.setElectricCurrentMax((double) maxCurrent);
        }
    }

    /**
     * The three cases, given the map contents before the call. An unset channel moves to the
     * ignored map with max and min set to 0.0. Any other channel goes into the unset map, leaves
     * the ignored map, and has max and min set to null. Calling this twice on an unset channel
     * therefore returns it to unset with null values. The channel object itself is changed in
     * place.
     */
    public void selectSingle(ChannelDefineBean channel) {
        Double max;
        Double min;
        if (unsetChannels.containsKey(channel.getChannelId())) {
            unsetChannels.remove(channel.getChannelId());
            ignoredChannels.put(channel.getChannelId(), channel);
            max = 0.0;
            min = 0.0;
        } else {
            unsetChannels.put(channel.getChannelId(), channel);
            ignoredChannels.remove(channel.getChannelId());
            max = null;
            min = null;
        }
        channel.setElectricCurrentMax(max);
        channel.setElectricCurrentMin(min);
    }

    /**
     * Replaces the list entry whose id matches the fetched channel and re-sorts it into or out of
     * the unset map by the same four-null rule. It then notifies that index. Loading is hidden on
     * both success and error.
     */
    void refreshChannel(String channelId) {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadChannelDefine(channelId),
                new ResultCallback<ChannelDefineBean>() {
                    @Override
                    public void onResult(int errCode, String errMsg, ChannelDefineBean channelDefine) {
                        if (getView() == null) {
                            return;
                        }

                        if (errCode == 0 && channelDefine != null) {
                            int channelSize = channels.size();
                            for (int i = 0; i < channelSize; i++) {
                                if (TextUtils.equals(channels.get(i).getChannelId(), channelDefine.getChannelId())) {
                                    channels.set(i, channelDefine);

                                    if (channelDefine.getElectricCurrentMax() == null
                                            && channelDefine.getElectricCurrentMin() == null
                                            && channelDefine.getThresholdPercent() == null
                                            && channelDefine.getElectricCurrent() == null) {
                                        Log.d("test", "已忽略=========");
                                        unsetChannels.put(channelDefine.getChannelId(), channelDefine);
                                    } else {
                                        unsetChannels.remove(channelDefine.getChannelId());
                                    }

                                    getView().onChannelUpdated(i);
                                }
                            }
                        } else {
                            getView().showError(errMsg);
                        }

                        getView().hideLoading();
                    }
                }
        );
    }

    /**
     * Flips membership in the ignored map only; the unset map is not checked.
     */
    public void toggleSelect(ChannelDefineBean channel) {
        if (ignoredChannels.containsKey(channel.getChannelId())) {
            ignoredChannels.remove(channel.getChannelId());
        } else {
            ignoredChannels.put(channel.getChannelId(), channel);
        }
    }

    /**
     * A successful response whose cpvcList is null is handled like a failure and shows errMsg.
     */
    void loadVoltageCurrents(String onlineId) {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadRealVoltageCurrent(onlineId),
                new ResultCallback<VoltageCurrentListBean>() {
                    @Override
                    public void onResult(int errCode, String errMsg, VoltageCurrentListBean voltageCurrentListBean) {
                        if (getView() == null) {
                            return;
                        }

                        if (errCode == 0 && voltageCurrentListBean != null) {
                            List<VoltageCurrentListBean.VoltageCurrentBean> data = voltageCurrentListBean.cpvcList;
                            if (data != null) {
                                applyVoltageCurrents(data);
                                getView().onVoltageCurrentsLoaded();
                                return;
                            }
                        }

                        getView().showError(errMsg);
                    }
                }
        );
    }

    /**
     * Loading started here ends through finishLoadingChannels in loadChannels' callback.
     */
    @Override
    protected void loadData() {
        getView().showLoading();
        loadChannels();
    }

    /**
     * Empties only the unset map; the ignored map is left as it is.
     */
    public void resetThreshold() {
        unsetChannels.clear();
    }

    public void clearSelection() {
        ignoredChannels.clear();
    }

    public ArrayList<ChannelDefineBean> getChannels() {
        return channels;
    }

    public HashMap<String, VoltageCurrentListBean.VoltageCurrentBean> getCurrentMap() {
        return voltageCurrentMap;
    }

    public UnderDevicBean getDeviceBean() {
        return device;
    }

    public HashMap<String, ChannelDefineBean> getThresholdMap() {
        return unsetChannels;
    }

    public HashMap<String, ChannelDefineBean> getSelectedChannels() {
        return ignoredChannels;
    }

    /**
     * True whenever the unset map has any entry, including entries added by indexing after a load.
     */
    public boolean isSingleSelecting() {
        return unsetChannels.size() > 0;
    }

    public boolean isMultiSelecting() {
        return ignoredChannels.size() > 0;
    }

    /**
     * Compares counts only. With 8 channels of which 2 are unset, selectAll adds 6, so this stays
     * false. An empty selection is never "all".
     */
    public boolean isAllSelected() {
        return ignoredChannels.size() != 0
                && ignoredChannels.size() == channels.size();
    }

    /**
     * If fewer rows come back than the device's channel count (default 0), the rows are discarded
     * and a retry is requested. For example, 6 rows for an 8-channel device triggers a retry.
     * finishLoadingChannels and loadOnlineDevices run on every path, including errors, and before
     * any retry has answered.
     */
    public void loadChannels() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadChannelDefines(device.getDeviceId()),
                new ResultCallback<ListBody<ChannelDefineBean>>() {
                    @Override
                    public void onResult(int errCode, String errMsg, ListBody<ChannelDefineBean> channelDefineList) {
                        if (getView() == null) {
                            return;
                        }

                        if (errCode == 0 && channelDefineList != null) {
                            ArrayList<ChannelDefineBean> rows = channelDefineList.rows;
                            if (rows == null
                                    || rows.size() < device.getChannelNum_2int(0)) {
                                retryLoadChannels();
                            } else {
                                applyChannels(channelDefineList.rows);
                            }
                        } else {
                            getView().showError(errMsg);
                        }

                        getView().finishLoadingChannels();
                        loadOnlineDevices();
                    }
                }
        );
    }

    void loadOnlineDevices() {
        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().loadOnlineDevicesByDevice(device.getDeviceId_2String("")),
                new ResultCallback<ListBody<OnlineDeviceBean>>() {
                    @Override
                    public void onResult(int errCode, String errMsg, ListBody<OnlineDeviceBean> listBodyOnline) {
                        if (getView() == null) {
                            return;
                        }
                        if (errCode == 0 && listBodyOnline != null) {
                            handleOnlineDevices(listBodyOnline);
                        } else {
                            getView().showError(errMsg);
                        }
                    }
                }
        );
    }

    /**
     * Unset channels are skipped. Entries already in the ignored map are overwritten with the
     * current list objects.
     */
    public void selectAll() {
        for (ChannelDefineBean channel : channels) {
            if (unsetChannels.containsKey(channel.getChannelId())) {
                continue;
            }
            ignoredChannels.put(channel.getChannelId(), channel);
        }
    }

    public void saveThreshold() {
        // Nothing is sent and no loading is shown when both maps are empty.
        if (ignoredChannels.isEmpty() && unsetChannels.isEmpty()) {
            return;
        }
        getView().showLoading();

        // The list is not deduplicated, so a channel present in both maps is sent twice. The local
        // list below shadows the channels field.
        ArrayList<ChannelDefineJson> data = new ArrayList<>(ignoredChannels.size() + unsetChannels.size());
        data.addAll(ignoredChannels.values());
        data.addAll(unsetChannels.values());

        ArrayList<ChannelCurrentThresholdBean> channels = new ArrayList<>();
        for (ChannelDefineJson channelSet : data) {
            ChannelCurrentThresholdBean channelCurrentThreshold = new ChannelCurrentThresholdBean();
            channelCurrentThreshold.channelId = channelSet.getChannelId();
            channelCurrentThreshold.channelId_isNull = false;
            // Each value carries an explicit null flag, so a cleared threshold can be told apart
            // from 0.0. A channel reset by selectSingle sends null with the flag true, while an
            // ignored one sends 0.0 with the flag false.
            channelCurrentThreshold.electricCurrentMax_isNull = (channelSet.getElectricCurrentMax() == null);
            if (channelCurrentThreshold.electricCurrentMax_isNull) {
                channelCurrentThreshold.electricCurrentMax = null;
            } else {
                channelCurrentThreshold.electricCurrentMax = channelSet.getElectricCurrentMax_2double(0D);
            }
            channelCurrentThreshold.electricCurrentMin_isNull = (channelSet.getElectricCurrentMin() == null);
            if (channelCurrentThreshold.electricCurrentMin_isNull) {
                channelCurrentThreshold.electricCurrentMin = null;
            } else {
                channelCurrentThreshold.electricCurrentMin = channelSet.getElectricCurrentMin_2double(0D);
            }
            channels.add(channelCurrentThreshold);
        }

        ApiClient.enqueueHttpResult(
                hashCode(),
                ApiClient.getService().modifyChannelThresholds(channels),
                new ResultCallback<ListBody<List<String>>>() {
                    @Override
                    public void onResult(int errCode, String errMsg, ListBody<List<String>> listBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (errCode == 0) {
                            // Only the ignored map is cleared on success; unset entries remain, so
                            // isSingleSelecting stays true.
                            clearSelection();

                            getView().onThresholdsSaved();
                        } else {
                            getView().showError(errMsg);
                        }
                        getView().hideLoading();
                    }
                }
        );
    }

}
