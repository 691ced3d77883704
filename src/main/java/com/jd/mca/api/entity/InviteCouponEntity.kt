package com.jd.mca.api.entity

/**
 * Only the rule descriptions are nullable; couponAmount is fractional, while quota and discount
 * cap are whole numbers.
 */
data class InviteCouponEntity(
        //批次id
        val batchId: Long,
        //折扣方式
        val couponMode: Int,
        //折扣金额
        val couponAmount: Double,
        //达到金额
        val couponQuota: Int,
        //最高优惠金额
        val discountMax: Int,
        //精简规则描述
        val ruleDescSimple: String?,
        //详细规则描述
        val ruleDescDetail: String?,
        //折扣率
        val discountRate: Int,
        //开始时间
        val startTime: Long,
        //结束时间
        val endTime: Long,
        // 失效天数
        val expireInDays: Int
)
