/*
 * Request body holding two required string identifiers for claiming a coupon.
 */
package com.jd.mca.api.body

/**
 * Neither field has a default, so callers must supply both.
 */
data class ClaimCouponBody(
    val batchIdEpt: String,
    val activityId: String)
