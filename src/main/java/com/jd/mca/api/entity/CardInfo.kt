package com.jd.mca.api.entity

/**
 * "cardInfo.skuId		long	商品ID
"cardInfo.skin		String	皮肤
"cardInfo.cardName		String	会卡名称
"cardBind"		Object	绑卡信息
"cardRenew"		Object	续卡信息
"cardPoint		Object	积分信息
"cardInfo.notice		String	提示
 */
data class CardInfo(
    val skuId: Long?,
    val skin: String?,
    val cardName: String?,
    val cardBind: CardBind?,
    val cardRenew: CardRenew?,
    val cardPoint:CardPoint?,
    val notice:String?
)
