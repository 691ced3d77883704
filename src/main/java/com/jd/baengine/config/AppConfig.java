/*
 * Process-wide mutable settings kept in static fields: initialize fills most of them from
 * BAEngineConfig, and the facade, store and bridge read them directly, so a change is seen by
 * every caller at once.
 */
package com.jd.baengine.config;

public class AppConfig {
    public static String appKey;
    public static String appSecret;
    public static String serverUrl = "https://baengine.jd.com/log/sdk";
    public static boolean debugMode = false;
    public static String extraTag;
    public static String channel;
    public static int reportInterval;
    public static int sessionTimeout;
    public static String deviceId;
    public static int batchSize;
    public static int cacheLimit;
    public static boolean collectEnabled = true;
    public static boolean autoTrack = true;
    public static boolean uploading;
    public static int retryCount;
    public static String debugId;
    public static boolean verboseLogging = false;
}
