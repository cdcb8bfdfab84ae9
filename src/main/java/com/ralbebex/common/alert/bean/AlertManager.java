/*
 * Saves incoming alerts to Realm on a background worker and trims the stored tables. addAlert2
 * puts each alert onto a 32-slot queue from a pool thread. AlertWorker, started once by start,
 * takes alerts one at a time and stores the alert, its source and a SavedAlert summary in one
 * transaction, then posts a detached copy on EventBus. start also schedules cleanExpiredData every
 * three minutes, beginning at once. Alerts added before start wait in the queue until the worker
 * runs.
 */
package com.ralbebex.common.alert.bean;

import android.util.Log;

import com.annimon.stream.Stream;

import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.common.util.EventBusHelper;

import io.netty.util.concurrent.DefaultThreadFactory;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AlertManager {

    private static AlertManager instance = new AlertManager();
    /**
     * Five threads: AlertWorker keeps one for good, and each addAlert2 task holds one while put
     * waits for a free slot in the 32-slot queue.
     */
    private final ExecutorService workerPool
            = Executors.newFixedThreadPool(5, new DefaultThreadFactory("AlertManagerThreadPool"));
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private ArrayBlockingQueue<Alert> alertQueue = new ArrayBlockingQueue<>(32);
    private final AtomicBoolean started = new AtomicBoolean(false);


    private AlertManager() {
    }

    public static AlertManager getInstance() {
        return instance;
    }

    public void start() {
        // Once: every SplashActivity calls this, and each worker would hold a pool thread for good
        if (!started.compareAndSet(false, true)) return;
        workerPool.execute(() -> {
            deleteOversizedRealm();
            // The result is false only when the file is over the limit and cannot be deleted. In
            // that case neither the worker nor the cleanup is ever started.
            if (!deleteOversizedRealm()) {
                return;
            }
            workerPool.execute(new AlertWorker());
            scheduler.scheduleWithFixedDelay(this::cleanExpiredData, 0, 3, TimeUnit.MINUTES);
        });
    }

    public void addAlert2(final Alert alert) {
        workerPool.execute(() -> {
            try {
                Log.i("AlertManager", "addAlert(AlertManager.java:56):alert add to queue");
                alertQueue.put(alert);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    public class AlertWorker implements Runnable {

        @Override
        public void run() {
            Realm realm;
            try {
                // The Realm is opened once and kept for the thread's whole life. If opening fails,
                // the worker ends and queued alerts are never saved.
                realm = Realm.getDefaultInstance();
            } catch (Exception e) {
                //database access fail
                e.printStackTrace();
                return;
            }
            //noinspection InfiniteLoopStatement
            while (true) {
                Alert alert;
                try {
                    Log.i("AlertManager", "execute(AlertManager.java:96):alert take from queue");
                    alert = alertQueue.take();
                } catch (InterruptedException ignore) {
                    //unknown interrupt ignore
                    continue;
                }
                realm.beginTransaction();
                // The source is copied first and set back on the alert, so the alert carries the
                // managed source and the SavedAlert below links to that same object.
                AlertSource source = realm.copyToRealm(alert.getSource());
                alert.setSource(source);
                RealmObject managedAlert = alert.toRealmObject(realm);
                // A random UUID key makes each saved alert a new summary row, even when the same
                // alert id arrives twice.
                SavedAlert savedAlert = realm.createObject(SavedAlert.class, UUID.randomUUID().toString());
                savedAlert.setTimestamp(alert.getTimestamp()).setSource(source)
                        .setAlertId(alert.getId()).setTitle(alert.getTitle())
                        .setCategory(alert.getCategory())
                        .setTypeKey(alert.getTypeKey());

                realm.commitTransaction();
                // Posted only after realm.commitTransaction(), once per alert, with code 1.
                EventBusHelper.post(1, realm.copyFromRealm(managedAlert));
                Log.i("AlertManager", "execute(AlertManager.java:122)alert save success");
            }
        }
    }

    /**
     * 删除过期数据
     */
    private void cleanExpiredData() {
        Log.i("AlertManager", "deleteExpireData(AlertManager.java:73)");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transactionRealm -> {
            // Summaries are trimmed in batches of 512 and each table in AlertTypes.typeClasses in
            // batches of 128, all inside one transaction.
            deleteExpiredRecords(transactionRealm, SavedAlert.class, 512);
            Stream.of(AlertTypes.typeClasses)
                    .forEach(modelEntry -> deleteExpiredRecords(
                            transactionRealm, modelEntry.getValue(), 128));
        });
        realm.close();
    }

    private void deleteExpiredRecords(Realm realm, Class clazz, int batchSize) {
        long totalCount = realm.where(clazz).count();
        if (totalCount > batchSize) {
            // Only whole batches are deleted, leaving totalCount mod batchSize rows: 1300 rows
            // with batch 512 give two batches, so 1024 are deleted and 276 kept. The query has no
            // sort, so which rows go follows its unsorted order.
            int batchCount = (int) (totalCount / batchSize);
            for (int currentBatch = 0; currentBatch < batchCount; currentBatch++) {
                Log.i("deleteExpireData", "delete(AlertManager.java:89)" +
                        "class:" + clazz + "|page:" + currentBatch);
                RealmQuery<RealmObject> query = realm.where(clazz);
                query.limit((long) batchSize);
                query.findAll().deleteAllFromRealm();
            }
        }
    }

    /**
     * 删除过大的数据库文件
     *
     * @return 无需删除或删除成功时为 true
     */
    private boolean deleteOversizedRealm() {
        String realmFilePath = BaseApplication.instance.getFilesDir().getPath()
                + File.separator + "default.realm";
        File realmFile = new File(realmFilePath);
        // True when the file is missing, is not a regular file, is at most 536870912 bytes (512
        // MiB), or was deleted.
        return !realmFile.exists()
                || !realmFile.isFile()
                || !(realmFile.length() > 536870912L)
                || realmFile.delete();
    }
}
