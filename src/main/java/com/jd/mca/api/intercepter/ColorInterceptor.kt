/*
 * Adds a form content type, a login cookie, a user agent and an optional search A/B header to each
 * outgoing OkHttp request, then sends it down the chain. If the response marks the signature as
 * stale and carries the server's millis, local time is corrected through ColorUtil and the request
 * is rebuilt with that time and sent once more.
 */
package com.jd.mca.api.intercepter

import android.content.Context
import com.jd.mca.JDApplication
import com.jd.mca.api.GlobalParamHelper
import com.jd.mca.util.ColorUtil
import com.jd.mca.util.CommonUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ColorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
        val cookieValue = "pin=${CommonUtil.getPin(JDApplication.getInstance())};" +
                "wskey=${CommonUtil.getWskey(JDApplication.getInstance())};" +
                "appid=1327"
        requestBuilder.header("Cookie", cookieValue)
        // A failure here only drops these optional headers; the request is still sent.
        try {
            requestBuilder.header("User-Agent", GlobalParamHelper.getOkhttpUserAgent())
            CommonUtil.getConstructorAB()?.let { requestBuilder.header("searchABTest", it) }
        } catch (e: java.lang.Exception) {
        }
        val newRequest = requestBuilder.build()
        val response = chain.proceed(newRequest)
        try {
            // 服务端时间戳过期时，校正本地时间后重发请求
            if (response.headers["X-API-Sign-Message"] == "stale") {
                val serverTime = response.headers["X-API-Sign-Millis"]
                if (serverTime != null) {
                    val time = serverTime.toLong()
                    ColorUtil.fixColorTime(time)
                    val retryRequest = ColorUtil.fixTimeParams(newRequest, time)
                    // The stale response is closed before proceeding again so its body and
                    // connection are released.
                    response.close()
                    return chain.proceed(retryRequest)
                }
            }
        } catch (e: Exception) {

        }
        return response
    }
}
