package com.jd.mca.api.body

/**
 * 积分抵扣信息
 */
data class PointInfo(
    val used: Boolean = true,
    val point: Int,
    val pointToCash: Float
)
