/*
 * Holds a points balance summary, with all four fields nullable.
 */
package com.jd.mca.api.entity

data class PointInfo(
    val surplusNum: Int?,
    val totalCashPoint: Int?,
    val canCashAmount: Float?,
    val hasCashAmount: Float?
)
