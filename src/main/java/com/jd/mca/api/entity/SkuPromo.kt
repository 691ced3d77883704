/*
 * Carries one SKU promotion: display texts, start, end and remaining times, an optional gift list,
 * and ordering and type codes. Five fields are var, so callers can change them after the object is
 * built.
 */
package com.jd.mca.api.entity

/**
 * giftSkuId and lucky8 default to 0 and false, so construction may omit them; every other field
 * must be passed.
 */
data class SkuPromo(
        val promoId: Long,
        val promoSubType: Int,
        val promoIconText: String,                    // 活动图标文字
        var promoDesc: String,                        // 活动玩法描述
        var promoTitle: String?,
        val promoSimpleDesc: String?,                 // 活动简短描述
        val promoIconImg: String?,                    // 活动图标
        val endTime: Long,                       // 活动结束时间
        val remainingTime: Long,                 // 剩余时间
        val amount: String,
        val discountPercent: String,                  // 折扣比率
        val giftList: List<Gift>?,            // 赠品的列表
        val mode: Int,
        val promoName: String,                        // 活动名称
        val promoOrder: Int,                     // 活动排序
        val promoType: Int,                      // 活动类型
        val startTime: Long,                     // 活动开始时间
        var giftSkuId: Long = 0,
        var sameMainWare: Boolean,
        var lucky8: Boolean = false
)
