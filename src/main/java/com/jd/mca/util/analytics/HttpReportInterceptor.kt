/*
 * OkHttp interceptor that labels every report with the request's encoded path. IO failures are
 * reported as a timeout or a general exception and then rethrown, so callers still see them.
 * Completed responses outside 2xx are reported by status class and returned unchanged.
 */
package com.jd.mca.util.analytics

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 网络异常统计：非2xx响应与请求失败按类别交给 BugReport.httpError
 */
class HttpReportInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.url.encodedPath
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            val msg = "${request.url} $e"
            BugReport.httpError(if (e is SocketTimeoutException) McaHttpTimeout(msg) else McaHttpException(msg), tag)
            throw e
        }
        val msg = "${request.url} ${response.code}"
        // Example: 404 gives McaHttpCode400, 503 gives McaHttpCode500 and 304 gives
        // McaHttpCodeOther; 2xx gives null, so nothing is reported.
        when (response.code) {
            in 200..299 -> null
            in 400..499 -> McaHttpCode400(msg)
            in 500..599 -> McaHttpCode500(msg)
            else -> McaHttpCodeOther(msg)
        }?.let { BugReport.httpError(it, tag) }
        return response
    }
}
