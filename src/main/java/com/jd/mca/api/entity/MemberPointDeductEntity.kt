/*
 * Holds available points, a threshold, a deduction amount and ratio, a show flag and tip text.
 */
package com.jd.mca.api.entity

data class MemberPointDeductEntity(
    val availablePoint: Int,
    val pointThreshold: Int,
    val deductMoney: Float,
    val deductRatio: Int,
    val show: Boolean,
    val deductTip: String
)
