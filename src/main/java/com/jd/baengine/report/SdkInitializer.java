/*
 * A single eagerly created instance asks DeviceUuid for the id in init and stores what the
 * callback delivers. getUuid returns an empty string until then.
 */
package com.jd.baengine.report;

import android.content.Context;

import com.jd.baengine.deviceid.DeviceUuid;

/**
 * Resolves the device uuid once per process; reports carry it.
 */
public class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();
    /**
     * Volatile, so a reader on another thread sees the value the callback set.
     */
    private volatile String uuid = "";

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void init(Context context) {
        DeviceUuid.obtainUuid(context, new DeviceUuid.UuidCallback() {
            @Override
            public void onUuid(String id) {
                uuid = id;
            }
        });
    }

    public String getUuid() {
        return uuid;
    }
}
