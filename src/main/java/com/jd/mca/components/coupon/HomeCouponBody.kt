/*
 * Request body for the coupon query; the shown caller passes 0.
 */
package com.jd.mca.components.coupon

data class HomeCouponBody(val isForceRefresh: Int = 0)
