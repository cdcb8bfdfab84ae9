/*
 * Runs background tasks on one shared fixed pool with half the CPU cores but at least two threads,
 * e.g. 4 threads on 8 cores. Threads are named from "WORKER_SERVICE", and extra tasks wait in an
 * unbounded queue.
 */
package com.ralbebex.common.util;

import io.netty.util.concurrent.DefaultThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// 后台任务专用
public class WorkerExecutor {
    private static final Executor executor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors() / 2),
            new DefaultThreadFactory("WORKER_SERVICE"));

    public static void execute(Runnable action) {
        executor.execute(action);
    }
}
