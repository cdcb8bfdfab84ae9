/*
 * Loads alert records from the default Realm for the fragment and deletes them on request.
 * loadAlerts either shows cached live results for a class key or runs queryAlerts, which starts an
 * async query sorted newest first, registers a change listener that calls the fragment's
 * refreshAdapter, caches the results and shows them. setDevice must be called before a class is
 * first queried for the device filter to apply, since cached results are reused. onDetachView
 * removes all change listeners and closes the Realm, after which no further queries can run.
 */
package com.ralbebex.android.main.alert.center;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.ralbebex.android.main.device.NewDeviceActivity;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.Logger;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class AlertCenterPresenter extends BasePresenter<AlertCenterFragment> {
    private UnderDevicBean device;
    /**
     * Opened when the presenter is built and closed in onDetachView; a Realm instance is confined
     * to the thread that opened it, so the calls here must come from that thread.
     */
    private final Realm realm = Realm.getDefaultInstance();
    //数据查询结果缓存, 以报警类别为键
    private ArrayMap<String, RealmResults> resultsCache = new ArrayMap<>();

    AlertCenterPresenter() {
    }

    /**
     * 查询报警数据, 注册数据变化监听并缓存查询结果
     */
    private void queryAlerts(final String alertClassName) {
        RealmResults sorted;
        // "all" queries the combined SavedAlert table, filtered on source.deviceId and sorted by
        // timestamp. Any other key is looked up in AlertTypes.typeClasses, filtered on
        // device.deviceId and sorted by time.
        if (TextUtils.equals(alertClassName, "all")) {//查询全部告警
            RealmQuery query = realm.where(SavedAlert.class);
            if (this.device != null) {
                // The device filter compares against source.deviceId and uses "" when the bean has
                // no id string.
                query.equalTo("source.deviceId", this.device.getDeviceId_2String(""));
            }
            // findAllAsync returns at once with results that fill in later. The listener fires
            // when they load and on every later write, and the fragment redraws through
            // refreshAdapter.
            sorted = query.findAllAsync().sort("timestamp", Sort.DESCENDING);
            sorted.addChangeListener(changed -> {
                // The view may be detached by the time Realm reports a change; in that case the
                // change is only logged.
                if (getView() == null) {
                    Logger.logMessage("AlertPresenter RealmChangeListener(AlertPresenter.java:59)");
                    return;
                }
                getView().refreshAdapter(alertClassName);
            });
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Alert> alertClass = (Class<? extends Alert>) AlertTypes.typeClasses.get(alertClassName);
            RealmQuery<? extends Alert> query = realm.where(alertClass);
            if (this.device != null) {
                query.equalTo("device.deviceId", this.device.getDeviceId_2String(""));  //deviceId
            }

            sorted = query.findAllAsync().sort("time", Sort.DESCENDING);
            sorted.addChangeListener(changed -> {
                if (getView() == null) {
                    Logger.logMessage("AlertPresenter RealmChangeListener(AlertPresenter.java:75)");
                    return;
                }
                getView().refreshAdapter(alertClassName);
            });
        }

        // Caching the live results keeps one query and one listener per class key; a later
        // loadAlerts for the same key reuses them.
        resultsCache.put(alertClassName, sorted);
        getView().showAlerts(sorted);
    }

    public void setDevice(UnderDevicBean device) {
        this.device = device;
    }

    public void loadAlerts(final String alertClassName) {
        RealmResults cached = resultsCache.get(alertClassName);
        if (cached == null) {
            queryAlerts(alertClassName);
            return;
        }
        // Cached results are already live, so they are shown without a new query.
        getView().showAlerts(cached);
    }

   public void deleteAlert(final String id, String typeKey) {
        // Both deletes run in one background transaction: first typed records whose uuid equals
        // id, then SavedAlert rows whose alertId equals id. The success callback shows a toast and
        // refreshes the count only while the view is still attached.
        realm.executeTransactionAsync(db -> {
            Class<? extends Alert> type = (Class<? extends Alert>) AlertTypes.typeClasses.get(typeKey);
            RealmQuery<? extends Alert> remainQuery = db.where(type);
            remainQuery.equalTo("uuid", id);
            remainQuery.findAll().deleteAllFromRealm();

                RealmQuery<SavedAlert> query = db.where(SavedAlert.class);
                query.equalTo("alertId", id);
                query.findAll().deleteAllFromRealm();

        }, () -> {
            Tip.success(R.string.delete_success);
            if (getView() != null) getView().updateSubtitle();
        });
    }

    public void deleteAlertOfType(String id, String alertId, String typeKey) {
        // Here the typed record is matched by uuid equal to alertId, and the SavedAlert row by
        // primaryKey equal to id.
        realm.executeTransactionAsync(db -> {
            Class<? extends Alert> type = (Class<? extends Alert>) AlertTypes.typeClasses.get(typeKey);
            RealmQuery<? extends Alert> remainQuery = db.where(type);
            remainQuery.equalTo("uuid", alertId);
            remainQuery.findAll().deleteAllFromRealm();

                RealmQuery<SavedAlert> query = db.where(SavedAlert.class);
                query.equalTo("primaryKey", id);
                query.findAll().deleteAllFromRealm();

        }, () -> {
            Tip.success(R.string.delete_success);
            if (getView() != null) getView().updateSubtitle();
        });
    }

    public void fetchDeviceDetail(String deviceId) {
        // Result code 0 with a non-null device opens the device screen; any other result shows the
        // returned message as an error.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadUnderDevice(deviceId),
                (code, message, deviceResp) -> {
                    if (getView() == null) return;
                    if (code == 0 && deviceResp != null) {
                        NewDeviceActivity.start(getView().getContext(), deviceResp);
                    } else {
                        Tip.error(message);
                    }
                });
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        // Listeners are removed before the Realm is closed.
        Stream.of(resultsCache).forEach(item -> item.getValue().removeAllChangeListeners());
        realm.close();
    }
}
