/*
 * Keeps running Firebase Performance traces in a map by name. start creates and starts a trace,
 * replacing any entry of that name, and stop removes and stops it, doing nothing if no trace of
 * that name is held. The app-start trace is stopped only in homeFragmentApiDataEnd.
 * splashLanguageOnCreate, and a home screen opened without a source extra, drop it from the map
 * without stopping it, so that run is not stopped.
 */
package com.jd.mca.util.analytics

import android.content.Intent
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * 启动性能埋点（Firebase Performance）：应用启动到首页数据展示、启动页停留、首页数据请求耗时
 */
object FirebaseTrace {
    private const val APP_START = "app_start_to_home_data"
    private const val SPLASH = "splash_activity"
    private const val SPLASH_LANGUAGE = "splash_language"
    private const val HOME_ACTIVITY = "home_activity_to_home_data"
    private const val HOME_DATA_FETCH = "home_data_fetch"
    const val TAG_TRACE_SOURCE = "TAG_TRACE_SOURCE"

    private val traces = mutableMapOf<String, Trace>()

    private fun start(name: String) {
        traces[name] = FirebasePerformance.getInstance().newTrace(name).apply { start() }
    }

    private fun stop(name: String) {
        traces.remove(name)?.stop()
    }

    fun applicationOnCreate() = start(APP_START)

    fun splashActivityOnCreate() = start(SPLASH)

    fun splashActivityOnPause() = stop(SPLASH)

    /** 首次启动选择语言会拉长启动时间，单独记录且不计入应用启动 */
    fun splashLanguageOnCreate() {
        // Removing without stop discards the trace, so the stop in homeFragmentApiDataEnd finds
        // nothing.
        traces.remove(APP_START)
        start(SPLASH_LANGUAGE)
    }

    /** 标记跳转首页的来源页面 */
    fun traceSource(intent: Intent, source: String = "SplashActivity") {
        intent.putExtra(TAG_TRACE_SOURCE, source)
        // The language trace ends only when the language screen hands over to home; other sources
        // leave it as it is.
        if (source == "SplashLanguageActivity") stop(SPLASH_LANGUAGE)
    }

    /** 首页由启动页打开时计入启动耗时，其他来源（如外链）不计 */
    fun homeActivityOnCreate(intent: Intent?) {
        if (intent?.getStringExtra(TAG_TRACE_SOURCE) == null) traces.remove(APP_START)
        start(HOME_ACTIVITY)
    }

    fun homeDataFetchTimeStart() = start(HOME_DATA_FETCH)

    fun homeDataFetchTimeEnd() = stop(HOME_DATA_FETCH)

    fun homeFragmentApiDataEnd() {
        stop(HOME_ACTIVITY)
        stop(APP_START)
    }
}
