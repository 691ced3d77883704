package com.jd.mca.points.model

/**
 * pointNum 当前积分可用个数
 * freezeCount 当前积分冻结个数
 * lockCount 当前积分已支付个数
 * surplusNum 当前积分剩余个数
 * totalUsedPoint 有效期内使用总积分数
 * upUsedPoint 有效期内使用总积分价值
 * totalCashPoint 有效期内可抵扣积分
 * upCashPoint 有效期内积分可抵扣的金额
 * pointCashRatio 积分抵扣比例
 * canCashAmount 可抵扣金额
 * hasCashAmount 已抵扣金额
 * willExpiredCoins 即将过期的积分
 * pointRules 积分规则
 */
data class PointDetail(
    val pointAccountId: Int,
    val pointNum: Int,
    val freezeCount: Int,
    val lockCount: Int,
    val surplusNum: Int,
    val totalUsedPoint: Int,
    val upUsedPoint: Int,
    val totalCashPoint: Int,
    val upCashPoint: Int,
    val pointCashRatio: Int,
    val canCashAmount: Float,
    val hasCashAmount: Float,
    val willExpiredCoins: Int = 0,
    val pointRules: String = ""
)
