/*
 * Keeps tracked records as JSON strings in a synchronized Vector capped at 256 and notifies a
 * LogUploader built around this store on every add. uploadBatch writes a list of strings into the
 * database table of an UploadBuckets bucket and keeps that bucket's row count current, trimming
 * the oldest rows once the count passes AppConfig.cacheLimit. start initialises SdkInitializer
 * and, only in the main process, a ReportScheduler that triggerReport relies on; shutdown tears
 * everything down.
 */
package com.jd.baengine.core;

import android.content.Context;

import com.jd.baengine.config.AppConfig;
import com.jd.baengine.db.DbManager;
import com.jd.baengine.manager.LogUploader;
import com.jd.baengine.manager.TaskExecutor;
import com.jd.baengine.report.ReportScheduler;
import com.jd.baengine.report.SdkInitializer;
import com.jd.baengine.report.UploadBuckets;
import com.jd.baengine.util.DeviceUtils;
import com.jd.baengine.util.Logger;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class LocalRecordStore implements RecordStore {
    private final String tag = "b";
    // 待发送的日志缓存
    private Vector<String> pendingRecords;
    private Context context;
    private ThreadPoolExecutor executor;
    private LogUploader uploader;
    private ReportScheduler scheduler;
    private DbManager database;


    public LocalRecordStore(Context context) {
        super();
        this.context = context;
        init();
    }

    private void init() {
        pendingRecords = new Vector<>(5);
        database = DbManager.getInstance(context);
        uploader = new LogUploader(this);
        int coreThreadNum = 1;
        int maxThreadNum = 2;
        long keepAliveTime = 10L;
        // One core thread, at most two, and a queue of two: the count-restore task takes the core
        // thread and the uploader waits in the queue behind it, so bucket counts are loaded before
        // the uploader runs.
        executor = new ThreadPoolExecutor(
                coreThreadNum,
                maxThreadNum,
                keepAliveTime,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(maxThreadNum),
                new ThreadFactory() {
                    final AtomicInteger threadIndex = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "BAEngineCacheThreadPool_" + threadIndex.getAndIncrement());
                    }
                }
        );
        // 从数据库恢复各上传队列的记录数
        executor.submit(new Runnable() {
            @Override
            public void run() {
                for (int id : UploadBuckets.getIds()) {
                    int records = database.countRows(UploadBuckets.getBucket(id).getTableName());
                    UploadBuckets.setCount(id, records);
                }
            }
        });
        executor.execute(uploader);
    }

    @Override
    public void start() {
        SdkInitializer.getInstance().init(context);
        if (DeviceUtils.isMainProcess(context)) {
            scheduler = new ReportScheduler(context);
            scheduler.start();
        }
    }

    @Override
    public void addRecord(JSONObject jsonObject) {
        if (pendingRecords == null) {
            return;
        }
        synchronized (pendingRecords) {
            // At 256 cached strings a new record is dropped with an error log, but the uploader is
            // still woken so it can drain the cache.
            if (pendingRecords.size() >= 256) {
                if (Logger.isEnabled()) {
                    Logger.logError("record cache is full, can't store log");
                }
            } else {
                pendingRecords.add(jsonObject.toString());
                if (Logger.isEnabled()) {
                    Logger.logDebug("add record:" + jsonObject.toString());
                }
            }
            if (uploader != null) {
                // notify needs the uploader's monitor or it throws IllegalMonitorStateException;
                // the lock order here is pendingRecords, then uploader.
                synchronized (uploader) {
                    try {
                        uploader.notify();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public Vector getPendingRecords() {
        return pendingRecords;
    }

    @Override
    public boolean uploadBatch(int bucketId, List<String> items) {
        UploadBuckets.UploadBucket bucket = UploadBuckets.getBucket(bucketId);
        // The trim size depends on cacheLimit: 8000 deletes 100 oldest rows, 3000 deletes 50, and
        // 500 or 20000 delete 10. Only one trim runs per call, so a large batch can still push the
        // count past the limit.
        if (UploadBuckets.getCount(bucketId) > AppConfig.cacheLimit) {
            // database is full
            int deletedPoints;
            if (AppConfig.cacheLimit >= 5000 && AppConfig.cacheLimit <= 10000) {
                deletedPoints = database.deleteOldest(bucket.getTableName(), 100);
            } else if (AppConfig.cacheLimit >= 1000 && AppConfig.cacheLimit < 5000) {
                deletedPoints = database.deleteOldest(bucket.getTableName(), 50);
            } else {
                deletedPoints = database.deleteOldest(bucket.getTableName(), 10);
            }
            // A negative result leaves the count unchanged.
            if (deletedPoints >= 0) {
                UploadBuckets.addCount(bucketId, -deletedPoints);
            }
        }
        boolean sucess = database.insertItems(bucket.getTableName(), items);
        // The count grows only when the insert succeeds, and then by the number of strings given.
        if (sucess) {
            UploadBuckets.addCount(bucketId, items.size());
        }
        return sucess;
    }

    @Override
    public void triggerReport(int id) {
        // No-op before start and in any process other than the main one, since only then is the
        // scheduler created.
        if (scheduler != null) {
            scheduler.schedule(id, 0);
        }
    }

    @Override
    public void shutdown() {
        // The uploader is stopped before the cache is cleared and the database is closed, and the
        // shared TaskExecutor is shut down too; any exception skips the remaining steps.
        try {
            uploader.stop();
            pendingRecords.clear();
            if (scheduler != null) {
                scheduler.stop();
            }
            database.close();
            executor.shutdown();
            TaskExecutor.getInstance().shutdown();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
