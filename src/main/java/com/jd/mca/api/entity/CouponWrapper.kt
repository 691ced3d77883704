/*
 * Holds one nullable coupon id, with value equality from data class.
 */
package com.jd.mca.api.entity

data class CouponWrapper(
     val couponId: Long?,
)
