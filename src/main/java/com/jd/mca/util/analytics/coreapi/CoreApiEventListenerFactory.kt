/*
 * Gives a NetEventListener only to calls whose URL CoreApiMatch accepts, and only while its
 * netDurationEnabled switch is on; all other calls get EventListener.NONE.
 */
package com.jd.mca.util.analytics.coreapi

import okhttp3.Call
import okhttp3.EventListener

/**
 * 用来进一步分析 CoreApi 接口耗时分布的 EventListenerFactory
 */
class CoreApiEventListenerFactory : EventListener.Factory {
    override fun create(call: Call): EventListener {
        var listener = EventListener.NONE

        if (CoreApiMatch.coreApiSwitch.netDurationEnabled) {
            val url = call.request().url.toString()
            val pair = CoreApiMatch.match(url)
            // The first value is the match flag, and the second is passed through unchanged.
            listener = if (pair.first) {
                NetEventListener(url, pair.second)
            } else {
                EventListener.NONE
            }
        }
        return listener
    }
}
