/*
 * Request body splitting SKUs into large and normal lists alongside order details; fresh is
 * nullable and defaults to false.
 */
package com.jd.mca.api.body

data class CalendarBody(val largeSkus: List<CalendarSku>,
                        val normalSkus: List<CalendarSku>,
                        val deliveryType: Int,
                        val orderAmount: Float,
                        val fresh: Boolean? = false)
