/*
 * start creates one scheduler thread and runs report every interval for each bucket. schedule adds
 * one-off runs, which report uses after a success to drain a bucket without waiting. Each run
 * loads up to batchSize rows and posts them as one JSON body through HttpSender. On a 2xx answer
 * it deletes the rows from the first to the last loaded id and lowers the bucket's count by the
 * number deleted.
 */
package com.jd.baengine.report;

import android.content.Context;

import com.jd.baengine.config.AppConfig;
import com.jd.baengine.db.DbManager;
import com.jd.baengine.model.LogRecord;
import com.jd.baengine.thread.response.HttpResponse;
import com.jd.baengine.util.NetworkUtils;
import com.jd.baengine.util.UrlBuilder;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports the stored records of each bucket to the collector, one batch at a time, every flush
 * interval and when asked; a batch leaves the database once the collector took it.
 */
public class ReportScheduler {
    private final Context context;
    private final DbManager database;
    /**
     * Guarded by this object's lock. It is null until start, and once stop has shut it down,
     * schedule does nothing.
     */
    private ScheduledExecutorService timer;

    public ReportScheduler(Context context) {
        this.context = context;
        this.database = DbManager.getInstance(context);
    }

    public synchronized void start() {
        timer = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "BAEngineReportScheduler"));
        // An interval below one second is raised to 1; e.g. 0 gives a run every second, the first
        // one second after start.
        long interval = Math.max(1, AppConfig.reportInterval);
        for (final int id : UploadBuckets.getIds()) {
            // The fixed delay counts from the end of each run.
            timer.scheduleWithFixedDelay(() -> report(id), interval, interval, TimeUnit.SECONDS);
        }
    }

    public synchronized void schedule(final int id, long delayMillis) {
        if (timer != null && !timer.isShutdown()) {
            // delayMillis 0 runs report as soon as the timer thread is free.
            timer.schedule(() -> report(id), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.shutdownNow();
        }
    }

    private void report(final int id) {
        // Skips the run when collection is off or the current network type does not match the
        // AppConfig setting; the rows wait for a later run.
        if (!AppConfig.collectEnabled
                || !NetworkUtils.matchesNetworkType(NetworkUtils.getNetworkType(context), AppConfig.retryCount)) {
            return;
        }
        final String table = UploadBuckets.getBucket(id).getTableName();
        // At least one row per batch, so a batchSize of 0 still loads 1.
        final List<LogRecord> records = database.loadItems(table, Math.max(1, AppConfig.batchSize));
        if (records.isEmpty()) {
            return;
        }
        try {
            JSONArray data = new JSONArray();
            for (LogRecord record : records) {
                // Each row's text must parse as a JSON object. One bad row throws, is printed
                // below, and leaves the whole batch in the table.
                data.put(new JSONObject(record.getData()));
            }
            JSONObject body = new JSONObject();
            body.put("std", AppConfig.appKey);
            body.put("chn", AppConfig.channel == null ? "" : AppConfig.channel);
            // The uuid is whatever SdkInitializer holds now, which is empty if its lookup has not
            // called back yet.
            body.put("uuid", SdkInitializer.getInstance().getUuid());
            body.put("data", data);
            // Priority 0, no gzip and no extra headers. The callback runs on the sender's pool
            // thread, not on this timer thread.
            HttpSender.send(UrlBuilder.getUrl(), 0, body.toString(), false, null, new HttpSender.Callback() {
                @Override
                public void onResponse(HttpResponse response) {
                    if (!response.isSuccess()) {
                        return;
                    }
                    // loadItems must return rows in id order for this range to cover just the
                    // batch; e.g. loaded ids 5 to 9 delete every row with an id from 5 through 9.
                    int deleted = database.deleteIdRange(table, records.get(0).getId(), records.get(records.size() - 1).getId());
                    // The count drops by the rows actually deleted, not by the batch size.
                    UploadBuckets.addCount(id, -deleted);
                    if (UploadBuckets.getCount(id) > 0) {
                        // With rows left, another run is queued at once; e.g. 250 rows and a
                        // batchSize of 100 go out in three back-to-back runs.
                        schedule(id, 0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
