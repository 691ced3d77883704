/*
 * Carries one cart snapshot as plain data: price totals, promotion and coupon info, invalid SKU
 * lists, and per-store delivery and pickup minimum-amount rules with their text and bold-highlight
 * positions.
 */
package com.jd.mca.api.entity

/**
 * settlementAb is the only field that must be passed non-null; other fields without defaults must
 * still be passed, if only as null, abTest and abTestPromotion fall back to "A", and the three var
 * fields for age-restriction title, age-restriction content and invalid SKUs can be reassigned
 * after construction.
 */
data class CartEntity(
    val baseTotalPrice: Double?,

    val discountTotalPrice: Double?,

    val singleDiscountTotalPrice: Float?,

    val returnTotalPrice: Float?,

    val suitPromoInfoList: List<CartSuit>?,

    val percentPointModel: PercentPointModel?,

    var ageRestrictedTitle: String?,

    var ageRestrictedContent: String?,

    var invalidSkuList: List<CartSku>?,

    val rePrice: Float?,

    val totalSavePrice: Float?,

    val couponRemindMsg: String?,

    val settlementAb: String,

    val wareHouseInvalidSkuList: List<CartSku>?,

    val instantDeliveryTips: String?,

    /**
     * 达成该门店送货上门时规则的最低支付价格
     */
    val placeOrderMinAmount: Float?,

    // 未达成该门店送货上门时规则的最低支付价格
    val placeOrderAmountNeed: Float?,

    // 该门店送货上门时规则的说明内容
    val placeOrderMinAmountText: String?,

    // 需要加粗高亮的文案位置
    val placeOrderMinAmountTextBoldIndex: List<IndexEntity>?,

    // 达成该门店到店自提规则的最低支付价格
    val freePickupMinAmount: Float?,

    // 未达成到店自提规则的最低支付价格
    val freePickupAmountNeed: Float?,

    // 该门店到店自提规则的说明内容
    val freePickupMinAmountText: String?,

    // 该门店到店自提规则需要加粗高亮的文案位置
    val freePickupMinAmountTextBoldIndex: List<IndexEntity>?,

    /**
     * 查看更多购物车URL
     */
    val warehouseCartMoreUrl: String?,

    val abTest: String = "A",

    val freePickupTip: String?,

    val cartQualifyInfo: PromoQualifyEntity?,

    val abTestPromotion: String = "A",

    val cartTabInfos: List<CartTab>?
)
