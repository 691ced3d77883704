package com.jd.mca.util.analytics

/**
 * 上报到Crashlytics的异常，message 为上报内容，tag 为来源
 */
class CrashException(message: String, val tag: String?) : Exception(message)
