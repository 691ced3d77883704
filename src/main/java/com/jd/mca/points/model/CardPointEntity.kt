/*
 * Response of queryCardPoint: one card's point exchange ratios plus its benefit and description
 * texts.
 */
package com.jd.mca.points.model

data class CardPointEntity(
    val cardId: Long,
    val exchangeRatio: Float,//金额兑换积分比例
    val exchangeMultiple: Float,//积分兑换金额比例
    val pointsRatio: Int,//积分消费比例
    val interestsText: String,//会员卡权益文案
    val copyWriting: String//会员卡描述文案
)
