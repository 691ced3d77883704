/*
 * Builds the report, debug-send and debug-login URLs from AppConfig, and decides from an HTTP
 * status code whether a request should be retried.
 */
package com.jd.baengine.util;

import android.text.TextUtils;

import com.jd.baengine.config.AppConfig;

public class UrlBuilder {
    public static String getUrl() {
        // In debug mode reports go to the debug send URL. Otherwise they go to serverUrl with the
        // app key as the std query parameter.
        return AppConfig.debugMode ? getSendUrl() :
                AppConfig.serverUrl.concat("?std=")
                        .concat(AppConfig.appKey);
    }

    public static String getSendUrl() {
        // A non-empty extraTag replaces the host and path outright. Without it, the /log/sdk
        // segment of serverUrl is swapped for the debug path.
        if (!TextUtils.isEmpty(AppConfig.extraTag)) {
            return AppConfig.extraTag.concat("/send");
        }
        return AppConfig.serverUrl
                .replace("/log/sdk", "/bae/debug/send")
                .concat("?std=")
                .concat(AppConfig.appKey);
    }

    public static String getLoginUrl() {
        if (!TextUtils.isEmpty(AppConfig.extraTag)) {
            return AppConfig.extraTag.concat("/login");
        }
        return AppConfig.serverUrl.replace("/log/sdk", "/bae/debug/login");
    }

    /**
     * 状态码为 0、403、404 或 5xx 时返回 false，其余返回 true
     */
    public static boolean shouldRetry(int statusCode) {
        // Integer division puts every code from 500 to 599 in group 5, while codes such as 401,
        // 408 or 429 still give true.
        return statusCode != 0
                && statusCode != 403
                && statusCode != 404
                && (statusCode / 100) != 5;
    }
}
