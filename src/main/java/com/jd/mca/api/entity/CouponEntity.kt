/*
 * Holds one coupon's data as a record whose fields are all read-only except received and
 * isRuleDetailShow, which can be changed in place. It implements MultiItemEntity so that a
 * multi-type list adapter can pick each coupon's layout from itemType, which is derived from
 * showType.
 */
package com.jd.mca.api.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 优惠券
 */

data class CouponEntity(
    val couponMode: Int,
    val couponId: Long,
    val startTime: Long,
    val endTime: Long,
    val couponName: String,
    val couponAmount: Float,
    val discountRate: Float,
    val savedRate: String?,
    val discountMax: Float,
    val couponQuota: Number,
    val ruleDescSimple: String?,
    val ruleDescDetail: String?,
    val explanationForLimitCategory: String?,
    val activityId: String,
    val batchEnd: Long,
    val batchId: Long,
    val batchName: String,
    val batchStart: Long,
    val encryptedBatchId: String,
    val pointCouponInfo: PointCouponInfo?,
    var received: Boolean,
    val available: Boolean,
    val couponFeatures: List<Int>,
    val couponStatus: Int,
    val couponTag: Int,
    val couponType: Int,
    val created: String,
    val expireSoon: Boolean,
    val new: Boolean,
    val orderId: Int,
    val start: Boolean,
    val useChannels: List<Int>,
    val useShopId: Int,
    val useTime: String,
    val userPin: String,
    val showType: Int?,
    val isExpiring: Boolean,
    val expireInDays: Int,
    val validityType: Int?,
    val relativeDays: Int,
    val validTimeDesc: String?,
    // 规则详情是否展开
    var isRuleDetailShow: Boolean = false,
    val prizeSpecificAmount: String?,
    val prizeSpecificName: String?,
    val prizeTitle: String?
) : MultiItemEntity {

    /**
     * The getter runs on every read and has no backing field, so itemType always follows showType.
     */
    override val itemType: Int
        get() {
            // A null showType maps to -1. For example, showType 2 gives item type 2, while a
            // missing showType gives -1, so every coupon without a showType falls into one shared
            // type.
            return showType ?: -1
        }
}
