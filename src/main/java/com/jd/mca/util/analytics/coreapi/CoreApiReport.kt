/*
 * Sends core API measurements on: durations and network failures become "coreapi" analytics events
 * keyed by api name, HTTP errors are recorded as non-fatal Crashlytics exceptions, and failed pay
 * statuses become business-error events.
 */
package com.jd.mca.util.analytics.coreapi

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jd.mca.util.jd.JDAnalytics

/**
 * 核心接口上报：耗时与网络错误埋点，HTTP/业务错误记入Crashlytics
 */
object CoreApiReport {
    fun recordTime(api: String, millis: Long) {
        JDAnalytics.trackEvent("coreapi", JDAnalytics.MCA_NET_WORK_TIME, mapOf("api" to api, "time" to millis))
    }

    fun recordNetError(api: String, error: Throwable) {
        JDAnalytics.trackEvent("coreapi", JDAnalytics.MCA_NET_WORK_ERROR_NET, mapOf("api" to api, "error" to error.toString()))
    }

    fun recordError(exception: CoreApiException) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /** 支付结果页的支付状态；-1、4为支付失败，记为业务错误 */
    fun recordPayStatus(payStatus: Int) {
        // Only this method checks the switch itself; the others record whatever they are given.
        if (!CoreApiMatch.coreApiSwitch.enabled) return
        // Any other status, e.g. 0 or 1, sends nothing.
        if (payStatus == -1 || payStatus == 4) {
            JDAnalytics.trackEvent("coreapi", JDAnalytics.MCA_NET_WORK_ERROR_BUSINESS, mapOf("api" to "payStatus", "payStatus" to payStatus))
        }
    }
}
