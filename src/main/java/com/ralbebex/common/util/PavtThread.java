/*
 * Keeps one lazily started background HandlerThread named "PAVT" and runs posted Runnables on it
 * one at a time, in posting order. post creates and starts the thread on first use. quitThread
 * stops its looper and clears the instance, so the next post starts a fresh thread.
 */
package com.ralbebex.common.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class PavtThread extends HandlerThread {
    private WorkHandler handler;

    private static PavtThread instance;

    /**
     * start must come before getLooper, which waits until the new thread has prepared its looper,
     * so the handler is bound to this thread.
     */
    public PavtThread() {
        super("PAVT");
        start();
        handler = new WorkHandler(getLooper());
    }

    public static void quitThread() {
        if (instance != null) {
            Logger.logMessage("ThreadHandler has stopped");
            // quit discards messages still queued, so tasks posted but not yet run are dropped.
            instance.quit();
            try {
                // Thread.stop() is not supported on Android; failures are ignored
                instance.stop();
            } catch (Exception e) {
            }
            instance = null;
        }
    }

    public static void post(Runnable runnable) {
        if (instance == null) {
            instance = new PavtThread();
        }
        instance.postTask(runnable);
    }

    private void postTask(Runnable runnable) {
        handler.post(runnable);
    }

    private class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
