/*
 * Holds SDK settings that are read-only after build: BAEngineBuilder starts each numeric setting
 * at a default, checks values as they are set, and build copies them into the private constructor.
 * Out-of-range values for session timeout, bulk size, send size and cache size are ignored,
 * keeping the earlier value. The flush interval is raised to 1 instead. The network policy and all
 * strings are stored unchecked. NetworkType supplies the bit flags the network policy is built
 * from.
 */
package com.jd.baengine;

/**
 * BAEngine的配置
 */
public class BAEngineConfig {

    // 应用key
    private String appKey;
    // 应用版本号
    private String appVersion;
    // 渠道号
    private String channel;
    // 数据上报地址
    private String serverUrl;
    // 触发数据上报的时间间隔，默认30，最小1
    private int flushInterval;
    // 触发数据上报的缓存数据条数，默认10条， 取值范围1-30条
    private int flushBulkSize;
    // 网络类型,默认 NetworkType.TYPE_ALL
    private int networkTypePolicy;
    // 会话超时时间，默认30，最多600
    private int sessionTimeoutDuration;
    // 发送数据时包内元素的数量
    private int sendSize;
    private String debugUrl;
    private int maxCacheSize;

    /**
     * Only build calls this, so every config holds values that already passed the builder's setter
     * checks.
     */
    private BAEngineConfig(BAEngineBuilder builder) {
        this.appKey = builder.mAppKey;
        this.appVersion = builder.mAppVersion;
        this.channel = builder.mChannel;
        this.serverUrl = builder.mServerUrl;
        this.debugUrl = builder.mDebugUrl;
        this.sessionTimeoutDuration = builder.mSessionTimeoutDuration;
        this.flushInterval = builder.mFlushInterval;
        this.flushBulkSize = builder.mFlushBulkSize;
        this.networkTypePolicy = builder.mNetworkTypePolicy;
        this.sendSize = builder.mSendSize;
        this.maxCacheSize = builder.mMaxCacheSize;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public int getSessionTimeoutDuration() {
        return sessionTimeoutDuration;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public int getFlushBulkSize() {
        return flushBulkSize;
    }

    public int getNetworkTypePolicy() {
        return networkTypePolicy;
    }

    public int getSendSize() {
        return sendSize;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public String getDebugUrl() {
        return debugUrl;
    }

    public static class BAEngineBuilder {
        /**
         * String settings start as null and build does not check them, so their getters return
         * null when a setter was never called.
         */
        private String mAppKey;
        private String mAppVersion;
        private String mChannel;
        private String mServerUrl;
        private String mDebugUrl;
        /**
         * The numeric defaults are timeout 30, flush interval 30, bulk size 10, send size 10 and
         * cache size 10000; a rejected setter value leaves the default in place.
         */
        private int mSessionTimeoutDuration = 30;
        private int mFlushInterval = 30;
        private int mFlushBulkSize = 10;
        /**
         * The default TYPE_ALL (0xFF) has every defined NetworkType bit set.
         */
        private int mNetworkTypePolicy = NetworkType.TYPE_ALL;
        private int mSendSize = 10;
        private int mMaxCacheSize = 10000;
        /**
         * 设置应用key
         *
         * @param appKey 应用Key
         */
        public BAEngineBuilder appKey(String appKey) {
            this.mAppKey = appKey;
            return this;
        }

        /**
         * 设置应用版本
         *
         * @param appVersion 应用版本字符串
         */
        public BAEngineBuilder appVersion(String appVersion) {
            this.mAppVersion = appVersion;
            return this;
        }

        /**
         * 设置渠道号
         *
         * @param channel 渠道号
         */
        public BAEngineBuilder channel(String channel) {
            this.mChannel = channel;
            return this;
        }

        /**
         * 服务器采集地址
         *
         * @param serverUrl 服务器采集地址
         */
        public BAEngineBuilder serverUrl(String serverUrl) {
            this.mServerUrl = serverUrl;
            return this;
        }

        /**
         * 服务器debug采集地址
         *
         * @param  debugUrl 服务器采集地址
         */
        public BAEngineBuilder debugUrl(String debugUrl) {
            this.mDebugUrl = debugUrl;
            return this;
        }
        /**
         * 设置会话时长
         *
         * @param sessionTimeoutDuration 会话时长，取值范围1-600
         */
        public BAEngineBuilder sessionTimeoutDuration(int sessionTimeoutDuration) {
            // The upper bound is 10 * 60 = 600. For example, 0 or 601 leaves the current value (30
            // by default), while 600 is accepted.
            if (sessionTimeoutDuration > 0 && sessionTimeoutDuration <= 10 * 60) {
                this.mSessionTimeoutDuration = sessionTimeoutDuration;
            }
            return this;
        }

        /**
         * 设置缓存的数据发送到服务器的时间间隔
         *
         * @param flushInterval 至少为1
         */
        public BAEngineBuilder flushInterval(int flushInterval) {
            // For example, 0 or -5 become 1 and 45 stays 45. Unlike the other numeric setters,
            // this one adjusts the value instead of ignoring it.
            this.mFlushInterval = Math.max(1, flushInterval);
            return this;
        }

        /**
         * 设置触发数据上报的缓存数据条数
         *
         * @param flushBulkSize 正数，并不大于30
         */
        public BAEngineBuilder flushBulkSize(int flushBulkSize) {
            // For example, 0 or 31 is ignored and the size stays at its current value (10 by
            // default); 1 and 30 are accepted.
            if (flushBulkSize >= 1 && flushBulkSize <= 30) {
                this.mFlushBulkSize = flushBulkSize;
            }
            return this;
        }

        /**
         * 不同类型的网络策略采集上传数据设置
         *
         * @param type 网络类型，具体请参见NetworkType
         */
        public BAEngineBuilder
        networkTypePolicy(int type) {
            // Any int is accepted. The value is meant as an OR of NetworkType flags, for example
            // TYPE_WIFI | TYPE_4G = 8 | 4 = 12.
            this.mNetworkTypePolicy = type;
            return this;
        }

        /**
         * 设置发送数据时的包内元素数量
         *
         * @param sendSize 正数
         */
        public BAEngineBuilder sendSize(int sendSize) {
            // Zero or negative values keep the previous size, and there is no upper bound.
            if (sendSize > 0) {
                this.mSendSize = sendSize;
            }
            return this;
        }

        /**
         * 设置本地数据库缓存的最大数量
         *
         * @param maxCacheSize 该数值小于100或大于10000时保持原值（默认10000）
         */
        public BAEngineBuilder maxCacheSize(int maxCacheSize) {
            // For example, 50 or 20000 is ignored and the limit stays 10000, while 100 and 10000
            // are accepted.
            if (maxCacheSize >= 100 && maxCacheSize <= 10000) {
                this.mMaxCacheSize = maxCacheSize;
            }
            return this;
        }

        /**
         * 使用配置创建 BAEngineConfig 对象
         *
         * @return BAEngineConfig对象
         */
        public BAEngineConfig build() {
            // Each call builds a new config from the current builder values; later builder changes
            // do not affect configs already built.
            return new BAEngineConfig(this);
        }
    }

    /**
     * Each flag occupies its own bit (1, 2, 4, 8, 16), so policies combine with bitwise OR and can
     * be tested with AND. Although the class is not static, its compile-time constants are read as
     * BAEngineConfig.NetworkType.TYPE_* without an instance.
     */
    public final class NetworkType {
        /**
         * Has no flag bit set, so ANDing it with any single network flag gives 0.
         */
        public static final int TYPE_NONE = 0;
        /**
         * 2G 网络
         */
        public static final int TYPE_2G = 1;
        /**
         * 3G 网络
         */
        public static final int TYPE_3G = 1 << 1;
        /**
         * 4G 网络
         */
        public static final int TYPE_4G = 1 << 2;
        /**
         * WIFI网络
         */
        public static final int TYPE_WIFI = 1 << 3;
        /**
         * 5G 网络
         */
        public static final int TYPE_5G = 1 << 4;
        /**
         * 所有网络
         */
        public static final int TYPE_ALL = 0xFF;
    }

}
