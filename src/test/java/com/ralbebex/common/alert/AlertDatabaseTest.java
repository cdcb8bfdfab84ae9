package com.ralbebex.common.alert;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.Entry;
import com.ralbebex.common.alert.model.PowerSample;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Samples stored by AlertDatabase come back from its own query, oldest trimmed first and the rest in
 * time order. Runs against the in-memory Realm stand-in
 * that BaseApplication sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDatabaseTest {

    @Test
    public void storedSamplesAreFoundAgainAndTrimmedOldestFirst() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(PowerSample.class));
        realm.close();

        // AlertDatabase refuses the main thread, so it runs on a worker thread as in the app.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            List[] points = worker.submit(() -> {
                AlertDatabase db = AlertDatabase.getInstance();
                db.insertSample(2000L, 12, 220, 2500L);
                db.insertSample(1000L, 10, 230, 1500L);
                db.insertSample(3000L, 14, 210, 3500L);
                return db.queryLatestSamples(2);
            }).get(10, TimeUnit.SECONDS);

            assertEquals(Arrays.asList(2000L, 3000L), points[2]);
            assertEquals(12f, ((Entry) points[0].get(0)).getY(), 0f);
            assertEquals(14f, ((Entry) points[0].get(1)).getY(), 0f);
            assertEquals(220f, ((Entry) points[1].get(0)).getY(), 0f);
            assertEquals(1f, ((Entry) points[1].get(1)).getX(), 0f);

            // the oldest sample was deleted from the store, not only left out
            List[] again = worker.submit(() -> AlertDatabase.getInstance().queryLatestSamples(10))
                    .get(10, TimeUnit.SECONDS);
            assertEquals(Arrays.asList(2000L, 3000L), again[2]);
        } finally {
            worker.shutdown();
        }
    }
}
