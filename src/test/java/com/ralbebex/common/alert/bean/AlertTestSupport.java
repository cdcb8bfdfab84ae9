package com.ralbebex.common.alert.bean;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbebex.common.alert.AlertTypes;

import io.realm.Realm;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the alert tests. */
public final class AlertTestSupport {
    /** ids of the two alerting devices the alert tests use */
    public static final String LAMP = "0c9d6e0a-1b2c-4d3e-8f90-123456789abc";
    public static final String CABINET = "1a2b3c4d-0000-4e5f-8a9b-abcdefabcdef";

    private AlertTestSupport() {
    }

    /**
     * Empties the alert store and starts AlertManager's worker as SplashActivity does, unless one
     * already runs: each start() holds one of its five pool threads for good.
     */
    public static void emptyStoreAndStartAlertManager() {
        // off the main thread, as the app writes, so open lists hear of it before they redraw
        Thread emptying = new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                for (Class type : AlertTypes.typeClasses.values()) {
                    r.delete(type);
                }
                r.delete(SavedAlert.class);
                r.delete(AlertSource.class);
            });
            realm.close();
        });
        emptying.start();
        try {
            emptying.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(AlertManager.AlertWorker.class.getName())) {
                    return;
                }
            }
        }
        AlertManager.getInstance().start();
    }

    /** Runs the main looper (frames included) until the condition holds; alerts are stored off it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertFalse("timed out", System.currentTimeMillis() > end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
