/*
 * Forwards log lines and a few session key-values to Firebase Crashlytics, gated by a
 * remote-config flag. Each public level function calls log, which builds the tag and calls
 * report2Firebase; that function invokes the message lambda only when logging is enabled. The
 * remote-config flags are lazy, so each is read once, on first use, and then reused for the
 * object's lifetime. reportKeyValue is a separate entry point that sets language, login state,
 * build time and user pin as custom keys.
 */
package com.jd.mca.util.analytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import com.jd.mca.util.firebase.FirebaseRemoteConfigUtil

/**
 * 记录日志到Firebase、全局KeyValue
 */
object LogReport {

    private const val OCHAMA_TAG = "OCHAMA_TAG"

    // 日志类型
    private const val I = "i"
    private const val D = "d"
    private const val E = "e"
    private const val V = "v"
    private const val W = "w"

    // 从这俩不要执行log操作，会死循环
    private val isLogRecordToBuglyEnabled: Boolean by lazy {
        FirebaseRemoteConfigUtil.getInstance()
            .isLogRecordToBuglyEnabled()
    }
    private val isLogRecordToFirebaseEnabled: Boolean by lazy {
        FirebaseRemoteConfigUtil.getInstance()
            .isLogRecordToFirebaseEnabled()
    }

    /**
     * 记录Info日志到Firebase
     */
    fun logi(tag: String? = null, message: () -> String) {
        log(I, tag, message)
    }

    /**
     * 记录Verbose日志到Firebase
     */
    fun logv(tag: String? = null, message: () -> String) {
        log(V, tag, message)
    }

    /**
     * 记录Debug日志到Firebase
     */
    fun logd(tag: String? = null, message: () -> String) {
        log(D, tag, message)
    }

    /**
     * 记录Warn日志到Firebase
     */
    fun logw(tag: String? = null, message: () -> String) {
        log(W, tag, message)
    }

    /**
     * 记录Error日志到Firebase
     */
    fun loge(tag: String? = null, message: () -> String) {
        log(E, tag, message)
    }

    /**
     * 内部再调用记录日志的方法
     */
    private fun log(type: String = I, _tag: String? = null, message: () -> String) {
        // Every tag gets the fixed prefix, e.g. null gives "OCHAMA_TAG_" and "net" gives
        // "OCHAMA_TAG_net".
        val tag = OCHAMA_TAG + "_" + (_tag ?: "")
        // Errors from reading the flag or writing the log are printed here and never reach the
        // caller.
        try {
            if (isLogRecordToFirebaseEnabled) {
                report2Firebase(tag, message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun report2Firebase(tag: String, message: () -> String) {
        if (isLogRecordToFirebaseEnabled) {
            // The lambda runs only past this check, so a costly message is never built while
            // logging is off.
            Firebase.crashlytics.log("$tag: ${message.invoke()}")
        }
    }

    private fun report2Bugly(type: String, tag: String, message: () -> String) {
    }

    fun reportKeyValue() {
        try {
            // These values are read before the flag check, so their failures are caught even when
            // reporting is disabled.
            val ochamaLanguage: String = CommonUtil.getLanguage()
            val ochamaIsLogin: String = CommonUtil.isLogin().toString()
            if (isLogRecordToFirebaseEnabled) {
                Firebase.crashlytics.setCustomKeys {
                    key("user_language", ochamaLanguage)    // App语言
                    key("is_login", ochamaIsLogin)          // 是否登录
                    key("build_time", "2025-09-02 03:49:31")
                    key("user", CommonUtil.getPin(JDApplication.instance))
                }
            }
        } catch (e: Exception) {
            // The failure goes back through logi, which writes it only when the same Firebase flag
            // is on.
            LogReport.logi("设置全局KeyValue") { e.toString() }
        }
    }
}
