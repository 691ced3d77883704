package com.jd.mca.api.entity

/**
 * "cardBind.cardId		long	会卡ID
"cardBind.open		int	是否开启限制
"cardBind.bindCount		int	绑卡数量
"cardBind.unbindTimes		int	可解绑次数
 */
data class CardBind(
    val cardId: Long,
    val open: Int,
    val bindCount: Int,
    val unbindTimes: Int
)
