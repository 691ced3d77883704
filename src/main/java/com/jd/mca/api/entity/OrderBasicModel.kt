/*
 * Order summary values where every field is required except the nullable paymentWayName.
 */
package com.jd.mca.api.entity

data class OrderBasicModel(
    val orderCreateDate: Long,
    val paymentWayId: Int,
    val sendPay: String,
    val payRemainingTime: Long,
    val paymentWayName: String?
)
