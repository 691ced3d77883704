/*
 * Keeps visit statistics: the first, current and previous visit times in seconds, a visit count,
 * and a page count for the current visit. The constructor reads saved state from the shared
 * preference store. recordVisit moves the times forward and saves them together with the visit
 * count. recordPage only raises the page count in memory, so a new tracker starts counting pages
 * from zero.
 */
package com.jd.baengine.session;

import android.content.Context;

import com.jd.baengine.util.SharedPrefsStore;

import java.util.concurrent.atomic.AtomicLong;

public class VisitTracker {
    private SharedPrefsStore store;

    /**
     * 首次访问时间
     */
    private volatile long firstTime;

    /**
     * 本次访问时间
     */
    private volatile long currentTime;

    /**
     * 上次访问时间
     */
    private volatile long previousTime;

    /**
     * 页面访问次数
     */
    private AtomicLong pageCount = new AtomicLong();

    /**
     * 会话次数
     */
    private AtomicLong visitCount = new AtomicLong();

    public VisitTracker(Context context) {
        store = SharedPrefsStore.getInstance(context);
        loadState();
    }

    /**
     * A zero first or current time means nothing usable was saved, so both become now and the
     * visit count resets to 0. Only the first time is written here; the current time is saved by
     * the next recordVisit, and the previous time keeps whatever was loaded.
     */
    private void loadState() {
        firstTime = store.getLong("fst", 0);
        currentTime = store.getLong("vct", 0);
        previousTime = store.getLong("pst", 0);
        visitCount.set(store.getLong("vts", 0));
        if (firstTime == 0 || currentTime == 0) {
            // Dividing by 1000 truncates to whole seconds, so 5,999 ms becomes 5.
            firstTime = System.currentTimeMillis() / 1000L;
            currentTime = firstTime;
            store.putLong("fst", firstTime);
            visitCount.set(0);
        }
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getPreviousTime() {
        return previousTime;
    }

    public long getPageCount() {
        return pageCount.get();
    }

    public long getVisitCount() {
        return visitCount.get();
    }

    /**
     * Starts a new visit: the page count becomes 1 for the visit's first page, and the visit count
     * wraps back to 1 once it reaches Integer.MAX_VALUE.
     */
    public void recordVisit() {
        visitCount.incrementAndGet();
        pageCount.set(1);
        if (visitCount.get() >= Integer.MAX_VALUE) {
            visitCount.set(1);
        }
        // Locks the shared store singleton so that, across threads, each shift of current into
        // previous stays paired with the three writes that follow it.
        synchronized (store) {
            previousTime = currentTime;
            currentTime = System.currentTimeMillis() / 1000L;
            store.putLong("vct", currentTime);
            store.putLong("pst", previousTime);
            store.putLong("vts", visitCount.get());
        }
    }

    public void recordPage() {
        pageCount.incrementAndGet();
        if (pageCount.get() >= Integer.MAX_VALUE) {
            pageCount.set(1);
        }
    }
}
