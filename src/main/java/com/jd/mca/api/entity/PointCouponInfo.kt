/*
 * Holds one coupon's ids, authority flag and required points, all non-null.
 */
package com.jd.mca.api.entity

data class PointCouponInfo(
    val activityId: Long,
    val giftId: Long,
    val isAuthority: Boolean,
    val needPoints: Int,
    val resourceId: Long
)
