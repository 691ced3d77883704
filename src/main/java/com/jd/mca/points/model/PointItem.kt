/*
 * One points history entry: the points changed, their cash value, operation and business details,
 * and its timestamps.
 */
package com.jd.mca.points.model

data class PointItem(
    val operateNum: Int,
    val pointsForCash: Float, // 可兑换money
    val operateType: Int,
    val businessType: String,
    val businessId: String = "",
    val remark: String = "",
    val createTime: Long,
    val effectiveEndTime: Long,
    val expiredText: String = "积分过期文案"
)
