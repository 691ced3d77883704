/*
 * Holds one bundle group of cart items with its rule, discount result and texts.
 */
package com.jd.mca.api.entity

/**
 * Only the item list can be reassigned.
 */
data class CartSuit(
    var singlePromoInfoList: List<CartSku>, // 促销套装组的商品
    val promotionInfo: PromotionInfo?, // 套装规则
    val fullPromoResult: FullPromoResult?, // 满减
    val fullPromotionDesc: List<String>?, // 套装文案
    val promoType: Int = 0,
    val groupDiscountPrice: Double? = 0.0,    // 套装总优惠
    val promoCartCount: Int? = 0,       // 套装选中商品总数
)
