/*
 * A single lazily built instance owns one executor, created on first use and rebuilt after
 * shutdown. Tasks therefore run one at a time, in the order submitted, on a thread named
 * BAEngineTaskExecutor.
 */
package com.jd.baengine.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker thread that runs the tracking calls in order, off the caller's thread.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private ExecutorService executor;

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public synchronized void execute(Runnable task) {
        // A shut-down executor is replaced, so execute after shutdown starts a new thread rather
        // than being rejected.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "BAEngineTaskExecutor"));
        }
        executor.execute(task);
    }

    public synchronized void shutdown() {
        if (executor != null) {
            // shutdown lets queued tasks finish but takes no new ones.
            executor.shutdown();
        }
    }
}
