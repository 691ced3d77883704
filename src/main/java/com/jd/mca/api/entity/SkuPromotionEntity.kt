/*
 * Holds one promotion's id, name, time range as longs and integer types; price, discount,
 * deduction and gift list may be null, while both condition lists are required.
 */
package com.jd.mca.api.entity

data class SkuPromotionEntity(
    val promoId: Long,
    val name: String,
    val beginTime: Long,
    val endTime: Long,
    val promoType: Int,
    val promoSubType: Int,
    val privilegePrice: Float?,
    val privilegeDiscount: Float?,
    val deductionPrice: Float?,
    val giftItemList: List<SkuPromotionGift>?,
    val type3xxCondList: List<SkuPromotion3xx>,
    val type302CondList: List<SkuPromotion302>
)
