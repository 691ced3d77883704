/*
 * Sends caught exceptions to Firebase Crashlytics. rxError and trycatchError both go through
 * reportActual, each wrapping the original error in its own exception type that holds the stack
 * trace as text. reportActual builds a message from the tag and extra map, logs it with Timber,
 * and records a CrashException whose cause is that wrapped error. A null error records nothing.
 */
package com.jd.mca.util.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil
import timber.log.Timber

/**
 * 崩溃上报工具类
 */
object BugReport {

    private fun isBuglyErrorReportEnabled(): Boolean = buglyErrorReportEnabled

    /**
     * The remote config flag is read only on first access and then stays fixed for the life of the
     * process.
     */
    private val buglyErrorReportEnabled: Boolean by lazy {
        FirebaseRemoteConfigUtil.getInstance().isBuglyErrorReportEnabled()
    }

    /**
     * 只为上报和统计rxjava的错误，以方便后续修改代码做优化
     */
    fun rxError(e: Throwable?) {
        // Every Rx error is reported under the same fixed tag, so all of them group together.
        reportActual(e, "catchByRxJavaPluginsErrorHandler", null) {
            McaExceptionByRx(it.stackTraceToString())
        }
    }

    /**
     * trycatch统计
     */
    fun trycatchError(e: Throwable?, tag: String? = null, ext: Map<String, String>? = null) {
        reportActual(e, tag, ext) {
            McaExceptionByTryCatch(it.stackTraceToString())
        }
    }

    /**
     * 本类上报的底层核心方法
     */
    private fun reportActual(err: Throwable?, tag: String?, ext: Map<String, String>?, throwableMap: ((Throwable) -> Throwable)?) {
        try {
            // For example, mapOf("a" to "1", "b" to "2") gives "key=a, value=1; key=b, value=2"; a
            // null map appears as "null" in the message.
            val properties = ext?.map {
                "key=${it.key}, value=${it.value}"
            }?.joinToString("; ")
            if (err != null) {
                val e = throwableMap?.invoke(err)
                val devMsg = """
                    tag=$tag
                    mapValue=$properties
                """.trimIndent()
                Timber.e(devMsg)
                val exception = CrashException(devMsg, tag)
                // initCause throws if a cause is already set, so runCatching lets the exception
                // still be recorded.
                runCatching { exception.initCause(e ?: err) }
                //Firebase Crash 统计
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        } catch (e: Exception) {
            // Failures during reporting are only printed and never reach the caller.
            e.printStackTrace()
        }
    }

    /**
     * 主页出现错误
     */
    fun homeError(tag: String?, currentTag: String?) {
    }

    fun testDemoException() {
    }

    /**
     * 用户从底部的一个选项跳到同样的选项
     */
    fun homeTabEqual() {
    }

    /**
     * http相关调用统计
     */
    fun httpError(e: Throwable?, tag: String? = null, ext: Map<String, String>? = null) {
    }
}
