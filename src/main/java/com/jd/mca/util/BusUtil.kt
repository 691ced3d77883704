package com.jd.mca.util

import com.jeremyliao.liveeventbus.LiveEventBus

/** 事件总线的事件名 */
object BusEvent {
    const val EVENT_REFRESH_CART = "event_refresh_cart"
}

/**
 * 事件总线（LiveEventBus）
 */
object BusUtil {
    fun sendEvent(event: String, value: Any) {
        LiveEventBus.get<Any>(event).post(value)
    }
}
