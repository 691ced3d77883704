package com.jd.mca.api.entity

/**
 * 当前优惠条信息（活动ID，活动类型，活动信息...）
 */
data class PromoQualifyEntity(
    //优惠类型
    val discountType: Int,
    //活动id
    val discountId: Long?,
    //优惠条前面的进度条目前值（距离多少钱）
    val progressBarCurrentLen: Float?,
    //优惠条前面的进度条目标值（达到多少钱）
    val progressBarTotalLen: Float?,
    //优惠条描述信息
    val promoQualifyDesc: String?,
    //优惠条描述信息文案加粗
    val boldIndexForQualifyDesc: List<IndexEntity>?,
    //换购信息
    val jdSuitPromoInfo: CartSuit?,
    //优惠描述 type描述
    val promoTypeDesc: String?,
    //赠品信息
    val jdGiftInfo: GiftInfo?
)
