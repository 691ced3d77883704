/*
 * Pairs a required order id with an integer reason code.
 */
package com.jd.mca.api.body

data class CancelOrderBody(
    val orderId: Long,
    val reason: Int
)
