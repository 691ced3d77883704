/*
 * Carries an order amount, a list of CouponSku items and a redeem code string.
 */
package com.jd.mca.api.body

data class RedeemCodeBody(
        val orderAmount: Float,
        val skuItems: List<CouponSku>,
        val redeemCode: String
)
