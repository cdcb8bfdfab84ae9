package com.ralbebex.firm.chart;

import static com.ralbebex.android.main.control.ControlTestSupport.signIn;
import static com.ralbebex.android.main.control.ControlTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.common.alert.model.PowerSample;
import com.ralbebex.common.network.LocalBackEnd;
import com.ralbebex.common.widget.ColorRefreshLayout;
import com.ralbebex.lampremote.R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Home online/offline trend: the stored samples become the chart's two 18-point lines (older
 * samples are deleted from the store), and a polled device status is stored and appended as the
 * newest point while the oldest drops out. Home's pull-to-refresh holds the page with its counts.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusChartManagerTest {

    @Test
    public void storedSamplesAndPolledStatusMakeAnEighteenPointChart() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(PowerSample.class);
            // sample i: i devices online, 100 + i offline
            for (int i = 1; i <= 20; i++) {
                PowerSample sample = r.createObject(PowerSample.class);
                sample.setCreateTime(i * 1000L);
                sample.setCurrent(i);
                sample.setVoltage(100 + i);
            }
        });

        try (LocalBackEnd backEnd = new LocalBackEnd()) {
            backEnd.reply("phone/underdevice/allDeviceStatus",
                    "{\"code\":0,\"data\":{\"onlineDevice\":42,\"offlineDevice\":7,\"totalNum\":49}}");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LinearLayout container = new LinearLayout(activity);
            StatusChartManager.getInstance().attachTo(container);
            LineChart chart = (LineChart) container.getChildAt(0);

            // the first poll runs as soon as the saved samples are shown
            waitFor(() -> chart.getLineData() != null
                    && chart.getLineData().getDataSetByIndex(0).getEntryCount() == 18
                    && chart.getLineData().getDataSetByIndex(0).getEntryForIndex(17).getY() == 42f);

            LineData data = chart.getLineData();
            ILineDataSet online = data.getDataSetByIndex(0);
            ILineDataSet offline = data.getDataSetByIndex(1);
            assertEquals(18, offline.getEntryCount());
            // samples 1 and 2 were left out by the query, sample 3 by the new point
            assertEquals(4f, online.getEntryForIndex(0).getY(), 0f);
            assertEquals(104f, offline.getEntryForIndex(0).getY(), 0f);
            assertEquals(20f, online.getEntryForIndex(16).getY(), 0f);
            assertEquals(7f, offline.getEntryForIndex(17).getY(), 0f);
            for (int i = 0; i < 18; i++) {
                assertEquals(i, online.getEntryForIndex(i).getX(), 0f);
                assertEquals(i, offline.getEntryForIndex(i).getX(), 0f);
            }

            // the store lost the two oldest samples and gained the polled one
            waitFor(() -> Realm.getDefaultInstance().where(PowerSample.class).findAll().size() == 19);
            RealmResults<PowerSample> stored = Realm.getDefaultInstance().where(PowerSample.class)
                    .findAll().sort("createTime", Sort.ASCENDING);
            assertEquals(3000L, stored.get(0).getCreateTime());
            assertEquals(42f, stored.get(18).getCurrent(), 0f);
            assertEquals(7f, stored.get(18).getVoltage(), 0f);
        }
    }

    @Test
    public void pullOnHomePageStartsItsRefresh() throws Exception {
        signIn();
        try (LocalBackEnd ignored = new LocalBackEnd()) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ColorRefreshLayout refresh = activity.findViewById(R.id.home_refresh);
            assertNotNull(refresh.findViewById(R.id.home_tv_total));
            // a finger put down on the page and drawn 400 px down
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, action, 100, 50 + i * 40, 0));
            }
            assertTrue(refresh.isRefreshing());
        }
    }
}
