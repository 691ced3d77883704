/*
 * One page of coupons with page number, size and total.
 */
package com.jd.mca.api.entity

data class AvailableCouponWrapper(
    val totalElement: Int,
    val page: Int,
    val size: Int,
    val content: List<CouponContent>,
)
