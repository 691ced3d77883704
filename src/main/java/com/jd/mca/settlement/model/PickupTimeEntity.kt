/*
 * Immutable value for one pickup time slot: start and end times, availability with optional
 * nullable reasons, freight and delivery type.
 */
package com.jd.mca.settlement.model

data class PickupTimeEntity (
    val startTime: String,
    val endTime: String,
    val shipTimeScope: String,
    val available: Boolean,
    val unAvailableTips: String?,
    val unAvailableDetail: String?,
    val freight: Float,
    val deliveryTimeType: String
)
