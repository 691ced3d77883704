/*
 * Pairs a payment status code with optional percent-point details and order tip text.
 */
package com.jd.mca.api.entity

data class PayStatusEntity(
    val payStatus: Int,
    val percentPointModel: PercentPointModel?,
    val orderTips : String?,
    )
