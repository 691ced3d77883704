/*
 * An OkHttp interceptor that times each request carrying a functionId query parameter with a
 * Firebase Performance HTTP metric. The metric is named after a rewritten URL, with the functionId
 * appended to the host. The metric records the user pin, the response code and content type, and
 * an error attribute when an IOException occurs.
 */
package com.jd.mca.util.analytics.coreapi

import com.google.firebase.perf.FirebasePerformance
import com.jd.mca.JDApplication
import com.jd.mca.util.CommonUtil
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 在okhttp拦截器中将请求url中的functionId取出来，改写host为原始host拼接functionId，并用Firebase Performance记录该请求。
 */
class ColorApiMonitorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val originUrl = originRequest.url
        // Without a functionId, the request passes through with no metric.
        val functionId = originUrl.queryParameter("functionId") ?: return chain.proceed(chain.request())
        // 将host改写为 host + "-" + functionId.lowercase
        val urlBuilder = originUrl.newBuilder()
        // For example, host "a.b" with functionId "GetCart" gives "a.b-getcart". The rewritten URL
        // only names the metric, and the request is still sent to its original URL.
        val targetUrl = urlBuilder.host(originUrl.host + "-" + functionId.lowercase(Locale.ROOT)).build()
        val firebaseMetric = FirebasePerformance.getInstance()
            .newHttpMetric(targetUrl.toString(), originRequest.method)
        firebaseMetric.putAttribute("user", CommonUtil.getPin(JDApplication.instance))
        firebaseMetric.start()
        return try {
            val response = chain.proceed(originRequest)
            firebaseMetric.setHttpResponseCode(response.code)
            firebaseMetric.setResponseContentType(response.header("Content-Type"))
            response
        } catch (e: IOException) {
            firebaseMetric.putAttribute("error", e.message ?: "unknown")
            throw e
        } finally {
            // The metric stops whether the call returns or throws, so it is never left running.
            firebaseMetric.stop()
        }
    }
}
