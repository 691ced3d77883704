/*
 * Holds an optional delivery estimate as two strings that both default to null.
 */
package com.jd.mca.api.entity

data class OrderEstimatedDeliveryInfoVo(
    val estimatedDeliveryContent: String? = null,
    val estimatedDeliveryTime: String? = null
)
