/*
 * Holds the price breakdown for one checkout: totals, freight, discounts, overweight surcharges,
 * packaging, dry ice, extra fees and redeem code amounts. Amounts mix Float and Double, and
 * weights and tips are strings, so callers convert types before combining values.
 */
package com.jd.mca.api.entity

/**
 * Every parameter from tipAbValue back to totalPrice without a default, plus fees and
 * totalFeeInfo, must be passed. The var properties can change after construction, which also
 * changes equals and hashCode results.
 */
data class CheckoutPriceEntity(
    val totalPrice: Float,
    val freight: Float,
    val rePrice : Float,
    val actualPrice : Double,
    val baseTotalPrice : Float,
    val discountTotalPrice : Float,
    val pointTip: String?,
    val deliveryFee: String?,
    val freightRule: PriceRuleEntity?,
    val percentPointModel : PercentPointModel?,
    var whetherOverWeight: Boolean = false,
    var totalWeight: String? = "",
    var overWeight: String? = "",
    var overWeightFreight: Double? = 0.0,
    var returnFullTotalPrice: Double? = 0.0,
    var singleDiscountTotalPrice: Double? = 0.0,
    var baseFreight: Double? = 0.00,
    var packagingFee: Double? = 0.0,
    var pickupCanSelectInTip: String? = "",
    var pickupCanSelectOutTip: String? = "",
    var tipAbValue :String?,
    // 额外费用列表
    val fees: List<ExtraFees>?,
    // 合并的额外费用项
    val totalFeeInfo: ExtraFees?,
    // 干冰费用
    val dryIceFee: Double? = 0.0,
    val redeemedCodePrice: Float? = 0f,
    val redeemCodePrice: Float? = 0f
)
