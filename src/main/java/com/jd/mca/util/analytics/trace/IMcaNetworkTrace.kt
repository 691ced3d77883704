/*
 * Marks the start and end of a network request so its duration can be measured.
 */
package com.jd.mca.util.analytics.trace

interface IMcaNetworkTrace {

    fun traceNetworkStart()

    fun traceNetworkStop()
}
