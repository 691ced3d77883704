/*
 * Wraps a mutable list of coupon entities in a single content field.
 */
package com.jd.mca.api.entity

data class CouponListWrapper(
    val content:MutableList<CouponEntity>
)
