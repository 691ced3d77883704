/*
 * Entry of CouponBody skuItems: a SKU, its uuid and total price.
 */
package com.jd.mca.api.body

data class CouponSku(
    val uuid: String,
    val skuId: Long,
    val skuTotalPrice: Float
)
