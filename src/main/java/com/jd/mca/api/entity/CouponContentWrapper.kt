/*
 * Holds one page of coupon content along with total, page and size numbers.
 */
package com.jd.mca.api.entity

data class CouponContentWrapper(
    val total: Int,
    val page : Int,
    val size : Int,
    val content : MutableList<CouponContent>
)
