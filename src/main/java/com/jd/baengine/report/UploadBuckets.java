/*
 * A bucket id indexes a static array, so COLLECT (0) maps to the collect_log table. Counts are
 * AtomicIntegers, so threads can change them without a lock. An id outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package com.jd.baengine.report;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The upload queues, each a table of the database, with the number of records it holds.
 */
public class UploadBuckets {
    public static final int COLLECT = 0;
    private static final UploadBucket[] buckets = {new UploadBucket("collect_log")};

    public static int[] getIds() {
        // A new array on each call, so a caller that changes it cannot change the bucket list.
        return new int[]{COLLECT};
    }

    public static UploadBucket getBucket(int id) {
        return buckets[id];
    }

    public static int getCount(int id) {
        return buckets[id].count.get();
    }

    public static void setCount(int id, int count) {
        buckets[id].count.set(count);
    }

    public static void addCount(int id, int delta) {
        buckets[id].count.addAndGet(delta);
    }

    public static class UploadBucket {
        private final String tableName;
        private final AtomicInteger count = new AtomicInteger();

        UploadBucket(String tableName) {
            this.tableName = tableName;
        }

        public String getTableName() {
            return tableName;
        }
    }
}
