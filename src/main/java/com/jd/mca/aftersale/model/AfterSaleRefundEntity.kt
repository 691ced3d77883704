/*
 * Carries two refund amounts as strings; either one may be null.
 */
package com.jd.mca.aftersale.model

data class AfterSaleRefundEntity(
    val cashAmount: String?,
    val afsAmount: String?,
)
