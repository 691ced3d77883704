/*
 * Wraps one payment figure, the currently used amount.
 */
package com.jd.mca.api.entity

data class OrderPaymentDetail(
    val currentUsedAmount: Float,
)
