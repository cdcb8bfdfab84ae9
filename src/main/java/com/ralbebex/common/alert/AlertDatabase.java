/*
 * Keeps a Realm table of power samples (current, voltage, start and end time) and reads it back as
 * chart data. getInstance hands out one lazily built instance but throws
 * IllegalThreadStateException when called on the main looper thread, so callers must run it on a
 * worker; CallbackManager posts to PavtThread for this. insertSample and queryLatestSamples each
 * open the default Realm through openRealm, do their write or read, and close it before returning.
 */
package com.ralbebex.common.alert;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;

import com.ralbebex.common.alert.model.PowerSample;
import com.ralbebex.common.util.Preferences;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class AlertDatabase {

    private static AlertDatabase instance;

    private AlertDatabase() {
    }

    protected static synchronized AlertDatabase getInstance() {
        if (instance == null) {
            synchronized (AlertDatabase.class) {
                if (instance == null) {
                    instance = new AlertDatabase();
                }
            }
        }
        // This check runs on every call, not only the first, so even an existing instance is
        // refused on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalThreadStateException("Please do not operate database on main thread");
        }
        return instance;
    }

    public Realm openRealm() {
        // Writes two fixed integer preferences on every open, then returns the default Realm. The
        // caller owns that Realm and must close it.
        Preferences.putInt("29", 3);
        Preferences.putInt("30", 1);
        return Realm.getDefaultInstance();
    }

    protected void insertSample(long time, int current, int voltage, long endTime) {
        Realm realm = openRealm();
        realm.beginTransaction();
        final PowerSample sample = realm.createObject(PowerSample.class);
        sample.setCreateTime(time);
        sample.setEndTime(endTime);
        sample.setCurrent(current);
        sample.setVoltage(voltage);
        realm.commitTransaction();
        realm.close();
    }

    @NonNull
    protected List[] queryLatestSamples(int sampleLimit) {
        List<Entry> currentPoints = new ArrayList<>();
        List<Entry> voltagePoints = new ArrayList<>();
        List<Long> createTimePoints = new ArrayList<>();
        Realm realm = openRealm();
        RealmQuery<PowerSample> query = realm.where(PowerSample.class);
        query.sort("createTime", Sort.ASCENDING);
        RealmResults<PowerSample> realmResults = query.findAll();
        if (realmResults != null) {
            if (realmResults.size() > 0) {
                // drop the oldest samples until only sampleLimit are left
                if (realmResults.size() > sampleLimit) {
                    realm.beginTransaction();
                    // The query is sorted oldest first and its size is checked again on each pass,
                    // so the oldest rows go until sampleLimit remain: 130 rows with a limit of 100
                    // lose their 30 oldest.
                    for (PowerSample deleteSample : realmResults) {
                        if (realmResults.size() > sampleLimit) {
                            deleteSample.deleteFromRealm();
                        } else {
                            break;
                        }
                    }
                    realm.commitTransaction();
                }
                // Index 0 holds current, index 1 voltage and index 2 createTime, all in the same
                // order. Each Entry's x is its position i, not a time. With no rows, three empty
                // lists come back.
                for (int i = 0; i < realmResults.size(); i++) {
                    PowerSample sample = realmResults.get(i);
                    if (sample != null) {
                        currentPoints.add(new Entry(i, sample.getCurrent()));
                        voltagePoints.add(new Entry(i, sample.getVoltage()));
                        createTimePoints.add(sample.getCreateTime());
                    }
                }
            }
        }
        realm.close();
        return new List[]{currentPoints, voltagePoints, createTimePoints};
    }
}
