/*
 * Groups coupons into unavailable, available and best lists together.
 */
package com.jd.mca.api.entity

data class AllCouponWrapper(
    val unAvailableCouponList: List<CouponContent>,
    val availableCouponList: List<CouponContent>,
    val bestCouponList: List<CouponContent>,
)
