/*
 * Copies each outgoing request with its Accept and Content-Type headers set to JSON, replacing any
 * earlier values, and passes the copy down the chain.
 */
package com.jd.mca.api.intercepter

import okhttp3.Interceptor
import okhttp3.Response

/**
 * impact 服务请求头：JSON 收发
 */
class ImpactInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}
