/*
 * Carries coupon entities, empty unless given, plus a nullable shop id.
 */
package com.jd.mca.api.body

import com.jd.mca.api.entity.CouponEntity

data class CartListBody(
    val couponParamList: List<CouponEntity> = emptyList(),
    val shopId: Int?
)
