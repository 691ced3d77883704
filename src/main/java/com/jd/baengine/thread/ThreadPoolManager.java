/*
 * Routes runnables by priority to two bounded thread pools owned by one lazily created shared
 * instance. Priority 0 goes to a one-thread business pool built in the constructor, and priority 1
 * goes to a three-thread pool created on first use. Other priorities are not run. Pools start
 * threads only when work arrives and end idle threads after 60 seconds. Tasks that implement
 * CallbackRunnable are told of rejection through onRejected and of a submission failure through
 * onFailure; other tasks are dropped quietly.
 */
package com.jd.baengine.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    public interface CallbackRunnable extends Runnable {

        void onRejected();

        void onFailure(Throwable throwable);
    }

    /**
     * Priorities at or above this value are ignored by execute.
     */
    private final int priorityLimit = 2;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ThreadPoolManager instance;
    private ThreadPoolExecutor businessExecutor;
    private ThreadPoolExecutor otherExecutor;

    public static ThreadPoolManager getInstance() {
        if (null == instance) {
            synchronized (ThreadPoolManager.class) {
                if (null == instance) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    private ThreadPoolManager() {

        // Core size 0, max 1, queue 1: one task runs and one waits. A third task submitted
        // meanwhile, or any task after shutdown, goes to the rejection handler, which does not
        // throw.
        businessExecutor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(1), new ThreadFactory() {
            final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "BAEngineHttpBusinessThreadPool_" + counter.getAndIncrement());
            }
        }, new ThreadPoolExecutor.AbortPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                if (r instanceof CallbackRunnable) {
                    ((CallbackRunnable) r).onRejected();
                }
            }
        });

    }

    /**
     * 执行
     *
     * @param priority 任务优先级
     * @param command 要执行的任务
     */
    public void execute(int priority, Runnable command) {
        // Negative priorities pass this check but match neither branch below, so they are not run
        // either.
        if (priority >= priorityLimit) {
            return;
        }
        try {
            if (priority == 0) {
                businessExecutor.execute(command);
            }
            if (priority == 1) {
                if (null == otherExecutor) {
                    synchronized (ThreadPoolManager.class){
                        if (null == otherExecutor)
                            otherExecutor = createOtherPool();
                    }
                }
                otherExecutor.execute(command);
            }
        } catch (Throwable t) {
            if (command instanceof CallbackRunnable) {
                ((CallbackRunnable) command).onFailure(t);
            }
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        // Already queued tasks still finish; otherExecutor stays null if no priority 1 task was
        // ever submitted.
        try {
            businessExecutor.shutdown();
            if (null != otherExecutor) {
                otherExecutor.shutdown();
            }
        } catch (Throwable t){
            t.printStackTrace();
        }

    }


    private ThreadPoolExecutor createOtherPool() {
        // Same shape as the business pool with three threads and three queue slots, so up to six
        // tasks are held at once.
        return new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS, new ArrayBlockingQueue(3), new ThreadFactory() {
            final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "BAEngineHttpOtherThreadPool_" + counter.getAndIncrement());
            }
        }, new ThreadPoolExecutor.AbortPolicy() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                if (r instanceof CallbackRunnable) {
                    ((CallbackRunnable) r).onRejected();
                }
            }
        });
    }


}
