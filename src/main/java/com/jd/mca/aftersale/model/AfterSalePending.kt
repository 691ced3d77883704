/*
 * Pairs a refund amount, kept as a string, with an afsNum value.
 */
package com.jd.mca.aftersale.model

data class AfterSalePending(
    val refundAmount: String,
    val afsNum: String,
)
