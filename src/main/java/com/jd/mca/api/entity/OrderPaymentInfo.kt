/*
 * Holds an order's payment breakdown as a list of OrderPaymentDetail entries.
 */
package com.jd.mca.api.entity

data class OrderPaymentInfo(
    val paymentDetails: List<OrderPaymentDetail>
)
