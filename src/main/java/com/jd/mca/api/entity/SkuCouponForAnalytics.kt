/*
 * Immutable coupon record of activity ID, batch ID and type, all non-null strings.
 */
package com.jd.mca.api.entity

data class SkuCouponForAnalytics(
    val activity_id: String,
    val batch_id: String,
    val coupon_type: String
)
