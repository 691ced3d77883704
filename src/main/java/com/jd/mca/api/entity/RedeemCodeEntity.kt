/*
 * Immutable redeem-code record with discount and minimum amounts, usability flag and validity
 * fields; only validityType may be null.
 */
package com.jd.mca.api.entity

data class RedeemCodeEntity(
    val pin:String,
    val code:String,
    val discountAmount:Float,
    val minAmount:Float,
    val isUsable:Boolean,
    val validityType:Int?,
    val relativeDays:Int,
    val startTime:Long,
    val endTime:Long,
    val expireDays:Int
)
