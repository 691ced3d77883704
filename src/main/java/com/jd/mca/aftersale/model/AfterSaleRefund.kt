/*
 * Holds a refund's cash amount and bank, with nullable time and payway.
 */
package com.jd.mca.aftersale.model

data class AfterSaleRefund(
    val cashAmount: String,
    val refundTime: String?,
    val refundBank: String,
    val refundPayway: Int?,
)
