package com.jd.mca.api.entity

/**
 * 活动信息
 */
data class PromotionLimitInfo(
    val promotionId: Long?,
    //优惠类型
    val promotionType: Int,
    val promotionSubType: Int,
    val promoLimitText: String?,
    val promoIconText: String?,
    val boundPinMax: Int,
    val promoSecKillImg: String?
)
