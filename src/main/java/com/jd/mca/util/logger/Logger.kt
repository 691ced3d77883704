/*
 * Plants one Timber tree per call, chosen by the debug flag.
 */
package com.jd.mca.util.logger

import android.content.Context
import timber.log.Timber

/**
 * 日志初始化：调试时输出全部日志，否则只转交警告与错误（CrashReportingTree）
 */
fun initLogger(context: Context, debug: Boolean) {
    Timber.plant(if (debug) Timber.DebugTree() else CrashReportingTree())
}
