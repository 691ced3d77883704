/*
 * OkHttp event listener for one call. Each phase end stores the milliseconds since the listener
 * was created, in order of first arrival. callEnd adds "total" and reports it with all marks
 * folded into the api label. callFailed reports only the IO error.
 */
package com.jd.mca.util.analytics.coreapi

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * 核心接口的分段耗时（DNS、连接、首字节、整体），请求结束时上报
 */
class NetEventListener(private val url: String, private val api: String) : EventListener() {
    /**
     * The clock starts at construction, so every mark counts from when the listener was created.
     */
    private val start = System.currentTimeMillis()
    private val marks = linkedMapOf<String, Long>()

    private fun mark(name: String) {
        marks[name] = System.currentTimeMillis() - start
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<java.net.InetAddress>) = mark("dns")

    override fun connectEnd(call: Call, inetSocketAddress: java.net.InetSocketAddress, proxy: java.net.Proxy, protocol: okhttp3.Protocol?) = mark("connect")

    override fun responseHeadersStart(call: Call) = mark("firstByte")

    override fun callEnd(call: Call) {
        mark("total")
        // The label embeds the map, e.g. "mcaCartList {dns=12, connect=40, firstByte=90,
        // total=95}"; a repeated phase overwrites its earlier value.
        CoreApiReport.recordTime("$api $marks", marks["total"] ?: 0L)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        CoreApiReport.recordNetError(api, ioe)
    }
}
