/*
 * Coupon query response; when isShow is false, no coupon animation is shown.
 */
package com.jd.mca.components.coupon

import com.jd.mca.api.entity.CouponEntity

data class HomeCouponEntity(
    val isShow: Boolean,
    val couponList: MutableList<CouponEntity>?,
    val sections: MutableList<HomePrizeEntity>?,
    val abTest: String
)
