/*
 * Starts a trace for a given object and later ends it; tracing reports itself off by default.
 */
package com.jd.mca.util.analytics.trace

interface IPageStartupTrace : IMcaNetworkTrace {

    val traceEnabled: Boolean get() = false

    fun traceStart(t: Any?): IMcaTrace?

    fun traceStop()
}
