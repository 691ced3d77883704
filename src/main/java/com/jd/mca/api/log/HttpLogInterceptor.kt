/*
 * Logs each request's method and URL before sending it, then the response code, URL, elapsed
 * milliseconds and body once the call returns.
 */
package com.jd.mca.api.log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络请求日志：请求方法、地址，响应码、耗时与内容（最多 4KB，不消费响应体）
 */
class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        LogUtils.print("HTTP") { "--> ${request.method} ${request.url}" }
        val response = chain.proceed(request)
        // peekBody reads a copy of at most 4096 bytes, so the caller can still read the full body.
        LogUtils.print("HTTP") {
            "<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms) ${response.peekBody(4096).string()}"
        }
        return response
    }
}
