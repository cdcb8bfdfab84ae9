/*
 * Static entry points that start and stop the socket service and hand its sign-in, resume and
 * disconnect tasks to WorkerExecutor. SocketService.start sets serviceRunning and stop clears it;
 * postResume reads it to start the service first.
 */
package com.ralbebex.common.network.j;

import android.content.Context;

import com.ralbebex.common.util.WorkerExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public class SocketController {

    public static final AtomicBoolean serviceRunning = new AtomicBoolean(false);

    public static void startService() {
        SocketService.getInstance().start();
    }

    public static void postSignIn(Context context) {
        WorkerExecutor.execute(SocketService.getInstance().getSignInTask());
    }

    public static void stopService() {
        SocketService.getInstance().stop();
    }

    public static void postResume(Context context) {
        // Starting first makes sure the client exists before the resume task uses it.
        if (!serviceRunning.get()) {
            startService();
        }
        WorkerExecutor.execute(SocketService.getInstance().getResumeTask());
    }

    public static void postDisconnect(Context context) {
        WorkerExecutor.execute(SocketService.getInstance().getDisconnectTask());
    }

}
