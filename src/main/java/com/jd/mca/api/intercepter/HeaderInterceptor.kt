package com.jd.mca.api.intercepter

import com.jd.mca.api.GlobalParamHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 后台API的公共请求头：JSON内容类型、全局参数（GlobalParamHelper.getGlobalHeaders）与User-Agent
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.header("Content-Type", "application/json")
        // A value OkHttp refuses as a header (e.g. non-ASCII) ends the loop; the request still goes out.
        try {
            GlobalParamHelper.getGlobalHeaders().forEach { (key, value) ->
                if (value != null) requestBuilder.header(key, value)
            }
            requestBuilder.header("User-Agent", GlobalParamHelper.getOkhttpUserAgent())
        } catch (e: Exception) {
        }
        return chain.proceed(requestBuilder.build())
    }
}
