/*
 * Coupon query body; freight defaults to zero, paging to first page of 200.
 */
package com.jd.mca.api.body

data class CouponBody(
    val orderAmount: Float,
    val freightAmount: Float = 0f,
    val skuItems: List<CouponSku>,
    val pageSize : Int = 200,
    val pageNum : Int = 1
)
