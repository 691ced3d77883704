/*
 * Carries a store-purchase price breakdown: amounts and counts arrive as strings, the point
 * conversion rule may be null, and coupons come split into available, unavailable and best lists.
 */
package com.jd.mca.api.entity

data class StoreBuyPriceEntity(
    val checkoutCount: String,

    val freight: String,

    val totalPrice: String,

    val rePrice: String,

    // 实际应付
    val actualPrice: String,

    //积分计算规则
    val pointInfo: StoreBuyPricePoint?,

    //可用积分数
    val availablePoints: String,

    //积分抵扣金额
    val availablePointsCashAmt: String,

    //抵扣弹层文案
    val pointLadderList: List<PointLadder>,

    //可用优惠券
    val availableCouponList: List<CouponEntity>,

    //不可用优惠券
    val unavailableCouponList: List<CouponEntity>,
    //最优惠券
    val bestCouponList: List<CouponEntity>
)
