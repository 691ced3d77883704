/*
 * Holds one points history record; every field is nullable, including createTime.
 */
package com.jd.mca.api.entity

data class PointHistory(
        val operateNum: Int?,
        val pointsForCash: Float?,
        val operateType: Int?,
        val businessType: String?,
        val businessId: String?,
        val createTime: Long?
)
