/*
 * Holds a promotion's id plus type and subtype codes, which default to zero when omitted.
 */
package com.jd.mca.api.entity

data class PromotionInfo(
    val promotionId: String?,
    //促销类型
    val promoType: Int = 0,
    //促销子类型
    val promotionSubType: Int = 0
)
