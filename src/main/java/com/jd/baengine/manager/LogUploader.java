/*
 * Runs as a loop on its own thread. Each pass sleeps on this object's monitor for the flush
 * interval, then takes everything pending, writes that same list into each bucket, and may ask the
 * store for a report. stop ends the loop.
 */
package com.jd.baengine.manager;

import com.jd.baengine.config.AppConfig;
import com.jd.baengine.core.RecordStore;
import com.jd.baengine.report.UploadBuckets;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Moves the records waiting in memory into the database, and asks for a report once a bucket
 * holds a full batch. Woken by RecordStore.addRecord, or after the flush interval.
 */
public class LogUploader implements Runnable {
    private final RecordStore store;
    private volatile boolean running = true;

    public LogUploader(RecordStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        while (running) {
            synchronized (this) {
                try {
                    // At least one second; e.g. an interval of 0 waits 1000 ms. A notify on this
                    // object ends the wait early.
                    wait(Math.max(1, AppConfig.reportInterval) * 1000L);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread without flushing what is pending.
                    return;
                }
            }
            Vector pending = store.getPendingRecords();
            List<String> items;
            // Copying and clearing under the Vector's own lock means a record added meanwhile
            // lands in this batch or the next, not between the two steps.
            synchronized (pending) {
                items = new ArrayList<String>(pending);
                pending.clear();
            }
            if (items.isEmpty()) {
                continue;
            }
            for (int id : UploadBuckets.getIds()) {
                if (store.uploadBatch(id, items) && UploadBuckets.getCount(id) >= AppConfig.sessionTimeout) {
                    store.triggerReport(id);
                }
            }
        }
    }

    public void stop() {
        // The woken loop still flushes pending records once before it sees running as false.
        running = false;
        synchronized (this) {
            notify();
        }
    }
}
