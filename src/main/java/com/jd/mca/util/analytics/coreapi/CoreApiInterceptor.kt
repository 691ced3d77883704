/*
 * Measures only calls whose URL matches a configured core API while the switch is on; other calls
 * go straight to proceed. It reports the duration, IO failures (then rethrown) and non-2xx
 * responses through CoreApiReport.
 */
package com.jd.mca.util.analytics.coreapi

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 核心接口监控：开关开启且地址匹配时，记录耗时、网络错误与非2xx响应
 */
class CoreApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val (isCore, api) = CoreApiMatch.match(url)
        if (!CoreApiMatch.coreApiSwitch.enabled || !isCore) return chain.proceed(request)
        // Wall-clock time around proceed, which covers the rest of the chain and the network round
        // trip.
        val start = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            CoreApiReport.recordNetError(api, e)
            throw e
        }
        CoreApiReport.recordTime(api, System.currentTimeMillis() - start)
        // isSuccessful means a code from 200 to 299, so a 302 and a 500 are both recorded as http
        // errors.
        if (!response.isSuccessful) {
            CoreApiReport.recordError(CoreApiException(response.message, url, "http", response.code))
        }
        return response
    }
}
