package com.jd.mca.api.body

import com.jd.mca.api.entity.CarrierInfo

/**
 * 结账页请求入参
 */
data class CheckoutBody(
    val deliverySwitch: Int?,
    val addressId: Long?,
    val couponId: Long?,
    val latitude: Double?,
    val longitude: Double?,
    val discountCode: String? = null,
    val shopId: Long? = null,
    val shopSkus: List<Long>? = emptyList(),
    var specialSkuIds: List<Long> = emptyList(),
    val selectedCarriers: List<CarrierInfo>?
)
