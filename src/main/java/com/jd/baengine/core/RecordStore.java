/*
 * Contract between the facade and storage: start first, then addRecord queues records, uploadBatch
 * stores them per bucket id, triggerReport requests an upload, and shutdown releases everything.
 */
package com.jd.baengine.core;

import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public interface RecordStore {
    /**
     * 初始化
     */
    void start();

    /**
     * 添加日志到未上传缓存队列中
     */
    void addRecord(JSONObject jsonObject);

    /**
     * 主动触发上传
     */
    void triggerReport(int id);

    /**
     * 批量入库
     */
    boolean uploadBatch(int id, List<String> items);

    /**
     * 获取未上传的日志
     */
    Vector getPendingRecords();

    void shutdown();
}
