package com.jd.mca.api.entity

/**
 * 批量查询优惠券包装类
 */
data class SkuBatchCouponWrapper (
    val totalElement: Int,
    val page: Int,
    val size: Int,
    val content: List<CouponEntity>
)
