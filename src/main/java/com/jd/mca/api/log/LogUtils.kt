/*
 * Thin wrappers that send tagged debug lines and untagged warnings through Timber.
 */
package com.jd.mca.api.log

import timber.log.Timber

/**
 * 调试日志（Timber）
 */
object LogUtils {
    fun print(tag: String, message: () -> String) {
        Timber.tag(tag).d(message())
    }

    fun warnInfo(message: String) {
        Timber.w(message)
    }
}
