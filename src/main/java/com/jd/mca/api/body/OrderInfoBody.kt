/*
 * Wraps a single Long order id as a one-field data class.
 */
package com.jd.mca.api.body

data class OrderInfoBody(
    val orderId: Long
)
