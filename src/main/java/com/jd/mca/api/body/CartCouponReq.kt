package com.jd.mca.api.body

/**
 * 获取购物车优惠券请求主体
 */
data class CartCouponReq(
        val orderAmount: Float,
        val skuType: Int
)
