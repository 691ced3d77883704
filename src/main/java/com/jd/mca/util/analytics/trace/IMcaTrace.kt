/*
 * One trace's lifecycle: start, add metrics and attributes, then stop, plus the network timing
 * calls.
 */
package com.jd.mca.util.analytics.trace

interface IMcaTrace : IMcaNetworkTrace {

    fun start()

    fun incrementMetric(metricName: String, incrementBy: Long)

    fun putAttribute(attribute: String, value: String?)

    fun stop()
}
