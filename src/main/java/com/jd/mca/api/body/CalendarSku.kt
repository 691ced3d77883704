/*
 * Holds one SKU's id, item count and unit-or-total price as values.
 */
package com.jd.mca.api.body

data class CalendarSku(
    val skuId: Long,
    val skuNum: Int,
    val skuPrice: Double
)
