package com.jd.mca.api.entity

// 满减优惠结果
data class FullPromoResult(
    val condition: String?,
    val differPrice: String?,
    val giftInfoList: List<GiftInfo>?,
    val meetPrivilege: Boolean? = false
)
