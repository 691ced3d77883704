/*
 * Pairs an optional coupon with whether it is selected.
 */
package com.jd.mca.api.entity

data class CouponContent(
    val coupon: CouponEntity?, val selected: Boolean
)
