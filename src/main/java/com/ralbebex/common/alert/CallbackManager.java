/*
 * Runs power-sample database work on PavtThread and hands results back on the main thread.
 * queryAlerts stores the callback under code 12289, and the background task posts its result as a
 * Message with that code. MainHandler passes the Message to CallbackRegistry, which removes the
 * callback and calls it. saveSample only writes and sends no reply.
 */
package com.ralbebex.common.alert;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralbebex.common.util.PavtThread;

import java.util.concurrent.ConcurrentHashMap;

public class CallbackManager {

    private static CallbackManager instance;
    private MainHandler handler = new MainHandler();

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }
        return instance;
    }

    private void postMessage(int what, Object obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * time is stored as both createTime and endTime of the sample.
     */
    public void saveSample(int current, int voltage, long time) {
        // AlertDatabase.getInstance() throws on the main thread, so the insert goes through
        // PavtThread.post instead of running here.
        PavtThread.post(() -> AlertDatabase.getInstance().insertSample(time, current, voltage, time));
    }

    public void queryAlerts(Callback callback, int sampleLimit) {
        // The callback is registered before the query is posted, so the result cannot arrive
        // first. Only one callback is kept per code: a second queryAlerts before the first answer
        // replaces the earlier callback, which then never fires. A null callback is not stored,
        // and its result is dropped.
        CallbackRegistry.register(12289, callback);
        PavtThread.post(
                () -> postMessage(12289,
                        AlertDatabase.getInstance().queryLatestSamples(sampleLimit)));
    }

    private static class MainHandler extends Handler {

        MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            CallbackRegistry.dispatch(msg.what, msg.obj);
        }
    }

    /**
     * 按消息类型保存等待中的回调，回调一次后移除
     */
    private static class CallbackRegistry {

        private static final ConcurrentHashMap<Object, Callback> callbacks =
                new ConcurrentHashMap<>(16);

        private static void register(Object token, Callback callback) {
            if (callback == null) return;
            callbacks.put(token, callback);
        }

        private static void dispatch(Object token, Object response) {
            Callback callback = callbacks.remove(token);
            if (callback != null) {
                // Removed before onResult, so each registration fires at most once and onResult
                // may register a new callback under the same code.
                callback.onResult(response);
            }
        }
    }
}
