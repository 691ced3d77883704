/*
 * Request body identifying a single coupon by its numeric id.
 */
package com.jd.mca.api.body

data class CouponParam(val couponId: Long)
