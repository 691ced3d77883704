/*
 * One entry of the sections list carried by HomeCouponEntity.
 */
package com.jd.mca.components.coupon

data class HomePrizeEntity(val order: Int, val text1: String, val text2: String, val isHit: Boolean)
